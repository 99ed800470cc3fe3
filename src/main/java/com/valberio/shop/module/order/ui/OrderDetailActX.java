/*
 * Shows an order's details as one CustomRecyclerView under a toolbar. The injected
 * OrderDetailPresenter receives the launching Intent in initData. It reaches the list and this
 * activity through getRecyclerView and getBaseView.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderDetailContract;
import com.valberio.shop.module.order.presenter.OrderDetailPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderDetailActX extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Requests dark status-bar text over the primary colour after the base status-bar setup.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recycler_view;
    }

    @Override
    protected void injectComponent() {
        // This injection supplies presenter, which initData calls, so it must have happened by
        // then.
        getComponent().inject(this);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.order_detail);
        // The whole Intent is passed on, so whichever extras the presenter reads are decided there
        // rather than here.
        presenter.init(getIntent());
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCRView;
    }

    @Override
    public void initViews() {
        // Gives the list this activity as its host before the presenter fills it.
        mCRView.setup(this);
    }

    @Override
    public BaseActivity getBaseView() {
        return this;
    }
}
