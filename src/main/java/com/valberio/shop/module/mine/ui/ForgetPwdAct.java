/*
 * Activity for resetting a forgotten password in three steps, each with its own layout: mobile
 * entry, captcha pin entry and new password entry. ResetPwdPresenter drives the steps. initData
 * calls its initView, and the getters give it every layout, input, button and text. The next,
 * final and resend clicks, completed pins and base-contract messages all go to the presenter.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.PhoneCaptchaContract;
import com.valberio.shop.module.mine.presenter.ResetPwdPresenter;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class ForgetPwdAct extends BaseActivity<ResetPwdPresenter> implements View.OnClickListener,PhoneCaptchaContract.View2,CustomPinEntryEditText.OnPinEnteredListener {
    /**
     * Public, unlike the other bound fields, so code outside the package can reach the toolbar
     * directly.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.input_mobile_layout)
    View mInputMobileLayout;
    @BindView(R.id.input_captcha_layout)
    View mInputCaptchaLayout;
    @BindView(R.id.input_new_pwd_layout)
    View mInputNewPwdLayout;
    @BindView(R.id.mobile)
    CustomEditTextWithActionView mMobileView;
    @BindView(R.id.new_pwd)
    CustomEditTextWithActionView mNewPwdView;
    @BindView(R.id.next_step)
    View mNextStepView;
    @BindView(R.id.final_step)
    View mFinalStepView;
    @BindView(R.id.reset_error_tip)
    TextView mResetErrorTipView;
    @BindView(R.id.resend_captcha)
    TextView mResendCaptchaView;
    @BindView(R.id.captcha_error_tip)
    TextView mCaptchaErrorTipView;
    @BindView(R.id.captcha_mobile_source)
    TextView mCaptchaMobileSourceView;
    @BindView(R.id.captcha)
    CustomPinEntryEditText mPinEditTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.rest_pwd);
        // A completed pin calls onPinEntered, which verifies the code without needing a button
        // press.
        mPinEditTextView.setOnPinEnteredListener(this);
        presenter.initView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are not shown here. They are passed to presenter.showError, the same way
     * BindMobileAct handles them.
     */
    @Override
    public void showMessage(String msg) {

        presenter.showError(msg);
    }

    @Override
    public void onPinEntered(CharSequence s) {
        presenter.verifyCaptcha(s);
    }

    /**
     * The activity itself serves as the Context the presenter receives.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public View getMobileLayout() {
        return mInputMobileLayout;
    }

    @Override
    public View getCaptchaLayout() {
        return mInputCaptchaLayout;
    }

    @Override
    public View getNewPasswordLayout() {
        return mInputNewPwdLayout;
    }

    @Override
    public CustomEditTextWithActionView getPhoneInput() {
        return mMobileView;
    }

    @Override
    public CustomEditTextWithActionView getNewPasswordInput() {
        return mNewPwdView;
    }

    @Override
    public View getNextStepButton() {
        return mNextStepView;
    }

    @Override
    public View getFinalStepButton() {
        return mFinalStepView;
    }

    @Override
    public TextView getCaptchaMobileSourceText() {
        return mCaptchaMobileSourceView;
    }

    @Override
    public CustomPinEntryEditText getPinInput() {
        return mPinEditTextView;
    }

    @Override
    public TextView getCaptchaErrorTipText() {
        return mCaptchaErrorTipView;
    }

    /**
     * The captcha step and the new-password step each have their own error text, so the presenter
     * can report on one without disturbing the other.
     */
    @Override
    public TextView getResetErrorTipText() {
        return mResetErrorTipView;
    }

    @Override
    public TextView getResendText() {
        return mResendCaptchaView;
    }

    /**
     * Unlike BindMobileAct, resending calls presenter.requestCaptcha, and a third button,
     * final_step, submits the new password.
     */
    @OnClick({R.id.next_step, R.id.final_step, R.id.resend_captcha})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                // 显示验证码步骤
                presenter.showCaptchaStep();
                break;
            case R.id.final_step:

                // 提交重置信息
                presenter.submitReset();
                break;
            case R.id.resend_captcha:
                // 重发验证码
                presenter.requestCaptcha();
                break;
        }
    }
}
