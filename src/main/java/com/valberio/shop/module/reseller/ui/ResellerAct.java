/*
 * Shows the reseller home screen with its level, available balance, pending settlement and total
 * income, plus a set of entry buttons. The activity holds only views. A ResellerHomePresenter,
 * injected in initViews, receives the launching Intent and reaches the four figure TextViews
 * through the contract getters. Every button tap is handed to the presenter by view id, and the
 * figures are requested again each time the screen resumes.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerDetailContract;
import com.valberio.shop.module.reseller.presenter.ResellerHomePresenter;

public class ResellerAct extends BaseActivity<ResellerHomePresenter>
        implements View.OnClickListener, ResellerDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.level)
    TextView mLevel; // 当前等级

    @BindView(R.id.total_enable_amount)
    TextView mTotalEnableAmount; // 账户余额

    @BindView(R.id.wait_in_amount)
    TextView mWaitInAmount; // 待结算金额

    @BindView(R.id.total_in_amount)
    TextView mTotalInAmount; // 累计收益

    @BindView(R.id.reseller_code)
    View mResellerCode;

    @Override
    protected void initViews() {
        // presenter stays null until this injection runs, and initData, onResume and onClick all
        // dereference it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData requests the figures again on every return to this
        // screen, such as coming back from a screen opened by one of the buttons.
        presenter.loadGeneralInfo();
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.wq_reseller);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The presenter gets the launching Intent only after the toolbar title and colour are set.
        presenter.init(getIntent());
    }

    @Override
    protected void initStatusBar() {
        // titleBar pads the toolbar by the status-bar height so the toolbar is not drawn under the
        // immersive status bar.
        statusBar = ImmersionBar.with(this);
        statusBar.init();
        statusBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public TextView getLevelView() {
        return mLevel;
    }

    @Override
    public TextView getAvailableAmountView() {
        return mTotalEnableAmount;
    }

    @Override
    public TextView getWaitingAmountView() {
        return mWaitInAmount;
    }

    @Override
    public TextView getTotalIncomeView() {
        return mTotalInAmount;
    }

    /**
     * All seven ids go to one presenter call, which decides what to open from the id. This
     * includes reseller_code, which is also held as the mResellerCode field.
     */
    @OnClick({R.id.draw_out, R.id.reseller_invitation, R.id.reseller_order, R.id.reseller_commission,
            R.id.reseller_bank, R.id.tvHelp, R.id.reseller_code})
    @Override
    public void onClick(View v) {
        presenter.onItemClick(v.getId());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
