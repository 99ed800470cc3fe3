/*
 * Order detail cell that lists the payment history entries and, for one order state, the amount
 * still to pay. postBindView parses the cell's "value" object into an OrderDetailBean. It then
 * rebuilds one OrderPaymentItemView per entry in the container and shows or hides the price row by
 * state. Exceptions are caught and logged, and the views keep whatever had been filled in by then.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.model.entity.order.OrderPaymentHistory;
import com.valberio.shop.module.order.widget.OrderPaymentItemView;
import com.valberio.shop.utils.GsonUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class OrderDetailHistoryView
	extends LinearLayout
	implements ITangramViewLifeCycle
{
	
	private LinearLayout container, priceLayout;
	private TextView priceView;
	
	public OrderDetailHistoryView(Context context) {
		super(context);
		initView();
	}
	
	public OrderDetailHistoryView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public OrderDetailHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_tangram_order_detail_history, this);
		container = (LinearLayout) findViewById(R.id.container);
		priceView = (TextView) findViewById(R.id.price);
		priceLayout = (LinearLayout) findViewById(R.id.price_layout);
	}
	
	@Override
	public void postBindView(BaseCell cell) {
		try {
			OrderDetailBean bean = GsonUtils
				.getGson()
				.fromJson(cell.extras.getJSONObject("value").toString(), OrderDetailBean.class);
			
			// With no payment entries the whole container is hidden, and any rows it held are left
			// in place.
			if (StringUtils.isEmptyList(bean.getPaymentList())) {
				container.setVisibility(View.GONE);
			} else {
				// Old rows are removed first, so rebinding this view does not stack new rows under
				// the earlier ones.
				container.removeAllViews();
				container.setVisibility(View.VISIBLE);
				List<OrderPaymentHistory> list = bean.getPaymentList();
				for (int i = 0; i < list.size(); i++) {
					OrderPaymentHistory history = list.get(i);
					OrderPaymentItemView view = new OrderPaymentItemView(getContext(), history);
					// Position picks the row style: with three entries the first gets setFirst,
					// the second gets none and the third gets setLast, while a lone entry gets
					// setSingle.
					if (1 == list.size()) {
						view.setSingle();
					} else if (i == 0) {
						view.setFirst();
					} else if (i == list.size() - 1) {
						view.setLast();
					}
					container.addView(view);
				}
			}
			// Only state "11" shows the price row, filled with the amount still due; every other
			// state hides it, and a null state throws into the catch with the row unchanged.
			switch (bean.getState()) { // 待付款
				case "11":
					priceLayout.setVisibility(View.VISIBLE);
					priceView.setText(getContext().getString(R.string.price,
						StringUtils.format(bean.getNeedPayAmount())));
					break;
				default:
					priceLayout.setVisibility(View.GONE);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void cellInited(BaseCell cell) {
	
	}
	
	@Override
	public void postUnBindView(BaseCell cell) {
	
	}
}
