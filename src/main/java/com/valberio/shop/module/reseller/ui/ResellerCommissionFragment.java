/*
 * One page of the commission list, shown as a CustomRecyclerView whose contents are handled by the
 * injected list presenter. A caller creates it with newInstance and a type. initData passes the
 * fragment's arguments bundle to the presenter. The presenter then reaches the list and a context
 * through getListView and getContext.
 */
package com.valberio.shop.module.reseller.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.reseller.contract.ResellerCommissionListContract;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * @描述 交易佣金列表界面
 */
public class ResellerCommissionFragment extends BaseFragment<ResellerCommissionListPresenter>
        implements ResellerCommissionListContract.View {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    /**
     * The type goes into the arguments bundle rather than a field, because Android restores a
     * fragment's arguments when it re-creates the fragment through its no-argument constructor.
     */
    public static ResellerCommissionFragment newInstance(int type) {
        ResellerCommissionFragment fragment = new ResellerCommissionFragment();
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
        // The whole arguments bundle is handed over, including the type stored under "extra_type"
        // by newInstance; a fragment built without newInstance passes whatever arguments it has,
        // possibly null.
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

    /**
     * Returns the context field held by the base class rather than the framework's own lookup, so
     * the presenter receives that stored reference.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public CustomRecyclerView getListView() {
        return mCustomRecyclerView;
    }
}
