/*
 * Shows the outcome of an order. initViews injects the presenter; initData then passes the whole
 * start intent to OrderResultPresenter.bindResult. The presenter fills the toolbar, icon and both
 * texts through the getters. Unlike the other cart screens, the activity sets no toolbar title and
 * no text itself.
 */
package com.valberio.shop.module.cart.ui;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.cart.presenter.OrderResultPresenter;
import com.valberio.shop.module.cart.view.OrderResultContract;

/**
 * Result of an order: "extra_type" 0 for a submitted order, 1 for a paid one. OrderResultPresenter
 * sets the toolbar, icon and texts.
 */
public class OrderResultAct extends BaseActivity<OrderResultPresenter> implements OrderResultContract.OrderResultContractView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvResultInfo)
    TextView tvResultInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_result;
    }

    @Override
    protected void initViews() {
        // presenter is null until this injection, and initData uses it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The intent is passed whole, so the presenter decides which extras to read.
        presenter.bindResult(getIntent());
    }

    /**
     * Both loading hooks are empty: this screen starts no request of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public ImageView getResultIcon() {
        return ivResult;
    }

    @Override
    public TextView getResultTitle() {
        return tvResultTitle;
    }

    @Override
    public TextView getResultInfo() {
        return tvResultInfo;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }
}
