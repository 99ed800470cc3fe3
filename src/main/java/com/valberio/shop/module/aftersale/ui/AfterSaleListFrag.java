/*
 * Shows one after-sales list inside a recycler view. The host creates it through newInstance with
 * a type, and that type travels in the argument Bundle to presenter.init. The presenter calls back
 * into initRecyclerView and reaches the host activity through getActivity2.
 */
package com.valberio.shop.module.aftersale.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.AfterSaleListContract;
import com.valberio.shop.module.aftersale.presenter.AfterSaleListPresenter;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.widget.CustomRecyclerView;

public class AfterSaleListFrag extends BaseFragment<AfterSaleListPresenter> implements AfterSaleListContract.AfterSaleListView {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;


    public static AfterSaleListFrag newInstance(int type) {
        AfterSaleListFrag fragment = new AfterSaleListFrag();
        Bundle bundle = new Bundle();
        // The presenter reads the type from the Bundle under this key. A fragment built without
        // newInstance has no arguments, so presenter.init would receive null.
        bundle.putInt("extra_type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recycler_view;
    }

    @Override
    public BaseActivity getActivity2() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCRView;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        presenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mCRView.init(this);
    }

    @Override
    public void showLoading() {

    }
}
