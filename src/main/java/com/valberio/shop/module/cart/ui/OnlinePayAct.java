package com.valberio.shop.module.cart.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.cart.presenter.OrderPayPresenter;
import com.valberio.shop.module.cart.view.OrderPayContract;

/**
 * Online payment of one order, passed as "extra_source". OrderPayPresenter shows the order and the
 * time left to pay, starts WeChat pay on the pay button and reacts to the result WXPayEntryActivity
 * posts on RxBus.
 */
public class OnlinePayAct extends BaseActivity<OrderPayPresenter> implements View.OnClickListener, OrderPayContract.OrderPayContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_online_pay_cart;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.order_pay);
        presenter.initData(getIntent());
    }

    @OnClick({R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        presenter.onButtonClick(v.getId());
    }

    /**
     * Leaving asks first: pay now, or give up and close.
     */
    @Override
    public void onBackPressed() {
        presenter.showGiveUpPayDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public TextView getShopNameView() {
        return tvShopName;
    }

    @Override
    public TextView getOrderIdView() {
        return tvOrderId;
    }

    @Override
    public TextView getAmountView() {
        return tvAmount;
    }

    @Override
    public TextView getCountdownView() {
        return tvCountdown;
    }
}
