/*
 * Renders the footer of an order in a Tangram list: a tip line and one action button whose texts
 * follow the order state. postBindView parses the cell's extras JSON into an OrderBean on every
 * bind and sets both views, while cellInited hooks the button into the cell's click handling; the
 * view handles no click itself.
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
import com.valberio.shop.model.entity.order.OrderBean;
import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;

public class OrderListItemActionView extends LinearLayout
        implements ITangramViewLifeCycle {

    private TextView tipView;
    private TextView actionView;

    private BaseCell cell;

    public OrderListItemActionView(Context context) {
        super(context);
        initView();
    }

    public OrderListItemActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderListItemActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, so both TextViews exist before Tangram calls any lifecycle
     * method.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_order_list_action, this);
        tipView = findViewById(R.id.tip);
        actionView = findViewById(R.id.action);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // Registers only the action button, not the whole row, with the cell's click handling,
        // tagged with the number 1125.
        baseCell.setOnClickListener(actionView, 1125);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        cell = baseCell;
        // Unlike the header view, parsing has no try here, so malformed extras, or a null state
        // reaching the switch, throw out of postBindView.
        OrderBean orderBean = TBaseSimpleData.fromJson(cell.extras.toString(), OrderBean.class).getValue();
        // States other than these four touch neither view, so both keep the text and visibility of
        // the last bind.
        switch (orderBean.getState()) {
            case "11":
                tipView.setVisibility(View.GONE);
                // A null or zero amount shows the notarize text; for example 12.50 is above zero
                // and shows order_action_status_11.
                if (orderBean.getNeedPayAmount() != null &&
                        orderBean.getNeedPayAmount().compareTo(BigDecimal.ZERO) > 0) {
                    actionView.setText(R.string.order_action_status_11);
                } else {
                    actionView.setText(R.string.notarize);
                }
                break;

            case "12":
                // The tip formats the number of goods, so a list of 3 items yields
                // order_action_desc_12 with 3.
                tipView.setText(getResources().getString(R.string.order_action_desc_12, orderBean.getGoodsList().size()));
                tipView.setVisibility(View.VISIBLE);
                actionView.setText(R.string.order_action_status_12);
                break;

            case "13":
                tipView.setVisibility(View.GONE);
                actionView.setText(R.string.order_action_status_13);
                break;

            case "15":
                tipView.setText(getResources().getString(R.string.order_action_desc_15, orderBean.getGoodsList().size()));
                tipView.setVisibility(View.VISIBLE);
                actionView.setText(R.string.order_action_status_15);
                break;
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
