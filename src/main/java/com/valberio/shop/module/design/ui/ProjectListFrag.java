/*
 * Shows the design project list in a fragment whose layout holds a project list, a filter list and
 * their containers. initData asks ProjectFragPresenter to load data. The presenter then drives the
 * list and the filter through the getters, which hand out the bound views, while getFragment hands
 * it the fragment itself. The loading callbacks are empty.
 */
package com.valberio.shop.module.design.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.design.contract.ProjectFragContract;
import com.valberio.shop.module.design.presenter.ProjectFragPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProjectListFrag extends BaseFragment<ProjectFragPresenter>
        implements ProjectFragContract.ProjectFragContractView {

    @BindView(R.id.crvProject)
    CustomRecyclerView crvProject;
    @BindView(R.id.viewFilterList)
    View viewFilterList;
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    /**
     * The field name differs from its layout id, viewFilter; getFilterParentView returns this
     * view.
     */
    @BindView(R.id.viewFilter)
    View filterParent;

    @Override
    protected void initInjector() {
        getFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_project_list;
    }

    @Override protected void initData() {
        // Loading starts from here, so the getters below must already return bound views when the
        // presenter calls them.
        presenter.loadData();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override
    public CustomRecyclerView getProjectRecyclerView() {
        return crvProject;
    }

    @Override
    public View getFilterListView() {
        return viewFilterList;
    }

    @Override
    public RecyclerView getFilterRecyclerView() {
        return rvFilterList;
    }

    @Override
    public View getFilterParentView() {
        return filterParent;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
