/*
 * Order screen with a toolbar, a TabLayout and a ViewPager. The injected presenter receives the
 * launching Intent and drives the tabs and pages through getTabLayout and getViewPager; the
 * activity itself adds no tabs or pages.
 */
package com.valberio.shop.module.order.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderTabContract;
import com.valberio.shop.module.order.presenter.OrderTabPresenterImpl;

public class OrderListParentAct extends BaseActivity<OrderTabPresenterImpl> implements OrderTabContract.OrderTabView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initViews() {
        // Assigns presenter before initData uses it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.mine_order);
        // Any starting tab or filter comes from the Intent and is interpreted by the presenter
        // alone.
        presenter.init(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_parent_list;
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the base class's activity field, not this directly.
        return activity;
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        // The pager is handed out unconfigured, and the presenter sets its contents.
        return mViewPager;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
