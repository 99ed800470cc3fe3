/*
 * One page of the order list, a CustomRecyclerView managed by the injected order presenter.
 * newInstance stores a type in the arguments bundle. initData passes that bundle to the presenter.
 * The presenter gets the list through getListView and the fragment itself through getFragment.
 * Unlike the commission fragment, this one does not override getContext.
 */
package com.valberio.shop.module.reseller.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.reseller.contract.ResellerListFragmentContract;
import com.valberio.shop.module.reseller.presenter.ResellerOrderPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * @描述 订单列表界面
 */
public class ResellerOrderFragment extends BaseFragment<ResellerOrderPresenter>
        implements ResellerListFragmentContract.View {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    /**
     * The type goes into the arguments bundle so it survives when Android re-creates the fragment
     * through its no-argument constructor; a plain field would be lost.
     */
    public static ResellerOrderFragment newInstance(int type) {
        ResellerOrderFragment fragment = new ResellerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Passes the bundle set by newInstance, with the type under "extra_type", to the injected
        // presenter.
        presenter.init(getArguments());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recycler_view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CustomRecyclerView getListView() {
        return mCustomRecyclerView;
    }

    /**
     * Returns this fragment as the contract requires, giving the presenter direct access to it.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }
}
