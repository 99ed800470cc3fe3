/*
 * Shows a title and a subtitle for a Tangram cell. Each constructor inflates the title layout and
 * caches both text views. cellInited hands clicks to the cell's click handling under the tag 999,
 * and postBindView copies the cell's "title" and "subTitle" params into the two views on every
 * bind.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

public class HomeTitleView extends LinearLayout implements ITangramViewLifeCycle {
    private TextView titleView;
    private TextView subTitleView;

    public HomeTitleView(Context context) {
        super(context);
        initView();
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_title, this);
        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.subTitle);
    }

    @Override
    @CellRender
    public void cellInited(BaseCell cell) {
        cell.setOnClickListener(this, 999);
    }

    @Override
    @CellRender
    public void postBindView(BaseCell cell) {
        titleView.setText(cell.optStringParam("title"));
        // Both texts are overwritten on each bind, so a reused view never keeps an earlier cell's
        // title or subtitle.
        subTitleView.setText(cell.optStringParam("subTitle"));
    }

    @Override
    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
