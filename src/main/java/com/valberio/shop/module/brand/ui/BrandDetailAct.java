/*
 * Shows one brand's details in a single recycler view under a toolbar. initViews injects the
 * presenter. initData then hands the launching intent to that presenter, which decides what to
 * load from it. The presenter reaches the screen through getRecyclerView, getBaseActivity and
 * getToolbar.
 */
package com.valberio.shop.module.brand.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.brand.contract.BrandHomeContract;
import com.valberio.shop.module.brand.presenter.BrandDetailPresenterImpl;
import com.valberio.shop.widget.CustomRecyclerView;

public class BrandDetailAct extends BaseActivity<BrandDetailPresenterImpl> implements BrandHomeContract.BrandHomeView {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    protected void initViews() {
        // Supplies the presenter that initData relies on, so it must have run before initData.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Passes the intent that started this screen; reading its extras is left to the presenter.
        presenter.handleIntent(getIntent());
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
    public Toolbar getToolbar() {
        // Lets the presenter set the title or menu, since this class never configures the toolbar
        // itself.
        return mToolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_recycler_view;
    }

}
