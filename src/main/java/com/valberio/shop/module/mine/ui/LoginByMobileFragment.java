/*
 * Shows two-step captcha login inside LoginAct's container, with a mobile-input step and a captcha
 * step in one layout. The fragment hands its views to the injected CaptchaLoginPresenter through
 * the SmsCodeContract getters. It forwards events: next-step shows the captcha step, resend asks
 * for a new captcha, and a complete pin starts the login. initData needs the presenter set by the
 * injection in initViews and the views already bound.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.mine.contract.SmsCodeContract;
import com.valberio.shop.module.mine.presenter.CaptchaLoginPresenter;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class LoginByMobileFragment extends BaseFragment<CaptchaLoginPresenter> implements
        View.OnClickListener, SmsCodeContract.View2, CustomPinEntryEditText.OnPinEnteredListener {

    @BindView(R.id.input_mobile_layout)
    View mInputMobileLayout;
    @BindView(R.id.input_captcha_layout)
    View mInputCaptchaLayout;
    @BindView(R.id.mobile)
    CustomEditTextWithActionView mMobileView;
    @BindView(R.id.next_step)
    View mNextStepView;
    @BindView(R.id.captcha_mobile_source)
    TextView mCaptchaMobileSourceView;
    @BindView(R.id.captcha_error_tip)
    TextView mCaptchaErrorTipView;
    @BindView(R.id.resend_captcha)
    TextView mResendCaptchaView;
    @BindView(R.id.captcha)
    CustomPinEntryEditText mPinEditTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_by_mobile;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // From here on, a fully entered pin calls onPinEntered on this fragment.
        mPinEditTextView.setOnPinEnteredListener(this);
        presenter.initView();
    }

    @Override
    public void showMessage(String msg) {
        // Messages are shown by the presenter's showError, not by the fragment.
        presenter.showError(msg);
    }

    @Override
    public void onPinEntered(CharSequence pin) {
        // The keyboard is hidden before captcha login starts with the entered pin.
        hideKeyboard();
        presenter.loginWithCaptcha(pin);
    }

    @Override
    public Context getContext() {
        // Returns the context field inherited from BaseFragment.
        return context;
    }

    @Override
    public CustomEditTextWithActionView getPhoneInput() {
        // These getters let the presenter switch the visible step and read or write the inputs
        // without keeping its own view references.
        return mMobileView;
    }

    @Override
    public View getNextButton() {
        return mNextStepView;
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

    @Override
    public TextView getResendText() {
        return mResendCaptchaView;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Only next_step and resend_captcha are bound to this method; any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.next_step:
                // 输入页面第二步跳转
                presenter.showCaptchaStep();
                break;
            case R.id.resend_captcha:
                presenter.requestCaptcha();
                break;
            default:
                break;
        }
    }

    /**
     * Loading indicators do nothing in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
