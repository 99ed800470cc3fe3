/*
 * Shows one bill line of an order, a discount name and its price, inside a Tangram list. Each bind
 * parses the cell's extras JSON into an OrderBillBean with the view's own Gson and picks the price
 * text and colour from the discount type. Tapping the row opens OrderDetailActX with the order id
 * stored under the extras key value.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderBillBean;
import com.valberio.shop.module.order.ui.OrderDetailActX;
import com.valberio.shop.utils.StringUtils;

public class OrderListItemBillView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

    private TextView titleView;
    private TextView priceView;

    /**
     * Created once in initViews and reused for every bind of this view.
     */
    private Gson gson;

    private BaseCell cell;

    public OrderListItemBillView(Context context) {
        super(context);

        inflateView();
        initViews();
    }

    public OrderListItemBillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateView();
        initViews();
    }

    public OrderListItemBillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView();
        initViews();
    }

    /**
     * Protected so a subclass can inflate another layout; it runs in the constructor before
     * initViews, which expects title and price ids in it.
     */
    protected void inflateView() {
        inflate(getContext(), R.layout.view_tangram_order_list_item_bill, this);
    }

    protected void initViews() {
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        gson = new Gson();
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // The whole row is the click target, handled by onClick below.
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        cell = baseCell;
        try {
            // Any exception from parsing or formatting is printed and swallowed, so views not yet
            // set keep their previous content.
            OrderBillBean orderBillBean = gson.fromJson(cell.extras.toString(), OrderBillBean.class);
            titleView.setText(orderBillBean.getDiscountName());

            // These defaults stand for types the switch does not list: type 1 gives price_plus in
            // cr_333333, type 2 price_minus in cr_333333, type 3 the plain price in cr_d31925.
            String priceString = getResources().getString(R.string.price, StringUtils.formatPrice(orderBillBean.getDiscountPrice()));
            int priceColor = getResources().getColor(R.color.cr_333333);
            switch (orderBillBean.getDiscountType()) {
                case 1:
                    priceString =getResources().getString(R.string.price_plus,
                            StringUtils.formatPrice(orderBillBean.getDiscountPrice()));
                    break;
                case 2:
                    priceString =getResources().getString(R.string.price_minus,
                            StringUtils.formatPrice(orderBillBean.getDiscountPrice()));
                    break;
                case 3:
                    priceColor = getResources().getColor(R.color.cr_d31925);
                    break;
            }
            priceView.setText(priceString);
            priceView.setTextColor(priceColor);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Needs a prior postBindView to set cell; optString yields an empty string when value is
        // missing, and that empty string is then passed as extra_id.
        String orderId = cell.extras.optString("value");
        Intent detailIntent = new Intent(getContext(), OrderDetailActX.class);
        detailIntent.putExtra("extra_id", orderId);
        getContext().startActivity(detailIntent);
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
