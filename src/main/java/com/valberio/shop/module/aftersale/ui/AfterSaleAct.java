/*
 * Hosts the after-sales list screen. It inflates the shared order-list layout, has its presenter
 * injected, and styles the toolbar and status bar. It then hands the launching Intent to the
 * presenter. The presenter reaches the tab strip and view pager only through the getters of the
 * AfterSaleView contract, so those views must already be bound when presenter.init runs.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.AfterSaleContract;
import com.valberio.shop.module.aftersale.presenter.AfterSalePresenter;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.CustomTabLayout;
import com.valberio.shop.widget.CustomToolbar;

public class AfterSaleAct extends BaseActivity<AfterSalePresenter> implements AfterSaleContract.AfterSaleView {
    @BindView(R.id.viewTab)
    CustomTabLayout viewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    protected int getLayoutId() {
        // Reuses the order-list layout, so that layout must contain the viewTab, viewPager and
        // toolbar ids that binding requires.
        return R.layout.act_order_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return viewTab;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void initView() {
        setToolBar(toolbar,getString(R.string.after_sale_title));
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        presenter.init(getIntent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
