/*
 * Order detail bill cell that reuses the list item bill view's behavior but inflates the detail
 * bill layout through the inflateView hook.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.valberio.shop.R;

public class OrderDetailBillView
	extends OrderListItemBillView
{
	
	public OrderDetailBillView(Context context) {
		super(context);
	}
	
	public OrderDetailBillView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OrderDetailBillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected void inflateView() {
		inflate(getContext(), R.layout.view_tangram_order_detail_bill, this);
	}
	
	/**
	 * This override is empty and does not call super, so whatever the parent does in cellInited
	 * does not run for this view.
	 */
	@Override
	public void cellInited(BaseCell cell) {
	
	}
}
