/*
 * Coin list screen. initViews sets up the toolbar and status bar, then asks the presenter to load
 * the coins. The presenter drives the list, error and loading views through the getters. On a
 * request error, the loading view is hidden and the list shows a fixed server-busy message.
 */
package com.valberio.shop.module.coupon.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.MineCoinContract.MineCoinView;
import com.valberio.shop.module.coupon.presenter.MineCoinPresenter;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.ErrorView;

public class MineCoinAct extends BaseActivity<MineCoinPresenter> implements MineCoinView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvCoins)
    CustomRecyclerView rvCoins;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewLoading)
    View viewLoading;


    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, R.string.mine_coin);
        // The status bar is configured here, after setupToolbar, instead of in an initStatusBar
        // override as the other screens in this package do.
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        presenter.loadCoins();
    }


    @Override
    public void onRequestError() {
        viewLoading.setVisibility(View.GONE);
        // Hiding the loading view first keeps it from covering the error shown by the list.
        rvCoins.showError("服务器繁忙");
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return rvCoins;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_coins;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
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
        // Returns the base context rather than the activity, so callers get a context without the
        // activity's own theme wrapper.
        return getBaseContext();
    }
}
