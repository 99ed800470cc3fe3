package com.valberio.shop.module.cart.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.OutRightPurchaseReqBean;
import com.valberio.shop.model.entity.VerifyDeliveryBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.cart.presenter.CheckoutPresenter;
import com.valberio.shop.module.cart.view.OrderConfirmContract;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.widget.ErrorView;

/**
 * Order confirmation. The intent's "extra_source" is an AdvanceOrderReqBean (from the cart) or an
 * OutRightPurchaseReqBean (buy now); CheckoutPresenter verifies it, fills the list and commits
 * the order. The address and delivery screens answer with request code 1.
 */
public class CartVerifyAct extends BaseActivity<CheckoutPresenter> implements OrderConfirmContract.OrderConfirmContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.recycler_view)
    NormalMoreRecycler mRecyclerView;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;

    @Override
    protected int getLayoutId() {
        return R.layout.act_cart_verify;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.confirm_order);
        presenter.initView();
        presenter.load();
    }

    /**
     * Both the address list and the delivery time screen return their choice under
     * "extra_source"; the verify is loaded again so the list shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable source = data.getParcelableExtra("extra_source");
            if (source instanceof AddressBean) {
                presenter.setAddress((AddressBean) source);
            } else if (source instanceof VerifyDeliveryBean) {
                presenter.setDelivery((VerifyDeliveryBean) source);
            }
            presenter.load();
        }
    }

    /**
     * ErrorSubscriber calls this when a request fails.
     */
    @Override
    public void showLoading() {
        presenter.showLoadError();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public NormalMoreRecycler getMoreRecycler() {
        return mRecyclerView;
    }

    @Override
    public TextView getPayAmountView() {
        return tvPrice;
    }

    @Override
    public AdvanceOrderReqBean getAdvanceOrder() {
        Parcelable source = getIntent().getParcelableExtra("extra_source");
        return source instanceof AdvanceOrderReqBean ? (AdvanceOrderReqBean) source : null;
    }

    @Override
    public OutRightPurchaseReqBean getOutRightOrder() {
        Parcelable source = getIntent().getParcelableExtra("extra_source");
        return source instanceof OutRightPurchaseReqBean ? (OutRightPurchaseReqBean) source : null;
    }

    /**
     * 0: a buy-now verify builds the full list like a cart verify.
     */
    @Override
    public Integer getMode() {
        return 0;
    }

    @Override
    public BaseActivity getActivityWrapper() {
        return activity;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public ErrorView getErrorView() {
        return mErrorView;
    }

    /** The loading cover shown while the verify runs. */
    @Override
    public View getLoadingView() {
        return viewLoading;
    }

    /** The submit button; the presenter commits the order on its click. */
    @Override
    public View getSubmitView() {
        return tvPay;
    }
}
