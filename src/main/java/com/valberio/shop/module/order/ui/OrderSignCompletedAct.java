/*
 * Order summary screen showing the receiver's name, phone and address together with the order
 * price, id and creation time. The injected OrderDetailPresenter loads the order from the
 * launching Intent and writes into these views through the OrderDescriptionContract getters.
 * Clicks are not sorted here: every click reaching onClick goes to the presenter with its view id,
 * so the presenter decides what happens.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderDescriptionContract;
import com.valberio.shop.module.order.presenter.OrderDetailPresenter;
import com.valberio.shop.widget.CustomOrderDetailDescriptionItem;

public class OrderSignCompletedAct extends BaseActivity<OrderDetailPresenter> implements View.OnClickListener, OrderDescriptionContract.OrderDescriptionView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    TextView mReceiverName;
    @BindView(R.id.tel)
    TextView mReceiverTel;
    @BindView(R.id.address)
    TextView mReceiverAddress;
    @BindView(R.id.order_price)
    CustomOrderDetailDescriptionItem mOrderPrice;
    @BindView(R.id.order_id)
    CustomOrderDetailDescriptionItem mOrderId;
    @BindView(R.id.order_create_time)
    CustomOrderDetailDescriptionItem mOrderCreateTime;

    @Override
    protected void initViews() {
        // Assigns presenter, which initData calls next.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.order_prepare_sign);
        // The order data comes from the Intent, so launching without it leaves the presenter
        // nothing to show.
        presenter.loadOrderFromIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sign_order_completed;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // No switch here: every id reaching onClick is forwarded, and the binding wires only
        // back_shop.
        presenter.onBackClick(v.getId());
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the base class's activity field, not this directly.
        return activity;
    }

    @Override
    public TextView getReceiverNameText() {
        return mReceiverName;
    }

    @Override
    public TextView getReceiverTelText() {
        return mReceiverTel;
    }

    @Override
    public TextView getReceiverAddressText() {
        return mReceiverAddress;
    }

    @Override
    public CustomOrderDetailDescriptionItem getOrderPriceItem() {
        // The price, id and creation time rows are CustomOrderDetailDescriptionItem widgets rather
        // than TextViews, so the presenter fills them through that widget's own API.
        return mOrderPrice;
    }

    @Override
    public CustomOrderDetailDescriptionItem getOrderIdItem() {
        return mOrderId;
    }

    @Override
    public CustomOrderDetailDescriptionItem getCreateTimeItem() {
        return mOrderCreateTime;
    }
}
