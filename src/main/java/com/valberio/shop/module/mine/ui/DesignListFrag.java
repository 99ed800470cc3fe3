/*
 * Fragment that shows one CustomRecyclerView and leaves all loading to an injected
 * DesignListPresenter. initData only calls start(); the presenter then reaches the list and this
 * fragment through getRecyclerView and getFragment. showLoading and hideLoading do nothing.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.mine.b.DesignListContract;
import com.valberio.shop.module.mine.c.DesignListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class DesignListFrag extends BaseFragment<DesignListPresenter> implements DesignListContract.DesignListView {

    @BindView(R.id.rvData)
    CustomRecyclerView rvData;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_design_list;
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        // Null once the view binding has been unbound.
        return rvData;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
