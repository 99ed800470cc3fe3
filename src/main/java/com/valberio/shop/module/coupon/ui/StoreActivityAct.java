/*
 * Store-activity screen that sets up its toolbar and status bar and hands the launching intent to
 * the presenter. It exposes its list view and itself so the presenter can fill the list.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.StoreActivityContract.StoreActivityView;
import com.valberio.shop.module.coupon.presenter.StoreActivityPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * 店铺活动
 */
public class StoreActivityAct extends BaseActivity<StoreActivityPresenter> implements StoreActivityView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.crvData)
    CustomRecyclerView crvData;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, R.string.store_activity);
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        // The intent goes to the presenter only after the toolbar and status bar are ready.
        presenter.initData(getIntent());
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return crvData;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the act_coupon layout, which must contain the toolbar and crvData ids the binding
        // looks up.
        return R.layout.act_coupon;
    }

}
