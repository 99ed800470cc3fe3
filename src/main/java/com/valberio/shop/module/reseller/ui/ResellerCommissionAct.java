/*
 * Hosts the commission screen: a toolbar above a tab strip and a pager, which the injected tab
 * presenter fills. initViews injects the presenter. initData then sets the toolbar title and calls
 * presenter.initTabs. The presenter reaches the tab strip and pager through getTabLayout and
 * getViewPager, so injection must come before initData or presenter is null.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerCommissionContract;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionTabPresenter;

/**
 * @描述 交易佣金列表界面
 */
public class ResellerCommissionAct extends BaseActivity<ResellerCommissionTabPresenter>
        implements ResellerCommissionContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.reseller_menu_commission);
        // The tab strip and pager must already be bound at this point, because the presenter can
        // reach them only through the two getters below.
        presenter.initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_commission;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Left empty, so presenter calls to show or hide loading change nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
