/*
 * Store list screen that inflates act_store, binds a toolbar and a CustomRecyclerView, and exposes
 * the list and the activity itself to StorePresenter through StoreView. StorePresenter is injected
 * in initPresenter. initViews sets the toolbar title and status bar style, then asks the presenter
 * to load stores into the list.
 */
package com.valberio.shop.module.store.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.store.contract.StoreContract;
import com.valberio.shop.module.store.presenter.StorePresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class StoreActivity extends BaseActivity<StorePresenter> implements StoreContract.StoreView {

    @BindView(R.id.crvData)
    CustomRecyclerView crvData;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected void initPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_store;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return crvData;
    }

    @Override
    public BaseActivity getStoreView() {
        // Hands the presenter this activity as its BaseActivity host.
        return this;
    }

    @Override
    protected void initViews() {
        initToolbar(mToolbar, R.string.store_check);
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        // mPresenter must already be injected here. Loading starts only after the toolbar and list
        // are set up, so the presenter finds crvData bound.
        mPresenter.loadStores();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

}
