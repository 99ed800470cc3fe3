/*
 * Shows a titled list of sign-up details. The presenter loads the data as soon as the views are
 * set up and reaches the list through getRecyclerView.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.ActivityListContract;
import com.valberio.shop.module.coupon.presenter.ActivityListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ActivityListAct extends BaseActivity<ActivityListPresenter> implements ActivityListContract.ActivityListView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rvData) CustomRecyclerView rvData;

    @Override
    protected int getLayoutId() {
        return R.layout.act_activity_list;
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The toolbar title is fixed text here and is not read from an Intent extra, unlike the
        // apply and detail screens.
        setupToolbar(toolbar,"报名详情");
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Called last in initViews, so rvData is already bound when the presenter fills it.
        presenter.loadData();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public CustomRecyclerView getRecyclerView() {
        return rvData;
    }

    @Override public BaseActivity getBaseActivity() {
        return this;
    }
}
