/*
 * Activity that shows after-sale progress details as a list under a titled toolbar, using the
 * shared recycler-view layout. initViews sets the toolbar title and a dark-font status bar. It
 * then passes the launching intent to the presenter, which reaches the list through
 * getRecyclerView.
 */
package com.valberio.shop.module.aftersale.ui;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.ApplyScheduleContract.ApplyScheduleView;
import com.valberio.shop.module.aftersale.presenter.ApplySchedulePresenter;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.CustomToolbar;

/**
 * 售后进度详情
 */

public class ApplyScheduleAct extends BaseActivity<ApplySchedulePresenter> implements ApplyScheduleView {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView custom_recycler_view;

    @Override
    public CustomRecyclerView getRecyclerView() {
        return custom_recycler_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recycler_view;
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, "进度详情");
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary).init();

        presenter.handleIntent(getIntent());

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Both loading callbacks are empty, so loading requests from the presenter change nothing on
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
