/*
 * Takes the user through three layouts in turn: phone entry, SMS code, then new password.
 * showCaptchaStep moves from the phone layout to the code layout and requests a code.
 * verifyCaptcha checks the code with the server and, on success, shows the password layout.
 * submitReset sends phone, code and new password together through resetPassword, which finishes
 * the activity on success. showError decides where a message goes from which layout is visible,
 * and the resend countdown runs only after a code request succeeds.
 */
package com.valberio.shop.module.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Flowable;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CaptchaAndPwdBean;
import com.valberio.shop.model.entity.CaptchaBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.PhoneCaptchaContract;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for the two-step password reset: phone and captcha on the first step, new password
 * on the second. Every method reads context, so initView must run before any of them.
 */
public class ResetPwdPresenter extends BasePresenter<PhoneCaptchaContract.View2> implements PhoneCaptchaContract.Presenter {

    /**
     * Backend used to request the code, check it and reset the password.
     */
    private ApiService userRepository;
    /**
     * resetPassword casts this to Activity, so the view's context must be an Activity for the
     * success path to work.
     */
    private Context context;

    public ResetPwdPresenter(ApiService userRepository) {
        this.userRepository = userRepository;
    }

    public void initView() {
        context = view.getContext();
        // The phone input type accepts phone symbols as well as digits. The watcher below still
        // requires 11 characters that pass isMobileNumber.
        view.getPhoneInput().setInputType(InputType.TYPE_CLASS_PHONE);
        view.getNewPasswordInput().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        view.getPhoneInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides the icon and disables the next step.
                view.getPhoneInput().setInputValue("");
            }
        });
        view.getNewPasswordInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getNewPasswordInput().setInputValue("");
            }
        });
        view.getPhoneInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                view.getPhoneInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Next step is enabled only for exactly 11 characters that also pass
                // isMobileNumber. Any other length disables it without running the check, so 10 or
                // 12 digits stay disabled.
                if (s.length() == 11) {
                    if (StringUtils.isMobileNumber(s.toString())) {
                        updateButtonState(view.getNextStepButton(), true);
                    } else {
                        updateButtonState(view.getNextStepButton(), false);
                    }
                } else {
                    updateButtonState(view.getNextStepButton(), false);
                }
            }
        });
        view.getNewPasswordInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text.
                view.getNewPasswordInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Six characters is the minimum: five keeps the final step button grey and
                // unclickable, six enables it.
                boolean valid = s.length() >= 6;
                view.getFinalStepButton().setBackgroundColor(valid ? context.getResources().getColor(R.color.cr_333333) : context.getResources().getColor(R.color.cr_cccccc));
                view.getFinalStepButton().setClickable(valid);
            }
        });

        // Both buttons start disabled because the watchers react only to text changes.
        view.getNextStepButton().setClickable(false);
        view.getFinalStepButton().setClickable(false);
    }

    @Override
    public void showCaptchaStep() {
        view.getMobileLayout().setVisibility(View.GONE);
        view.getCaptchaLayout().setVisibility(View.VISIBLE);
        String phone = view.getPhoneInput().getInputValue();
        // The phone layout is hidden from here on, so requestCaptcha, verifyCaptcha and
        // submitReset all read the phone shown in this tip.
        view.getCaptchaMobileSourceText().setText(context.getString(R.string.captcha_mobile_source_tip, phone));
        // Focus moves to the pin input after 100 ms, once the code layout is visible.
        view.getCaptchaMobileSourceText().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getPinInput().setFocusable(true);
                view.getPinInput().requestFocus();
                view.getPinInput().setFocusableInTouchMode(true);
            }
        }, 100);
        // If this request fails, the countdown never starts.
        requestCaptcha();
    }

    /**
     * Sends phone and code for checking only. The code is not kept here; submitReset reads it
     * again from the pin input.
     */
    public void verifyCaptcha(CharSequence text) {
        String phone = view.getPhoneInput().getInputValue();
        CaptchaBean captchaBean = new CaptchaBean();
        captchaBean.setTel(phone);
        captchaBean.setAuthCode(text.toString());
        addDisposable(userRepository.checkAuthCode(captchaBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object bean) {
                        // Hiding both earlier layouts leaves the password layout as the only
                        // visible step, which also makes showError send later messages to the
                        // reset tip.
                        view.getMobileLayout().setVisibility(View.GONE);
                        view.getCaptchaLayout().setVisibility(View.GONE);
                        view.getNewPasswordLayout().setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    public void resetPassword(CaptchaAndPwdBean captchaAndPwdBean) {
        // On success shows a toast and finishes the activity through the cast context. Failures
        // are left to ErrorSubscriber.
        addDisposable(userRepository.resetPassword(captchaAndPwdBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object bean) {
                        ToastUtils.show(R.string.reset_pwd_success);
                        ((Activity) context).finish();
                    }
                }));
    }

    @Override
    public void showError(String errorMessage) {
        // Empty messages are dropped.
        if (StringUtils.isEmpty(errorMessage)) {
            return;
        }
        // On the code layout the tip is shown and the pin is cleared; on the password layout the
        // reset tip is shown. While the phone layout is visible, nothing is shown.
        if (view.getCaptchaLayout().getVisibility() == View.VISIBLE) {
            view.getCaptchaErrorTipText().setText(errorMessage);
            view.getCaptchaErrorTipText().setVisibility(View.VISIBLE);
            view.getPinInput().setText("");
        } else if (view.getNewPasswordLayout().getVisibility() == View.VISIBLE) {
            view.getResetErrorTipText().setText(errorMessage);
            view.getResetErrorTipText().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startCountdown() {
        // Ticks 0 through 59, one per second, handled on the main thread.
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(60)
                .subscribeWith(new ErrorSubscriber(view) {

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) {
                        // Tick 0 shows 59 and tick 58 shows 1. Tick 59, the last one, brings back
                        // a clickable resend prompt.
                        if (aLong >= 59) {
                            view.getResendText().setText(R.string.captcha_resend);
                            view.getResendText().setTextColor(context.getResources().getColor(R.color.cr_333333));
                            view.getResendText().setClickable(true);
                        } else {
                            view.getResendText().setText(context.getString(R.string.captcha_resend_time, 59 - aLong));
                            view.getResendText().setTextColor(context.getResources().getColor(R.color.cr_cccccc));
                            view.getResendText().setClickable(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer failure unlocks resend at once.
                        view.getResendText().setText(R.string.captcha_resend);
                        view.getResendText().setTextColor(context.getResources().getColor(R.color.cr_333333));
                        view.getResendText().setClickable(true);
                    }
                }));
    }

    public void requestCaptcha() {
        String phone = view.getPhoneInput().getInputValue();
        // startCountdown follows only a successful response.
        addDisposable(userRepository.getAuthCode(phone, 2)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object bean) {
                        startCountdown();
                    }
                }));
    }

    @Override
    public void submitReset() {
        // Collects all three values at the final step. The code is the one verified earlier, read
        // with getText from the pin input rather than getInputValue.
        String phone = view.getPhoneInput().getInputValue();
        String authCode = view.getPinInput().getText().toString();
        String password = view.getNewPasswordInput().getInputValue();
        CaptchaAndPwdBean captchaAndPwdBean = new CaptchaAndPwdBean();
        captchaAndPwdBean.setTel(phone);
        captchaAndPwdBean.setAuthCode(authCode);
        captchaAndPwdBean.setPassword(password);
        resetPassword(captchaAndPwdBean);
    }

    @Override
    public void updateButtonState(View view, boolean btnState) {
        // The parameter shadows the view field, so only the passed button changes: false gives
        // grey and unclickable, true gives dark and clickable.
        view.setBackgroundColor(btnState ? context.getResources().getColor(R.color.cr_333333) : context.getResources().getColor(R.color.cr_cccccc));
        view.setClickable(btnState);
    }
}
