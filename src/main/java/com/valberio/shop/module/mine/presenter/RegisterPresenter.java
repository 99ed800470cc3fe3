/*
 * Runs a stepwise sign-up on the account-security view: invite code, then phone number and SMS
 * code, then the typed captcha, then registration. initView wires clear buttons and text watchers
 * that enable or disable the next-step view. Each network step calls the next method on success.
 * checkInviteCode shows the phone step, sendSmsCode shows the captcha step and starts a 60-second
 * resend countdown, verifyCaptcha calls register, and doRegister stores the token, posts bus code
 * 1016 and closes the activity. The invite-code, phone and captcha inputs on the view are the
 * shared state each step reads.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Flowable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CaptchaBean;
import com.valberio.shop.model.entity.mine.LoginResponseBean;
import com.valberio.shop.model.entity.RegisterReqBean;
import com.valberio.shop.model.entity.SMSCodeReqBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.AccountSecurityContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Registration flow on the account-security view. Steps: check the invite code, send the SMS
 * code, verify the captcha, then register.
 */
public class RegisterPresenter extends BasePresenter<AccountSecurityContract.View2> implements AccountSecurityContract.Presenter {

    /**
     * Both fields are public. apiService is set only by the constructor. activity is captured in
     * initView, and every later step reads resources or intents from it, so initView must run
     * first.
     */
    public ApiService apiService;
    public BaseActivity activity;

