/*
 * Payment screen for an order, acting as a passive view for OnlinePayPresenter. initData needs the
 * mPresenter that initInjector supplies. It sets the toolbar title and hands the launching intent
 * to the presenter, which reaches the price, time, order id, wallet, voucher and payment-method
 * views through the getters. The pay button, the toolbar home button and the system back key all
 * defer to the presenter, so the presenter decides when the screen is left.
 */
package com.valberio.shop.module.order.ui;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OnlinePayContract;
import com.valberio.shop.module.order.presenter.OnlinePayPresenter;

public class OnlinePayAct extends BaseActivity<OnlinePayPresenter> implements View.OnClickListener, OnlinePayContract.OnlinePayView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.viewTime)
    View mViewTimeLayout;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.payment_price)
    TextView mPaymentPrice;

    @BindView(R.id.wallet_switch)
    SwitchCompat mWalletSwitch;

    @BindView(R.id.voucher_switch)
    SwitchCompat mVoucherSwitch;

    @BindView(R.id.vouch_tips)
    TextView mVouchTips;

    @BindView(R.id.ivWallet)
    ImageView ivWallet;

    @BindView(R.id.radio_wx)
    RadioButton rbWx;

    @BindView(R.id.radio_pos)
    RadioButton rbPos;

    @BindView(R.id.radio_pay_another)
    RadioButton rbOther;

    @BindView(R.id.tvOther)
    TextView tvOther;

    @BindView(R.id.llBalance)
    View llBalance;

    @BindView(R.id.tvWechat)
    View tvWechat;

    @BindView(R.id.tvPost)
    View tvPost;

    @OnClick(R.id.pay_action)
    @Override
    public void onClick(View v) {

        // Only R.id.pay_action is bound here, and the presenter receives the id rather than the
        // view.
        if (v.getId() == R.id.pay_action) {
            mPresenter.handleClick(v.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is routed to the same onBack as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onBack();
            // Returning true marks the item as handled, so the default up handling does not also
            // run.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    /**
     * super is not called, so the activity only closes if the presenter finishes it.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onBack();
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        initToolbar(mToolbar, R.string.order_pay);
        // Hands the whole launching intent to the presenter, which reads the order data from it.
        mPresenter.handleIntent(getIntent());
    }

    /**
     * Gives the presenter the activity object alongside the individual views.
     */
    @Override
    public BaseActivity getActivity() {
        return mActivity;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public View getTimeLayoutView() {
        return mViewTimeLayout;
    }

    @Override
    public TextView getTimeView() {
        return tvTime;
    }

    @Override
    public TextView getOrderIdView() {
        return tvOrderId;
    }

    @Override
    public TextView getPaymentPriceView() {
        return mPaymentPrice;
    }

    /**
     * The group and each button below are exposed separately, so the presenter can read the
     * selection from the group and also act on single options.
     */
    @Override
    public RadioGroup getPaymentRadioGroup() {
        return mRadioGroup;
    }

    @Override
    public SwitchCompat getWalletSwitch() {
        return mWalletSwitch;
    }

    @Override
    public SwitchCompat getVoucherSwitch() {
        return mVoucherSwitch;
    }

    @Override
    public TextView getVouchTipsView() {
        return mVouchTips;
    }

    @Override
    public ImageView getWalletIconView() {
        return ivWallet;
    }

    @Override
    public RadioButton getWechatRadio() {
        return rbWx;
    }

    @Override
    public RadioButton getPosRadio() {
        return rbPos;
    }

    @Override
    public TextView getOtherTextView() {
        return tvOther;
    }

    @Override
    public RadioButton getOtherRadio() {
        return rbOther;
    }

    /**
     * The balance, WeChat and POS containers are exposed as plain View, so only View operations
     * apply to them.
     */
    @Override
    public View getBalanceLayout() {
        return llBalance;
    }

    @Override
    public View getWechatView() {
        return tvWechat;
    }

    @Override
    public View getPostView() {
        return tvPost;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_online_pay;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
