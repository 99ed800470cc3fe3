/*
 * Binds a mobile number to a third-party login in steps. attachViews must run first: it keeps the
 * login response and host activity and enables the next button only for a valid 11-digit number.
 * showCaptchaStep swaps to the captcha layout and requests a code, and that request's success
 * starts a 60-second resend countdown. verifyCaptcha checks the entered code with the server; on
 * success the phone, the code and the response's open id are sent for binding. A successful bind
 * stores the response token, posts bus code 1018 and closes the activity.
 */
package com.valberio.shop.module.mine.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CaptchaBean;
import com.valberio.shop.model.entity.ThirdBindReqBean;
import com.valberio.shop.model.entity.ThirdLoginResponseBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.BindPhoneContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View2> implements BindPhoneContract.Presenter {

    public BaseActivity activity;
    public ApiService api;

    /**
     * Set in attachViews; its open id goes into the bind request and its token is saved after
     * binding succeeds.
     */
    private ThirdLoginResponseBean loginResponse;

    public BindPhonePresenter(ApiService api) {
        this.api = api;
    }

    public void attachViews(ThirdLoginResponseBean loginResponse) {
        this.loginResponse = loginResponse;
        this.activity = view.getActivity();

        view.getPhoneInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input's action icon clears the typed number.
                view.getPhoneInput().setInputValue("");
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
                // The action icon is shown only while there is text to clear.
                view.getPhoneInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Next is enabled only at exactly 11 characters that also pass isValidMobile. Ten
                // digits, or 11 that fail the check, leave it grey and unclickable.
                if (s.length() == 11) {
                    if (StringUtils.isValidMobile(s.toString())) {
                        view.getNextButton().setBackgroundColor(activity.getResources().getColor(R.color.cr_333333));
                        view.getNextButton().setClickable(true);
                    } else {
                        view.getNextButton().setBackgroundColor(activity.getResources().getColor(R.color.cr_cccccc));
                        view.getNextButton().setClickable(false);
                    }
                } else {
                    view.getNextButton().setBackgroundColor(activity.getResources().getColor(R.color.cr_cccccc));
                    view.getNextButton().setClickable(false);
                }
            }
        });

        // Starts disabled until the watcher sees a valid number.
        view.getNextButton().setClickable(false);
    }

    public void setupToolbar() {
        activity.setupToolbar(view.getToolbar(), R.string.bind_mobile);
    }

    public void showCaptchaStep() {
        setupToolbar();
        view.getPhoneStepLayout().setVisibility(View.GONE);
        view.getCaptchaStepLayout().setVisibility(View.VISIBLE);
        String mobile = view.getPhoneInput().getInputValue();
        // The tip shows the number the code is being sent to.
        view.getTipText().setText(activity.getString(R.string.captcha_mobile_source_tip, mobile));
        // Focus is requested 100 ms later, after the captcha layout has been made visible, so the
        // pin input can take it.
        view.getTipText().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getPinInput().setFocusable(true);
                view.getPinInput().requestFocus();
                view.getPinInput().setFocusableInTouchMode(true);
            }
        }, 100);
        // The code request goes out last, after the captcha layout is on screen.
        sendCaptcha();
    }

    public void verifyCaptcha(CharSequence pin) {
        String phone = view.getPhoneInput().getInputValue();

        CaptchaBean data = new CaptchaBean();
        data.setTel(phone);
        data.setAuthCode(pin.toString());
        // Only the check runs here. On success both layouts are hidden and bindThirdAccount sends
        // the same phone and code again with the open id.
        addDisposable(api.checkAuthCode(data)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        view.getPhoneStepLayout().setVisibility(View.GONE);
                        view.getCaptchaStepLayout().setVisibility(View.GONE);
                        bindThirdAccount();
                    }
                }));
    }

    // 60 second countdown before the captcha can be requested again
    public void startCountdown() {
        // Ticks once a second for 60 ticks, numbered 0 to 59, with the first tick after one
        // second, delivered on the main thread.
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(60)
                .subscribeWith(new ErrorSubscriber(view) {
                    public void updateCountdown(Long aLong) {
                        // Tick n shows 60 - 1 - n seconds: tick 0 shows 59, tick 58 shows 1, and
                        // tick 59 restores the clickable resend text.
                        if (aLong >= 59) {
                            view.getResendText().setText(R.string.captcha_resend);
                            view.getResendText().setTextColor(activity.getResources().getColor(R.color.cr_333333));
                            view.getResendText().setClickable(true);
                        } else {
                            view.getResendText().setText(activity.getString(R.string.captcha_resend_time, 60 - 1 - aLong));
                            view.getResendText().setTextColor(activity.getResources().getColor(R.color.cr_cccccc));
                            view.getResendText().setClickable(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getResendText().setText(R.string.captcha_resend);
                        view.getResendText().setTextColor(activity.getResources().getColor(R.color.cr_333333));
                        view.getResendText().setClickable(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Interval ticks are Long values; the raw subscriber receives them as
                        // Object, hence the cast.
                        updateCountdown((Long) o);
                    }
                }));
    }

    public void sendCaptcha() {
        final String phone = view.getPhoneInput().getInputValue();
        // The countdown starts only once this request succeeds.
        addDisposable(api.getAuthCode(phone, -1)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        startCountdown();
                    }
                }));
    }

    public void showError(String error) {
        // Empty messages are ignored; otherwise the error is shown and the pin input is cleared so
        // a new code can be typed.
        if (!StringUtils.isEmpty(error)) {
            view.getErrorText().setText(error);
            view.getErrorText().setVisibility(View.VISIBLE);
            view.getPinInput().setText("");
        }
    }


    public void bindThirdAccount() {
        String phone = view.getPhoneInput().getInputValue();
        // The pin is read from the input again, not passed in from verifyCaptcha.
        String pin = view.getPinInput().getText().toString();
        ThirdBindReqBean bindAccount = new ThirdBindReqBean();
        bindAccount.setTel(phone);
        bindAccount.setAuthCode(pin);
        // Needs the loginResponse stored by attachViews.
        bindAccount.setOpenId(loginResponse.getOpenId());
        submitBind(bindAccount);
    }

    public void submitBind(ThirdBindReqBean bindAccount) {
        addDisposable(api.bindWeixin(bindAccount)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // The token is stored only when the login response has a non-empty one.
                        if (!StringUtils.isEmpty(loginResponse.getToken())) {
                            api.setToken(loginResponse.getToken());
                        }
                        ToastUtils.showSuccess(R.string.login_success);
                        // login state changed
                        RxBus.getInstance().post(new RxBusMessage(1018));
                        activity.finish();
                    }
                }));
    }
}
