/*
 * Activity for binding a mobile number, carrying a ThirdLoginResponseBean from the launching
 * intent. It runs in two steps shown as separate layouts: first the phone input with a next
 * button, then the captcha pin entry with tip, error and resend texts. The getters hand every view
 * to BindPhonePresenter, which receives the bean in attachViews. Clicks, completed pins and
 * base-contract messages are forwarded to the presenter, and the link opens a WebViewAct page.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.ThirdLoginResponseBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.BindPhoneContract;
import com.valberio.shop.module.mine.presenter.BindPhonePresenter;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class BindMobileAct extends BaseActivity<BindPhonePresenter> implements View.OnClickListener,BindPhoneContract.View2,CustomPinEntryEditText.OnPinEnteredListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    /**
     * Holds the parcelable from the "extra_source" extra. It is null when the launch did not
     * include that extra, and it is passed on to the presenter as is.
     */
    private ThirdLoginResponseBean ThirdLoginResponseBean;

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View getPhoneStepLayout() {
        return mInputMobileLayout;
    }

    @Override
    public View getCaptchaStepLayout() {
        return mInputCaptchaLayout;
    }

    @Override
    public CustomEditTextWithActionView getPhoneInput() {
        return mMobileView;
    }

    @Override
    public View getNextButton() {
        return mNextStepView;
    }

    @Override
    public TextView getTipText() {
        return mCaptchaMobileSourceView;
    }

    @Override
    public CustomPinEntryEditText getPinInput() {
        return mPinEditTextView;
    }

    @Override
    public TextView getErrorText() {
        return mCaptchaErrorTipView;
    }

    @Override
    public TextView getResendText() {
        return mResendCaptchaView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_mobile;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, " ");
        ThirdLoginResponseBean = getIntent().getParcelableExtra("extra_source");
        // A completed pin calls onPinEntered, which verifies the code without needing a button
        // press.
        mPinEditTextView.setOnPinEnteredListener(this);
        // 绑定视图
        presenter.attachViews(ThirdLoginResponseBean);
    }

    /**
     * The activity does not display messages itself. presenter.showError decides how they appear,
     * so error display for both steps stays in the presenter.
     */
    @Override
    public void showMessage(String msg) {
        // 显示异常信息
        presenter.showError(msg);
    }

    @Override
    public void onPinEntered(CharSequence s) {
        // 验证填写的验证码
        presenter.verifyCaptcha(s);
    }

    /**
     * All three clicks pass through the binding's debounced listeners before they reach this
     * switch.
     */
    @OnClick({R.id.next_step, R.id.resend_captcha,R.id.link})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                // 显示验证码步骤
                presenter.showCaptchaStep();
                break;
            case R.id.resend_captcha:
                // 重发验证码
                presenter.sendCaptcha();
                break;
            case R.id.link:
                // Opens the agreement page. "extra_key" carries the page address and
                // "extra_string" carries the title taken from register_agreement_title.
                Intent intent = new Intent(activity, WebViewAct.class);
                intent.putExtra("extra_key", "http://www.shop.example/register_privacy_policy.html");
                intent.putExtra("extra_string", activity.getString(R.string.register_agreement_title));
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
