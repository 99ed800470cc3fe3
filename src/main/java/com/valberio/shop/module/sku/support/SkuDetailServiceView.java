/*
 * Shows a fixed service section that holds no data. It inflates its layout once, leaves bind and
 * unbind empty, and only registers itself with the cell for taps under the event key 1207.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

public class SkuDetailServiceView extends LinearLayout implements ITangramViewLifeCycle {
    public SkuDetailServiceView(Context context) {
        super(context);
        initViews();
    }

    public SkuDetailServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuDetailServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_service, this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Taps are handled by the cell, which receives 1207 as the event key.
        cell.setOnClickListener(this, 1207);
    }

    @Override
    public void postBindView(BaseCell cell) {
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
