/*
 * One page of an order list, created with an integer type that the presenter reads back from the
 * fragment arguments. newInstance stores the type under extra_type, initData hands the arguments
 * Bundle to the presenter, and the presenter fills the CustomRecyclerView exposed through
 * getRecyclerView. reload lets the owner ask the presenter to refresh.
 */
package com.valberio.shop.module.order.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.order.contract.OrderSkuListContract;
import com.valberio.shop.module.order.presenter.OrderListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderSkuListContract.OrderSkuListView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    /**
     * Putting the type in the arguments lets it survive when the system recreates the fragment;
     * for example, newInstance(2) stores 2 under extra_type.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // The presenter receives the whole Bundle, so any reader of the type has to use this same
        // key.
        bundle.putInt("extra_type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recycler_view;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // getArguments() holds the Bundle set in newInstance; a fragment built without newInstance
        // passes null here.
        presenter.readArguments(getArguments());
    }

    public void reload() {
        // The null check turns a reload issued before injection has set presenter into a no-op
        // instead of a crash.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public Context getContext() {
        // Returns the base class's context field instead of Fragment's own getContext.
        return context;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCustomRecyclerView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
