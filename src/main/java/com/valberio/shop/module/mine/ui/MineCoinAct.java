/*
 * Shows the user's coin history as a list with pull-to-refresh, an error view and a loading view.
 * The injected CoinHistoryPresenter reaches these views through the ListRefreshContract getters
 * after initView is called from initData. initData needs the injection in initViews to have run
 * first.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.widget.HomePullRefreshLayout;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.module.mine.contract.ListRefreshContract;
import com.valberio.shop.module.mine.presenter.CoinHistoryPresenter;
import com.valberio.shop.widget.ErrorView;

public class MineCoinAct extends BaseActivity<CoinHistoryPresenter> implements ListRefreshContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvCoins)
    NormalMoreRecycler rvCoins;
    @BindView(R.id.refreshLayout)
    HomePullRefreshLayout refreshLayout;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewLoading)
    View viewLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_coins;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.mine_coin);
        presenter.initView();
    }

    @Override
    public void showLoading() {
        viewLoading.setVisibility(View.GONE);
        rvCoins.hideLoadMore();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomePullRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public NormalMoreRecycler getListView() {
        return rvCoins;
    }

    @Override
    public ErrorView getErrorView() {
        return viewError;
    }

    @Override
    public View getLoadingView() {
        return viewLoading;
    }

    @Override
    public Context getContext() {
        // Returns the base context, while getActivity below returns the activity itself.
        return getBaseContext();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
