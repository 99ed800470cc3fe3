/*
 * Screen for a construction acceptance step. On start it sets the toolbar title and asks the
 * presenter to load data. The presenter then writes project details into the views it gets through
 * the contract getters. The only click handled here is the commit view, which goes to the
 * presenter, and activity results are forwarded to the presenter as well. The fields are assigned
 * by AcceptanceAct_ViewBinding and are null again once that binding unbinds.
 */
package com.valberio.shop.module.family.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.family.contract.AcceptanceContract;
import com.valberio.shop.module.family.presenter.AcceptancePresenter;

public class AcceptanceAct extends BaseActivity<AcceptancePresenter> implements View.OnClickListener, AcceptanceContract.AcceptanceView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;//项目名称

    @BindView(R.id.viewTop)
    LinearLayout viewTop;

    @BindView(R.id.tvProjectPrice)
    TextView tvProjectPrice;

    @BindView(R.id.tvProjectUnit)
    TextView tvProjectUnit;

    @BindView(R.id.tvInstallmentFlag)
    TextView tvInstallmentFlag;//是否分期标志

    @BindView(R.id.tvProjectProper)
    TextView tvProjectProper;

    @BindView(R.id.tvCurrentProcess)
    TextView tvCurrentProcess;

    @BindView(R.id.tvCompletionRate)
    TextView tvCompletionRate;//完成率

    @BindView(R.id.tvProjectPeriod)
    TextView tvProjectPeriod;

    @BindView(R.id.tvBegin)
    TextView tvBegin;//进场时间

    @BindView(R.id.tvResidue)
    TextView tvResidue;//剩余时间

    @BindView(R.id.viewInfoFlag)
    TextView viewInfoFlag;

    @BindView(R.id.rbScore)
    RatingBar rbScore;//打分

    @BindView(R.id.etInput)
    EditText etInput;//验收说明

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.rvImage)
    RecyclerView rvImage;//图片

    @BindView(R.id.tvTips)
    TextView tvTips;//提示

    @BindView(R.id.progressView)
    ProgressBar progressView;


    @OnClick
    @Override
    public void onClick(View v) {
        // Only the commit view is routed to this method by the binding, and any other id does
        // nothing.
        if (v.getId() == R.id.tvCommit) {
            mPresenter.commit();
        }
    }

    @Override
    protected void inject() {
        // Supplies mPresenter through the activity component. initData, onClick and
        // onActivityResult call mPresenter with no null check, so they depend on this having run
        // first.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The title is a fixed literal, not a string resource, and it is set before loading
        // begins.
        initToolbar(mToolbar, "xxxxx施工验收");
        // Loading starts once for each initData call, and its results reach the screen only
        // through the getters below.
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_decorate_acceptance;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * These getters give the presenter the bound views it fills. They return null after unbinding.
     */
    @Override
    public TextView getTvProjectName() {
        return tvProjectName;
    }

    @Override
    public TextView getTvProjectPrice() {
        return tvProjectPrice;
    }

    @Override
    public TextView getTvProjectUnit() {
        return tvProjectUnit;
    }

    @Override
    public TextView getTvInstallmentFlag() {
        return tvInstallmentFlag;
    }

    @Override
    public TextView getTvProjectProper() {
        return tvProjectProper;
    }

    @Override
    public TextView getTvCurrentProcess() {
        return tvCurrentProcess;
    }

    @Override
    public TextView getTvCompletionRate() {
        return tvCompletionRate;
    }

    @Override
    public TextView getTvProjectPeriod() {
        return tvProjectPeriod;
    }

    @Override
    public TextView getTvBegin() {
        return tvBegin;
    }

    @Override
    public TextView getTvResidue() {
        return tvResidue;
    }

    @Override
    public TextView getTvTips() {
        return tvTips;
    }

    @Override
    public ProgressBar getProgressView() {
        return progressView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result first and the superclass handler runs after it, so any
        // result logic in the base class sees the presenter's changes.
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, so these contract callbacks toggle no loading indicator on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
