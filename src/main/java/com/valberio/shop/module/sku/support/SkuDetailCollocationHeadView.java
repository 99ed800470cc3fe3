/*
 * Displays a fixed header row for the companion products section; it has no bound data, and its
 * only behaviour is forwarding taps.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

public class SkuDetailCollocationHeadView extends LinearLayout implements ITangramViewLifeCycle {

    public SkuDetailCollocationHeadView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailCollocationHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailCollocationHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout carries all the content, so no fields are kept and postBindView has nothing
        // to fill in.
        inflate(getContext(), R.layout.view_tangram_sku_detail_collocation_head_more, this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Taps anywhere on the header reach the cell's click support with 1103 as the event type.
        cell.setOnClickListener(SkuDetailCollocationHeadView.this, 1103);
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
