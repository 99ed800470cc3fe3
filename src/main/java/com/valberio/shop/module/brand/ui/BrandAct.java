/*
 * Shows a brand list in a single recycler view under a toolbar, with loading driven by its
 * presenter. initViews runs dependency injection, which supplies the presenter that initData then
 * uses. initData titles the toolbar and asks the presenter to load the brand data. The presenter
 * reaches the screen through getRecyclerView and getBaseActivity.
 */
package com.valberio.shop.module.brand.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.brand.contract.BrandDetailContract;
import com.valberio.shop.module.brand.presenter.BrandHomePresenterImpl;
import com.valberio.shop.widget.CustomRecyclerView;

public class BrandAct extends BaseActivity<BrandHomePresenterImpl> implements BrandDetailContract.BrandDetailView {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    protected void initViews() {
        // Fills the injected presenter; initData calls presenter.loadBrandHome, so the presenter
        // must be set before then.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.brand_list_title);
        // Data is requested only after the toolbar is set up, so results arrive on a titled
        // screen.
        presenter.loadBrandHome();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mCustomRecyclerView.showLoading(this);
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCustomRecyclerView;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_recycler_view;
    }

}
