/*
 * Screen that shows a toolbar above one CustomRecyclerView, filled from the
 * act_single_recycler_view layout. initViews runs the activity component's injection for this
 * screen, and initData passes the launching Intent to presenter. The presenter reaches the
 * screen's views only through the CenterContract.View2 getters (getContext, getToolbar,
 * getRecyclerView), so those getters return whatever the view binding has assigned to the fields.
 */
package com.valberio.shop.module.center.ui;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.center.contract.CenterContract;
import com.valberio.shop.module.center.presenter.CenterPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * 进货中心
 */
public class PurchasingCenterAct extends BaseActivity<CenterPresenter> implements CenterContract.View2 {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share item is reported as handled by returning true, and every other id falls
        // through to the superclass.
        switch (id) {
            case R.id.action_share:
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.handleIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_recycler_view;
    }

    @Override
    public BaseActivity getContext() { return activity; }

    @Override
    public Toolbar getToolbar() { return mToolbar; }

    @Override
    public CustomRecyclerView getRecyclerView() { return mCustomRecyclerView; }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() {}

}
