/*
 * Hosts the coupon tabs: a toolbar plus a TabLayout and ViewPager that CouponTabPresenter receives
 * through the View2 getters. Injection happens in initViews. initData then titles the toolbar and
 * passes the launching Intent to the presenter, which works with the tab views obtained through
 * the getters.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.CouponTabLayoutContract;
import com.valberio.shop.module.coupon.presenter.CouponTabPresenter;

public class CouponListParentAct extends BaseActivity<CouponTabPresenter> implements CouponTabLayoutContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_parent_list;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.coupon);
        // The Intent goes to the presenter unchanged; this activity reads nothing from it.
        presenter.init(getIntent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public TabLayout getTabLayout() {
        // The tab strip and pager are exposed so that the presenter can set them up.
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
