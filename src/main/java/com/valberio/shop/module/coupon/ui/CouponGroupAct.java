/*
 * Hosts the coupon group screen: a toolbar and a CustomRecyclerView, which CouponListPresenter
 * reaches through getRecyclerView. The share menu item calls shareGroupHome on the presenter.
 * Injection happens in initViews; initData then sets the toolbar title and calls presenter.init
 * with no arguments.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.CouponListContract;
import com.valberio.shop.module.coupon.presenter.CouponListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponGroupAct extends BaseActivity<CouponListPresenter> implements View.OnClickListener, CouponListContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Share goes to shareGroupHome, unlike the detail screen's shareGroupBook, and the
                // item is consumed by returning true.
                presenter.shareGroupHome();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_group;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.coupon_list_title);
        // init takes no arguments here, unlike the detail and parent screens, which pass their
        // Intent.
        presenter.init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        mCRView.showLoading(this);
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        // The presenter drives the list through this view, including its loading and content
        // states.
        return mCRView;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}