    public RegisterPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void initView() {
        activity = view.getActivity();
        // The phone input accepts numbers only.
        view.getMobileInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The action icon on each input clears that input. The watchers below show the icon only
        // while the field has text.
        view.getInviteCodeInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getInviteCodeInput().setInputValue("");
            }
        });
        view.getMobileInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getMobileInput().setInputValue("");
            }
        });
        view.getInviteCodeInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // In the invite code field, any text enables next step and an empty field disables it.
            @Override
            public void afterTextChanged(Editable s) {
                view.getInviteCodeInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    view.getNextStepView().setBackgroundColor(activity.getResources().getColor(R.color.cr_333333));
                    view.getNextStepView().setClickable(true);
                } else {
                    view.getNextStepView().setBackgroundColor(activity.getResources().getColor(R.color.cr_cccccc));
                    view.getNextStepView().setClickable(false);
                }
            }
        });
        view.getMobileInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                view.getMobileInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // In the phone field, next step is enabled only for exactly 11 characters that pass
                // isPhoneNumber. Every other length disables it.
                if (s.length() == 11) {
                    if (StringUtils.isPhoneNumber(s.toString())) {
                        view.getNextStepView().setBackgroundColor(activity.getResources().getColor(R.color.cr_333333));
                        view.getNextStepView().setClickable(true);
                    } else {
                        view.getNextStepView().setBackgroundColor(activity.getResources().getColor(R.color.cr_cccccc));
                        view.getNextStepView().setClickable(false);
                    }
                } else {
                    view.getNextStepView().setBackgroundColor(activity.getResources().getColor(R.color.cr_cccccc));
                    view.getNextStepView().setClickable(false);
                }
            }
        });
        view.getPinInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int begin, int before, int count) {
                // An error shown by showError in the captcha error tip is hidden on the next edit,
                // unless the text passes isPhoneNumber.
                if (!StringUtils.isPhoneNumber(charSequence) && view.getCaptchaErrorTipText().getVisibility() == View.VISIBLE) {
                    view.getCaptchaErrorTipText().setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Next step starts disabled until one of the watchers enables it.
        view.getNextStepView().setClickable(false);
    }

    /**
     * The typed code is sent unchanged. Only a successful response moves on, and failures are
     * handled by ErrorSubscriber.
     */
    public void checkInviteCode() {
        String inviteCode = view.getInviteCodeInput().getInputValue();
        io.reactivex.disposables.Disposable disposable = apiService.checkInvitationCode(inviteCode)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object category) {
                        // Success moves to the phone step, where next step is disabled again until
                        // the phone watcher sees a valid 11-character number.
                        showRegisterStep();
                    }
                });
        addDisposable(disposable);
    }

    public void sendSmsCode() {
        String mobile = view.getMobileInput().getInputValue();
        String inviteCode = view.getInviteCodeInput().getInputValue();
        SMSCodeReqBean codeReqBean = new SMSCodeReqBean(1);
        // The mobile is checked before the invite code, so with both empty only the mobile message
        // shows and nothing is sent.
        if (StringUtils.isEmpty(mobile)) {
            view.showMessage(R.string.alert_error_mobile);
            return;
        } else {
            codeReqBean.setTel(mobile);
        }
        if (StringUtils.isEmpty(inviteCode)) {
            view.showMessage(R.string.alert_error_inviteCode);
            return;
        } else {
            codeReqBean.setInvitationCode(inviteCode);
        }
        io.reactivex.disposables.Disposable disposable = apiService.sendVerificationCode(codeReqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object category) {
                        showCaptchaStep();
                    }
                });
        addDisposable(disposable);
    }

    public void showRegisterStep() {
        view.getLoginView().setVisibility(View.GONE);
        // The invite layout is hidden but its input keeps its value, which sendSmsCode and
        // register still read.
        view.getInviteCodeLayout().setVisibility(View.GONE);
        view.getMobileLayout().setVisibility(View.VISIBLE);
        view.getNextStepView().setClickable(false);
    }

    public void showCaptchaStep() {
        view.getLoginView().setVisibility(View.GONE);
        view.getMobileLayout().setVisibility(View.GONE);
        // Hiding the mobile and invite layouts makes showError route messages to the captcha tip
        // from here on.
        view.getActionLayout().setVisibility(View.GONE);
        view.getCaptchaLayout().setVisibility(View.VISIBLE);
        String phone = view.getMobileInput().getInputValue();
        // The tip text includes the phone number read from the mobile input at this moment.
        view.getCaptchaMobileSourceText().setText(activity.getString(R.string.captcha_mobile_source_tip, phone));
        // Focus moves to the captcha input 100 ms after the layout switch, through the view's
        // message queue, instead of immediately.
        view.getCaptchaMobileSourceText().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getPinInput().setFocusable(true);
                view.getPinInput().requestFocus();
                view.getPinInput().setFocusableInTouchMode(true);
            }
        }, 100L);
        startCountdown();
    }

    /**
     * Sends the phone from the phone step with the given text as the auth code. On success it
     * calls register, which reads the captcha again from the pin input rather than using s.
     */
    public void verifyCaptcha(CharSequence s) {
        String phone = view.getMobileInput().getInputValue();
        CaptchaBean captchaBean = new CaptchaBean();
        captchaBean.setTel(phone);
        captchaBean.setAuthCode(s.toString());
        io.reactivex.disposables.Disposable disposable = apiService.checkAuthCode(captchaBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object category) {
                        register();
                    }
                });
        addDisposable(disposable);
    }

    public void startCountdown() {
        // Emits ticks 0 to 59 one second apart, the first after one second. Tick i shows 59 - i
        // seconds, so tick 0 shows 59 and tick 58 shows 1. Tick 59, about 60 s after the start,
        // restores the resend text, colour and click. The disposable is kept by the base presenter
        // through addDisposable.
        io.reactivex.disposables.Disposable disposable = Flowable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(60L)
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object object) {
                        handleTick((Long) object);
                    }

                    public void handleTick(Long i) {
                        if(i >= 59) {
                            view.getResendCaptchaText().setText(R.string.captcha_resend);
                            view.getResendCaptchaText().setTextColor(activity.getResources().getColor(R.color.cr_333333));
                            view.getResendCaptchaText().setClickable(true);
                        } else {
                            view.getResendCaptchaText().setText(activity.getString(R.string.captcha_resend_time, 59L - i));
                            view.getResendCaptchaText().setTextColor(activity.getResources().getColor(R.color.cr_cccccc));
                            view.getResendCaptchaText().setClickable(false);
                        }
                    }

                    // If the timer fails, the resend view is unlocked at once, the same as at the
                    // last tick.
                    @Override
                    public void onError(Throwable e) {
                        view.getResendCaptchaText().setText(R.string.captcha_resend);
                        view.getResendCaptchaText().setTextColor(activity.getResources().getColor(R.color.cr_333333));
                        view.getResendCaptchaText().setClickable(true);
                    }
                });
        addDisposable(disposable);
    }

    public void requestCaptcha() {
        String phone = view.getMobileInput().getInputValue();
        // On this resend path only a successful request restarts the countdown. A failed one
        // leaves the resend view as it was.
        io.reactivex.disposables.Disposable disposable = apiService.getAuthCode(phone, 1)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object t) {
                        startCountdown();
                    }
                });
        addDisposable(disposable);
    }

    public void register() {
        String phone = view.getMobileInput().getInputValue();
        // The captcha is read from the pin input at call time, so it must still hold the code that
        // verifyCaptcha checked.
        String captcha = view.getPinInput().getText().toString();
        String invitationCode = view.getInviteCodeInput().getInputValue();
        RegisterReqBean bean = new RegisterReqBean();
        bean.setTel(phone);
        bean.setInvitationCode(invitationCode);
        bean.setAuthCode(captcha);
        // An openId passed to this activity under extra_string is added to the request when it is
        // non-empty. Otherwise the request carries only the phone, invite code and captcha.
        final String openId = activity.getIntent().getStringExtra("extra_string");
        if (!StringUtils.isEmpty(openId)) {
            bean.setOpenId(openId);
        }
        doRegister(bean);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10003 with RESULT_OK is handled. The scan text must be a JSON object
        // whose invitationCode field fills the invite input; an object without that field changes
        // nothing. A null intent or scan text, or text that is not a JSON object, throws inside
        // the try and shows the invalid-QR message.
        if (10003 == requestCode && BaseActivity.RESULT_OK == resultCode) {
            try {
                String scanResult = data.getStringExtra("extra_string");
                JsonObject obj = new JsonParser().parse(scanResult).getAsJsonObject();
                JsonElement element = obj.get("invitationCode");
                if (null != element) {
                    view.getInviteCodeInput().setInputValue(element.getAsString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                view.showMessage(R.string.alert_invalid_qrcode);
            }
        }
    }

    public void doRegister(RegisterReqBean bean) {
        io.reactivex.disposables.Disposable disposable = apiService.register(bean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<LoginResponseBean>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object object) {
                        handleLogin((LoginResponseBean) object);
                    }

                    public void handleLogin(LoginResponseBean loginResponseBean) {
                        // The token is stored only when non-empty. Success is reported, bus code
                        // 1016 is posted, and the activity finishes in either case.
                        if (!StringUtils.isEmpty(loginResponseBean.getToken())) {
                            apiService.setToken(loginResponseBean.getToken());
                        }
                        ToastUtils.showSuccess(R.string.register_success);
                        RxBus.getInstance().post(new RxBusMessage(1016));
                        activity.finish();
                    }

                });
        addDisposable(disposable);
    }

    /**
     * Error placement depends on the visible step. With the mobile or invite-code layout visible,
     * the message goes to the error tip text. With the captcha layout visible, it goes to the
     * captcha error tip text and the typed captcha is cleared. An empty message, or none of these
     * layouts visible, shows nothing.
     */
    public void showError(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            if (view.getMobileLayout().getVisibility() == View.VISIBLE || view.getInviteCodeLayout().getVisibility() == View.VISIBLE) {
                view.getErrorTipText().setText(msg);
                view.getErrorTipText().setVisibility(View.VISIBLE);
            } else if (view.getCaptchaLayout().getVisibility() == View.VISIBLE) {
                view.getCaptchaErrorTipText().setText(msg);
                view.getCaptchaErrorTipText().setVisibility(View.VISIBLE);
                view.getPinInput().setText("");
            }
        }
    }

}
