/*
 * Reuses the whole SKU row binding and click handling of OrderListItemSkuView and swaps only the
 * inflated layout for the order detail screen.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.valberio.shop.R;

public class OrderDetailSkuView extends OrderListItemSkuView {
    public OrderDetailSkuView(Context context) {
        super(context);
    }

    public OrderDetailSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the superclass constructors before initViews, which then looks up its view ids in
     * this layout.
     */
    @Override
    protected void inflateView() {
        inflate(getContext(), R.layout.view_tangram_order_detail_sku, this);
    }
}
