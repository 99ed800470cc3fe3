/*
 * Shows the invitation records screen: a toolbar over one CustomRecyclerView whose contents the
 * injected presenter manages. initViews injects the presenter. initData sets the title and hands
 * the launching intent to the presenter. The presenter then reaches the list and a context through
 * getListView and getContext.
 */
package com.valberio.shop.module.reseller.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerRecordListContract;
import com.valberio.shop.module.reseller.presenter.ResellerInvitationPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * @描述 我的邀请界面
 */
public class ResellerInvitationAct extends BaseActivity<ResellerInvitationPresenter>
        implements ResellerRecordListContract.View {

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
        setupToolbar(mToolbar, R.string.wq_reseller);
        // This relies on initViews having injected presenter, otherwise this call fails on a null
        // field.
        presenter.init(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_invitation;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns the activity reference kept by the base class, so the context the presenter gets is
     * this screen itself.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public CustomRecyclerView getListView() {
        return mCustomRecyclerView;
    }
}
