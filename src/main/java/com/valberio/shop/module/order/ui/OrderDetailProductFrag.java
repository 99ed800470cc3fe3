/*
 * One page listing the products of an order in a RecyclerView, filled by
 * OrderProductListPresenter. newInstance stores a type and an order id in the arguments. initData
 * reads both back and passes them to presenter.init. The presenter reaches the list and this
 * fragment through getRecyclerView and getBaseView.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.order.contract.OrderProductListContract;
import com.valberio.shop.module.order.presenter.OrderProductListPresenter;

public class OrderDetailProductFrag extends BaseFragment<OrderProductListPresenter> implements OrderProductListContract.OrderProductListView {

    @BindView(R.id.rvData)
    RecyclerView rvData;


    public static OrderDetailProductFrag newInstance(int type, String orderId) {
        OrderDetailProductFrag frag = new OrderDetailProductFrag();
        Bundle args = new Bundle();
        args.putInt("extra_type", type);
        args.putString("extra_id", orderId);
        frag.setArguments(args);
        return frag;
    }


    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    protected void initData() {
        // Assumes the fragment was built by newInstance. With no arguments, getArguments returns
        // null and this line throws. A missing type reads as 0.
        String orderId = getArguments().getString("extra_id");
        int type = getArguments().getInt("extra_type");
        // The id and type arrive here in that order, the reverse of newInstance's parameters.
        presenter.init(orderId, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order_list;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvData;
    }

    @Override
    public BaseFragment getBaseView() {
        return this;
    }
}
