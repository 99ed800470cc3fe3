/*
 * Renders a Tangram cell as an icon with a caption, using an inflated layout. Each constructor
 * inflates the layout once and caches the icon and text views. cellInited registers the view with
 * the cell's click handling, and postBindView fills both views from the cell's "image" and "title"
 * params every time the cell is bound.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class HomeRoundImageView extends LinearLayout implements ITangramViewLifeCycle {
    private ImageView iconView;
    private TextView nameView;

    public HomeRoundImageView(Context context) {
        super(context);
        initView();
    }

    public HomeRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_home_category, this);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.name);
    }

    @Override
    @CellRender
    public void cellInited(BaseCell cell) {
        // Clicks go through the cell's click handling with the tag 999, because this class does
        // not implement a listener of its own.
        cell.setOnClickListener(this, 999);
    }

    @Override
    @CellRender
    public void postBindView(BaseCell cell) {
        String imageUrl = cell.optStringParam("image");
        // An empty or missing URL skips the load, so the icon keeps whatever drawable it already
        // had.
        if (!StringUtils.isEmpty(imageUrl)) {
            cell.doLoadImageUrl(iconView, imageUrl);
        }
        nameView.setText(cell.optStringParam("title"));
    }

    @Override
    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
