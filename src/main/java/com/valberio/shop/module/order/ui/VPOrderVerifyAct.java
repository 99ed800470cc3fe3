/*
 * Screen for confirming a coupon purchase: a product image, name, description, unit price and
 * total price. The injected CouponBuyPresenter reads the coupon from the launching Intent and
 * fills these views through the OrderInfoContract getters. A tap on submit calls
 * presenter.buyCoupon().
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderInfoContract;
import com.valberio.shop.module.order.presenter.CouponBuyPresenter;

public class VPOrderVerifyAct extends BaseActivity<CouponBuyPresenter> implements View.OnClickListener, OrderInfoContract.OrderInfoView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.product_pic)
    ImageView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_desc)
    TextView mProductDesc;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.total_price)
    TextView mProductTotalPrice;

    @Override
    protected void initViews() {
        // Assigns presenter, which initData uses right away.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.confirm_order);
        // The coupon is taken from the Intent by the presenter; this activity reads no extras
        // itself.
        presenter.readCouponFromIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_vp_order_verify;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public ImageView getProductImage() {
        return mProductImg;
    }

    @Override
    public TextView getNameText() {
        return mProductName;
    }

    @Override
    public TextView getLimitText() {
        // The view returned as the limit text is the product_desc view.
        return mProductDesc;
    }

    @Override
    public TextView getPriceText() {
        return mProductPrice;
    }

    @Override
    public TextView getTotalPriceText() {
        // The total is shown in its own view, separate from the unit price view, and the presenter
        // sets both.
        return mProductTotalPrice;
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns this activity itself as the host.
        return this;
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the submit id triggers the purchase; other ids do nothing.
        switch (v.getId()) {
            case R.id.submit:
                presenter.buyCoupon();
                break;
        }
    }
}
