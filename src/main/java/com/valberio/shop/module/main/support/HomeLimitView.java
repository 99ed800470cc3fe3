/*
 * Shows a single floor title taken from the cell's "floorTitle" parameter. Taps on the whole view
 * are forwarded to the cell, so the cell, not this class, decides what a click does.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

public class HomeLimitView extends LinearLayout implements ITangramViewLifeCycle {

    private TextView floorTitle;

    public HomeLimitView(Context context) {
        super(context);
        initView();
    }

    public HomeLimitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeLimitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_home_limit, this);
        floorTitle = (TextView) findViewById(R.id.floor_title);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell is itself a click listener, so passing it here routes taps to the cell given at
        // init time.
        this.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The title is set again on every bind, so a recycled view shows the current cell's title.
        floorTitle.setText(cell.optStringParam("floorTitle"));
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
