package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerWithDrawContract;
import com.valberio.shop.module.reseller.presenter.ResellerWithDrawPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerWithDrawAct extends BaseActivity<ResellerWithDrawPresenter> implements ResellerWithDrawContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(mToolbar, R.string.withdraw_title);

        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Loads once on creation. Nothing reloads on resume, unlike CheckBanksAct.
        mPresenter.loadData();
    }

    /**
     * Returns mActivity from the base class, where the other screens return this.
     */
    @Override
    public BaseActivity getPage() {
        return mActivity;
    }

    @Override
    public CustomRecyclerView getCustomRecyclerView() {
        return mCustomRecyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_invitation;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
