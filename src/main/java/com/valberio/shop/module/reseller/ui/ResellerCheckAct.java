/*
 * Shows the status of a reseller application, with a pending view, a container holding the audit
 * failure reason, and a button to apply again. ResellerStatusPresenter, injected in initViews,
 * reads the launching Intent and gets the three status views through the contract getters. The
 * button calls its reapply.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerStatusContract;
import com.valberio.shop.module.reseller.presenter.ResellerStatusPresenter;

public class ResellerCheckAct extends BaseActivity<ResellerStatusPresenter>
        implements View.OnClickListener, ResellerStatusContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.reseller_checking)
    View mCheckingView;

    @BindView(R.id.reseller_failed_layout)
    View mCheckFailedView;

    @BindView(R.id.reseller_check_failed_reason)
    TextView mFailedReasonView;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_check;
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.reseller_apply_title);
        // The status views are bound before initData runs, so the presenter can use them as soon
        // as it handles the Intent.
        presenter.handleIntent(getIntent());
    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // No view state is passed; reapply works from what the presenter already holds.
            presenter.reapply();
        }
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public View getPendingStatusView() {
        return mCheckingView;
    }

    @Override
    public View getAuditNotesContainer() {
        return mCheckFailedView;
    }

    @Override
    public TextView getAuditNotesView() {
        return mFailedReasonView;
    }
}
