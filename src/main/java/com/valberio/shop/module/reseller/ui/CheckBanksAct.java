/*
 * Bank list screen backed by a CustomRecyclerView that CheckBanksPresenter fills. initView sets
 * the title and passes the launching intent to the presenter's init. Every onResume asks the
 * presenter to load again, so the list is refreshed each time the screen returns to the
 * foreground.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.CheckBanksContract;
import com.valberio.shop.module.reseller.presenter.CheckBanksPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CheckBanksAct extends BaseActivity<CheckBanksPresenter> implements CheckBanksContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView rvData;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(toolbar, R.string.check_bank);

        mPresenter.init(getIntent());
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base version, so the dark status bar icons and the primary colour are
        // applied last.
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    public CustomRecyclerView getRvData() {
        return rvData;
    }

    @Override
    public void onResume() {
        // Called before super.onResume, so the load starts before the base class's resume work
        // runs.
        mPresenter.loadData();
        super.onResume();
    }

    @Override
    public BaseActivity getPage() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recycler_view;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
