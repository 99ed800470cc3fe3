/*
 * Order detail cell that shows the order number, the order time and the remark, plus a copy
 * button. cellInited registers the copy button with the cell under a fixed number. postBindView
 * parses the cell's "value" object into an OrderDetailBean and fills the three text views. A parse
 * or lookup failure is logged and leaves the earlier texts in place.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.utils.GsonUtils;

public class OrderDetailOtherView
	extends LinearLayout
	implements ITangramViewLifeCycle
{
	
	private TextView numView, timeView, remarkView, copyView;
	private BaseCell cell;
	
	public OrderDetailOtherView(Context context) {
		super(context);
		initView();
	}
	
	public OrderDetailOtherView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public OrderDetailOtherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_tangram_order_detail_other, this);
		numView = (TextView) findViewById(R.id.num);
		timeView = (TextView) findViewById(R.id.time);
		remarkView = (TextView) findViewById(R.id.remark);
		copyView = (TextView) findViewById(R.id.copy);
	}
	
	@Override
	public void cellInited(BaseCell cell) {
		// Only the copy button is registered; its click goes through the cell rather than through
		// a handler in this class.
		cell.setOnClickListener(copyView, 1122);
	}
	
	@Override
	public void postBindView(BaseCell cell) {
		this.cell = cell;
		try {
			OrderDetailBean bean = GsonUtils
				.getGson()
				.fromJson(cell.extras.getJSONObject("value").toString(), OrderDetailBean.class);
			
			numView.setText(bean.getId());
			timeView.setText(bean.getOrderTime());
			remarkView.setText(bean.getRemark());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void postUnBindView(BaseCell cell) {
	
	}
}
