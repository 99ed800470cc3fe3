/*
 * Header cell of an order detail page that shows the order status with its icon and tip text, plus
 * the consignee's name, phone and formatted address. postBindView parses the cell's "value" object
 * into an OrderDetailBean and fills the views. Any exception during parsing or filling is caught
 * and logged, and it blanks the three contact fields. The other lifecycle callbacks do nothing.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.AddressBean;
import com.valberio.shop.model.entity.order.OrderDetailBean;
import com.valberio.shop.utils.GsonUtils;

public class OrderDetailAddressView
	extends LinearLayout
	implements ITangramViewLifeCycle
{
	
	private TextView statusView, tipView, nameView, phoneView, addressView;
	private BaseCell cell;
	private Gson gson;
	
	public OrderDetailAddressView(Context context) {
		super(context);
		initView();
	}
	
	public OrderDetailAddressView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public OrderDetailAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_tangram_order_detail_address, this);
		statusView = (TextView) findViewById(R.id.status);
		tipView = (TextView) findViewById(R.id.tip);
		nameView = (TextView) findViewById(R.id.name);
		phoneView = (TextView) findViewById(R.id.phone);
		addressView = (TextView) findViewById(R.id.address);
		gson = new Gson();
	}
	
	@Override
	public void postBindView(BaseCell cell) {
		this.cell = cell;
		try {
			OrderDetailBean bean = GsonUtils
				.getGson()
				.fromJson(cell.extras.getJSONObject("value").toString(), OrderDetailBean.class);
			// Starts as the wait-pay icon, so state "11" and any unlisted state both show it.
			int res = R.drawable.icon_wait_pay;
			// An unlisted state sets no text, so the status and tip keep their earlier text; a
			// null state throws and lands in the catch.
			switch (bean.getState()) {
				case "11":
					statusView.setText(R.string.order_wait_pay);
					tipView.setText(R.string.order_wait_pay_tip);
					break;
				// States "12" and "13" show the same status and tip texts and differ only in their
				// icon.
				case "12":
					res = R.drawable.icon_paied;
					statusView.setText(R.string.order_wait_middle);
					tipView.setText(R.string.order_wait_receive_tip);
					break;
				case "13":
					res = R.drawable.icon_deliver;
					statusView.setText(R.string.order_wait_middle);
					tipView.setText(R.string.order_wait_receive_tip);
					break;
				// A finished order clears the tip text.
				case "15":
					res = R.drawable.icon_trade_success;
					statusView.setText(R.string.order_finished);
					tipView.setText("");
					break;
			}
			// The icon goes on the left side of the status text; the zeros leave the other three
			// sides without a drawable.
			statusView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
			// A missing address throws here. The catch below then skips the rest and clears the
			// name, phone and address.
			AddressBean address = bean.getAddress();
			nameView.setText(address.getConsignee());
			phoneView.setText(address.getPhone());
			// Each null address part is formatted as the text "null", which replace then strips.
			// For example, a null area leaves only the province, city, street and detail text,
			// spaced as the format string sets.
			String string = getResources()
				.getString(R.string.cart_address,
					address.getProvince(),
					address.getCity(),
					address.getArea(),
					address.getStreet(),
					address.getDetail())
				.replace("null", "");
			// The cleaned string is wrapped in a second format string before it is displayed.
			addressView.setText(getResources().getString(R.string.receive_address, string));
			
		} catch (Exception e) {
			// Any status text and icon set before the failure stay as they were set.
			e.printStackTrace();
			nameView.setText("");
			phoneView.setText("");
			addressView.setText("");
		}
	}
	
	@Override
	public void cellInited(BaseCell cell) {
	
	}
	
	@Override
	public void postUnBindView(BaseCell cell) {
	
	}
}
