/*
 * Bottom action bar of an order detail page, shown as a Tangram cell view with a call button and a
 * state-dependent action button. cellInited registers both buttons with the cell. postBindView
 * stores the cell, parses its extras into an OrderDetailBean, labels the action by order state and
 * hides the call button when there is no designer phone. onClick parses the stored cell again and
 * starts OnlinePayAct for two states, so postBindView must have run before any click.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderBean;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.module.order.ui.OnlinePayAct;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

public class OrderDetailActionView
	extends LinearLayout
	implements OnClickListener, ITangramViewLifeCycle
{
	
	private TextView callView, actionView;
	private BaseCell cell;
	
	public OrderDetailActionView(Context context) {
		super(context);
		initView();
	}
	
	public OrderDetailActionView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public OrderDetailActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_tangram_order_detail_action, this);
		callView = (TextView) findViewById(R.id.call);
		actionView = (TextView) findViewById(R.id.action);
	}
	
	@Override
	public void cellInited(BaseCell cell) {
		// Each number is passed to the cell along with its button; this class never reads them
		// back.
		cell.setOnClickListener(callView, 1123);
		cell.setOnClickListener(actionView, 1124);
	}
	
	@Override
	public void postBindView(BaseCell cell) {
		this.cell = cell;
		// The whole extras object goes to TBaseSimpleData, which unwraps it into the bean through
		// getValue. The sibling views read the "value" key directly instead.
		OrderDetailBean bean = (OrderDetailBean) TBaseSimpleData.fromJson(cell.extras.toString(), OrderDetailBean.class)
			.getValue();
		// Any state other than the four listed leaves the action label as it was before.
		switch (bean.getState()) {
			case "11": // 待付款
				// A positive amount still due picks the pay label; a null, zero or negative
				// amount, such as 0.00, picks the confirm label.
				if (bean.getNeedPayAmount() != null && bean.getNeedPayAmount().compareTo(BigDecimal.ZERO) > 0) {
					actionView.setText(R.string.order_action_status_11);
				} else {
					actionView.setText(R.string.notarize);
				}
				break;
			case "12": // 待发货
				actionView.setText(R.string.order_action_status_12);
				break;
			case "13": // 待收货
				actionView.setText(R.string.order_action_status_13);
				break;
			case "15": // 交易成功
				actionView.setText(R.string.order_action_status_15);
				break;
		}
		// The call button is hidden when there is no designer phone and shown otherwise.
		if (StringUtils.isEmpty(bean.getDesignerPhone())) {
			callView.setVisibility(View.GONE);
		} else {
			callView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void postUnBindView(BaseCell cell) {
	
	}
	
	@Override
	public void onClick(View v) {
		// Parsed again from the cell stored at bind time, so the bean reflects the most recently
		// bound data.
		OrderDetailBean bean = (OrderDetailBean)
			TBaseSimpleData
				.fromJson(cell.extras.toString(), OrderDetailBean.class)
				.getValue();
		
		Intent intent = null;
		// Checking v excludes the call button, so tapping the call button starts nothing here.
		if (v == actionView && StringUtils.isEquals(bean.getState(), "11")) {
			// 待付款
			intent = new Intent(getContext(), OnlinePayAct.class);
			intent.putExtra("extra_id", bean.getId());
			intent.putExtra("extra_type", bean.getOrderType());
			intent.putExtra("extra_type_ex", bean.getSubsidyOnOff());
			intent.putExtra("extra_string_ex", bean.getCommissionSettlementType());
		} else if (v == actionView && StringUtils.isEquals(bean.getState(), "13")) {
			// 待收货
			intent = new Intent(getContext(), OnlinePayAct.class);
			intent.putExtra("extra_id", bean.getId());
			// This branch sends only the id and the order type, without the subsidy and settlement
			// extras.
			intent.putExtra("extra_type", bean.getOrderType());
		}
		// When neither state matches, intent stays null and the click does nothing.
		if (intent != null)
			getContext().startActivity(intent);
	}
}
