/*
 * One page of orders of a given type, shown in a CustomRecyclerView. newInstance stores the type
 * in the arguments. initData forwards the whole arguments Bundle to OrderListPresenter, which
 * fills the list through getRecyclerView.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.order.contract.OrderListContract;
import com.valberio.shop.module.order.presenter.OrderListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderListFragX extends BaseFragment<OrderListPresenter> implements OrderListContract.OrderListView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;

    public static OrderListFragX newInstance(int type) {
        OrderListFragX frag = new OrderListFragX();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recycler_view;
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    protected void initData() {
        // The Bundle is passed unread, so the keys the presenter uses must match those written by
        // newInstance.
        presenter.init(getArguments());
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Assumes the host activity extends BaseActivity, otherwise this cast throws
        // ClassCastException. It returns null while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCRView;
    }

    @Override
    public void initViews() {
        // Gives the list this fragment as its host before the presenter fills it.
        mCRView.setup(this);
    }
}
