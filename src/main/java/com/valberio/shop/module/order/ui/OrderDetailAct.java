/*
 * Order detail screen: a toolbar plus a plain RecyclerView that the injected presenter fills. The
 * activity passes the launching Intent to the presenter and exposes the list and its host through
 * the OrderDetailContract getters.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderDetailContract;
import com.valberio.shop.module.order.presenter.OrderDetailPresenterImpl;

public class OrderDetailAct extends BaseActivity<OrderDetailPresenterImpl> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void initViews() {
        // presenter is assigned here and first used in initData.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.mine_order);
        // Whatever identifies the order travels in the Intent and is read only by the presenter.
        presenter.init(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the base class's activity field rather than this, so the presenter gets whatever
        // that field holds.
        return activity;
    }

    @Override
    public RecyclerView getOrderRecyclerView() {
        // A plain RecyclerView, unlike the CustomRecyclerView of the list screens.
        return mRecyclerView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
