/*
 * Shows the header of an order in a Tangram list: the order number and a status label. Each bind
 * parses the cell's extras into an OrderBean through TBaseSimpleData and maps its state to a
 * string resource, and a tap on the header parses the extras again to open OrderDetailActX for
 * that order id.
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
import com.valberio.shop.module.order.ui.OrderDetailActX;
import com.valberio.shop.support.data.TBaseSimpleData;

public class OrderListItemHeaderView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

    private TextView numView;
    private TextView statusView;

    private BaseCell cell;

    public OrderListItemHeaderView(Context context) {
        super(context);
        initView();
    }

    public OrderListItemHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderListItemHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_order_list_item_header, this);
        numView = findViewById(R.id.num);
        statusView = findViewById(R.id.status);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // Makes the whole header clickable, routed to onClick.
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        cell = baseCell;
        try {
            // Wrapped in try, so malformed extras or a null state only print a stack trace and
            // leave the earlier texts in place.
            OrderBean orderBean = TBaseSimpleData.fromJson(cell.extras.toString(), OrderBean.class).getValue();
            numView.setText(getContext().getString(R.string.wallet_log_order_id, orderBean.getId()));
            // Other states leave statusView with its previous text.
            switch (orderBean.getState()) {
                case "11":
                    statusView.setText(R.string.order_wait_pay);
                    break;
                case "12":
                    statusView.setText(R.string.order_wait_delivery);
                    break;
                case "13":
                    statusView.setText(R.string.order_wait_receive);
                    break;
                case "15":
                    statusView.setText(R.string.order_finished);
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Parsed again on each tap and outside any try; it relies on postBindView having stored
        // cell, and takes the id from the bean rather than from a value key.
        OrderBean orderBean = TBaseSimpleData.fromJson(cell.extras.toString(), OrderBean.class).getValue();
        Intent detailIntent = new Intent(getContext(), OrderDetailActX.class);
        detailIntent.putExtra("extra_id", orderBean.getId());
        getContext().startActivity(detailIntent);
    }

    /**
     * Nothing is released on unbind; cell is replaced on the next bind.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
