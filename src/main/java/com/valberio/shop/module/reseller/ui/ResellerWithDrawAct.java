/*
 * Withdrawal list screen that reuses the commission list presenter and the invitation layout.
 * Injection happens in initViews. initData then sets the title and status bar and starts the
 * presenter with a freshly built bundle rather than the launching intent.
 */
package com.valberio.shop.module.reseller.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerCommissionListContract;
import com.valberio.shop.module.reseller.presenter.ResellerCommissionListPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerWithDrawAct extends BaseActivity<ResellerCommissionListPresenter> implements ResellerCommissionListContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Relies on the injection in initViews having filled presenter before this method runs.
        setupToolbar(mToolbar, R.string.withdraw_title);

        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Loads once on creation. Nothing reloads on resume, unlike CheckBanksAct. Type 1 is the
        // withdrawal list.
        Bundle extras = new Bundle();
        extras.putInt("extra_type", 1);
        presenter.init(extras);
    }

    /**
     * Returns activity from the base class, where the other screens return this.
     */
    @Override
    public BaseActivity getContext() {
        return activity;
    }

    @Override
    public CustomRecyclerView getListView() {
        // The presenter reaches the list through this getter.
        return mCustomRecyclerView;
    }

    @Override
    protected int getLayoutId() {
        // Shares the invitation list layout; the bindings need only its toolbar and
        // custom_recycler_view.
        return R.layout.act_reseller_invitation;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
