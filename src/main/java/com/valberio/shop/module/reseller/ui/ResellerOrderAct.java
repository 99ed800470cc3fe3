/*
 * Hosts the order list screen: a toolbar over a tab strip and a pager that the injected order tab
 * presenter builds. initViews injects the presenter. initData sets the title and calls
 * presenter.init with no arguments. Unlike the draw-out and invitation screens, the launching
 * intent is not passed on. The presenter reaches the tab strip and pager through getTabLayout and
 * getViewPager.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerRecordTabsContract;
import com.valberio.shop.module.reseller.presenter.ResellerOrderTabPresenter;

/**
 * @描述 订单列表界面
 */
public class ResellerOrderAct extends BaseActivity<ResellerOrderTabPresenter>
        implements ResellerRecordTabsContract.View{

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
        setupToolbar(mToolbar, R.string.reseller_menu_order);
        // Runs only after injection in initViews; the presenter fills the tab strip and pager
        // through the getters below, so both must already be bound.
        presenter.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_order;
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
