/*
 * Registration screen with three staged inputs: invite code, mobile number, then an SMS captcha
 * typed into a pin field. The activity exposes every stage layout and input through
 * AccountSecurityContract.View2 getters, and RegisterPresenter drives the checks, while the
 * activity only forwards events. A next-step tap is routed by which stage layout is visible, and a
 * completed pin goes to the presenter. The scan button opens ScanCaptureActivity once camera
 * permission is granted, and its result comes back through onActivityResult to the presenter.
 */
package com.valberio.shop.module.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.AccountSecurityContract;
import com.valberio.shop.module.mine.presenter.RegisterPresenter;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

/**
 * It also acts as the pin listener, so a completed pin arrives in onPinEntered.
 */
public class RegisterAct extends BaseActivity<RegisterPresenter> implements View.OnClickListener,
        AccountSecurityContract.View2, CustomPinEntryEditText.OnPinEnteredListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.login) View mLoginView;
    @BindView(R.id.link) TextView mTipLink;
    /**
     * The stage layouts' visibility is the state that onClick reads to decide what next_step does.
     */
    @BindView(R.id.input_code_layout) View mInputCodeLayout;
    @BindView(R.id.input_mobile_layout) View mInputMobileLayout;
    @BindView(R.id.input_captcha_layout) View mInputCaptchaLayout;
    @BindView(R.id.action_layout) View mActionLayout;
    @BindView(R.id.invite_code) CustomEditTextWithActionView mInviteCodeView;
    @BindView(R.id.mobile) CustomEditTextWithActionView mMobileView;
    @BindView(R.id.next_step) View mNextStepView;
    @BindView(R.id.captcha_mobile_source) TextView mCaptchaMobileSourceView;
    @BindView(R.id.error_tip) TextView mErrorTipView;
    @BindView(R.id.captcha_error_tip) TextView mCaptchaErrorTipView;
    @BindView(R.id.resend_captcha) TextView mResendCaptchaView;
    @BindView(R.id.captcha) CustomPinEntryEditText mPinEditTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected void initViews() {
        // Injection fills the presenter, which initData, the pin callback and every click branch
        // dereference.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.register);
        // underline the agreement link
        mTipLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTipLink.getPaint().setAntiAlias(true);
        // Registering the listener here means a finished pin entry reaches onPinEntered and then
        // the presenter.
        mPinEditTextView.setOnPinEnteredListener(this);
        presenter.initView();
    }

    @Override
    public void showMessage(String s) {
        // Only the String overload is overridden here. The resource-id call in the scan branch
        // resolves to a different overload.
        presenter.showError(s);
    }

    /**
     * The entered pin is passed to presenter.verifyCaptcha.
     */
    @Override
    public void onPinEntered(CharSequence s) {
        presenter.verifyCaptcha(s);
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public View getLoginView() {
        return mLoginView;
    }

    @Override
    public View getInviteCodeLayout() {
        return mInputCodeLayout;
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
    public View getActionLayout() {
        return mActionLayout;
    }

    @Override
    public CustomEditTextWithActionView getInviteCodeInput() {
        return mInviteCodeView;
    }

    @Override
    public CustomEditTextWithActionView getMobileInput() {
        return mMobileView;
    }

    @Override
    public View getNextStepView() {
        return mNextStepView;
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
    public TextView getErrorTipText() {
        return mErrorTipView;
    }

    @Override
    public TextView getCaptchaErrorTipText() {
        return mCaptchaErrorTipView;
    }

    @Override
    public TextView getResendCaptchaText() {
        return mResendCaptchaView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so base handling still applies. The presenter then receives every
        // result, including the scan result with request code 10003.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.login, R.id.link, R.id.scan, R.id.next_step, R.id.resend_captcha})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // finish closes registration and returns to the activity below it in the back
                // stack.
                finish();
                break;
            case R.id.link:
                // WebViewAct receives the agreement page address under extra_key and its title
                // under extra_string.
                Intent link = new Intent(activity, WebViewAct.class);
                link.putExtra("extra_key", "http://www.shop.example/register_privacy_policy.html");
                link.putExtra("extra_string", activity.getString(R.string.register_agreement_title));
                activity.startActivity(link);
                break;
            case R.id.scan:
                // rxPermissions emits true when CAMERA is granted and false when it is refused.
                // The returned subscription is not stored, so the callback runs whenever the
                // answer arrives.
                rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // 10003 is both the scan type and the request code
                            Intent intent = new Intent(activity, ScanCaptureActivity.class);
                            intent.putExtra("extra_type", 10003);
                            startActivityForResult(intent, 10003);
                        }
                        else {
                            showMessage(R.string.alert_reject_permission);
                        }
                    }
                });
                break;
            case R.id.next_step:
                // The invite-code stage is checked first, so checkInviteCode runs even if the
                // mobile layout is also visible. If neither layout is visible, for example during
                // the captcha stage, the tap does nothing.
                if (mInputCodeLayout.getVisibility() == View.VISIBLE) {
                    presenter.checkInviteCode();
                }
                else if (mInputMobileLayout.getVisibility() == View.VISIBLE) {
                    presenter.sendSmsCode();
                }
                break;
            case R.id.resend_captcha:
                // Asks the presenter for a new captcha.
                presenter.requestCaptcha();
                break;
            default:
                break;
        }
    }
}
