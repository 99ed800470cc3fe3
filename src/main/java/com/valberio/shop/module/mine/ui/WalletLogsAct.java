/*
 * Shows the wallet log screen. initView applies the status-bar setup with the toolbar and calls
 * the presenter's init, and every onResume calls the presenter's refresh. The presenter reads and
 * writes the screen only through the WalletLogsView getters. The back icon closes the activity,
 * and the recharge button is handed to the presenter by its id.
 */
package com.valberio.shop.module.mine.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.WalletLogsContract.WalletLogsView;
import com.valberio.shop.module.mine.presenter.WalletLogsPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * Holds no wallet data itself; every field is filled by WalletLogsAct_ViewBinding and exposed
 * unchanged through a getter.
 */
public class WalletLogsAct extends BaseActivity<WalletLogsPresenter> implements WalletLogsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.viewTitleBar)
    View viewTitleBar;
    @BindView(R.id.tvSoftVoucher)
    TextView tvSoftVoucher;
    @BindView(R.id.tvSoftVoucherText)
    TextView tvSoftVoucherText;
    @BindView(R.id.tvVoucherText)
    TextView tvVoucherText;

    @Override
    protected int getLayoutId() {
        return R.layout.act_wallet_logs;
    }

    /**
     * Injection supplies mPresenter, which initView and onResume both call, so it has to happen
     * before either of them.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Applies the status-bar setup with mToolbar as its title bar, then hands control to the
     * presenter's init.
     */
    @Override
    protected void initView() {
        mStatusBar.titleBar(mToolbar).init();
        mPresenter.init();
    }

    /**
     * Runs each time the activity returns to the foreground, so the presenter is asked to refresh
     * every time. The super call comes first because Android requires it in onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.refresh();
    }

    /**
     * Both loading callbacks are left empty, so the contract's loading calls show nothing on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns mActivity from BaseActivity rather than this; the contract only needs a
     * BaseActivity.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Each getter returns the bound widget itself, so the presenter changes it in place. The
     * result is null after unbind.
     */
    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCRView;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    @Override
    public TextView getTitleView() {
        return tvTitle;
    }

    @Override
    public ImageView getBackView() {
        return ivBack;
    }

    @Override
    public TextView getBalanceView() {
        return balance;
    }

    @Override
    public TextView getRechargeTextView() {
        return tvRecharge;
    }

    @Override
    public TextView getVoucherView() {
        return tvVoucher;
    }

    @Override
    public View getTitleBarView() {
        return viewTitleBar;
    }

    @Override
    public TextView getSoftVoucherView() {
        return tvSoftVoucher;
    }

    @Override
    public TextView getSoftVoucherTextView() {
        return tvSoftVoucherText;

    }

    @Override
    public TextView getVoucherTextView() {
        return tvVoucherText;
    }

    /**
     * The back icon finishes the activity directly. Recharge is passed to the presenter with its
     * view id, so what happens next is decided there. Any other id matches no case and does
     * nothing.
     */
    @OnClick({R.id.ivBack, R.id.recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.recharge:
                mPresenter.handleClick(R.id.recharge);
                break;
        }
    }
}
