/*
 * Runs a two-step login by SMS code. initView sets up the phone field. showCaptchaStep switches to
 * the code layout and asks the server for a code. loginWithCaptcha sends the typed code, together
 * with the phone, as a login request. Each server call goes through applySchedulers and
 * extractData and is registered with addDisposable, and the resend countdown starts only after a
 * code request succeeds. context is filled only by initView, so initView must run before
 * showCaptchaStep or startCountdown.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Flowable;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.LoginRequestBean;
import com.valberio.shop.model.entity.mine.LoginResponseBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.SmsCodeContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class CaptchaLoginPresenter extends BasePresenter<SmsCodeContract.View2> implements SmsCodeContract.Presenter {

    /**
     * Backend used for the code request and the login call, and for storing the returned token.
     */
    private ApiService userRepository;
    /**
     * Set from the view in initView and null until then, so any color or string lookup made before
     * initView throws a NullPointerException.
     */
    private Context context;

    public CaptchaLoginPresenter(ApiService userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Caches context and limits the phone field to digits. It also leaves the next button
     * unclickable until the watcher enables it.
     */
    public void initView() {
        context = view.getContext();
        view.getPhoneInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        view.getPhoneInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action icon clears the number, and the watcher then hides the icon because
                // the text is now empty.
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
                // The clear icon shows only while there is text to clear.
                view.getPhoneInput().setIconVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Next is enabled only for exactly 11 characters that also pass isMobileNumber. 10
                // or 12 digits skip the check and stay grey and unclickable.
                if (s.length() == 11) {
                    if (StringUtils.isMobileNumber(s.toString())) {
                        view.getNextButton().setBackgroundColor(context.getResources().getColor(R.color.cr_333333));
                        view.getNextButton().setClickable(true);
                    } else {
                        view.getNextButton().setBackgroundColor(context.getResources().getColor(R.color.cr_cccccc));
                        view.getNextButton().setClickable(false);
                    }
                } else {
                    view.getNextButton().setBackgroundColor(context.getResources().getColor(R.color.cr_cccccc));
                    view.getNextButton().setClickable(false);
                }
            }
        });

        // Starts disabled because the watcher runs only on a text change, so an untouched empty
        // field never reaches the disable branch.
        view.getNextButton().setClickable(false);
    }

    @Override
    public void showCaptchaStep() {
        // Hides the phone step and shows the code step. The phone in the tip comes from the same
        // input that requestCaptcha reads.
        view.getMobileLayout().setVisibility(View.GONE);
        view.getCaptchaLayout().setVisibility(View.VISIBLE);
        String phone = view.getPhoneInput().getInputValue();
        view.getCaptchaMobileSourceText().setText(context.getString(R.string.captcha_mobile_source_tip, phone));
        // Focus moves to the pin input 100 ms later, after the captcha layout becomes visible.
        view.getCaptchaMobileSourceText().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getPinInput().setFocusable(true);
                view.getPinInput().requestFocus();
                view.getPinInput().setFocusableInTouchMode(true);
            }
        }, 100);
        // The code is requested at once. If the request fails, startCountdown is never called and
        // the resend text keeps its earlier state.
        requestCaptcha();
    }

    @Override
    public void startCountdown() {
        // Emits ticks 0 to 59, one per second, and observes them on the main thread because each
        // tick updates the resend text.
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
                        // Tick 0 shows 59 seconds left and tick 58 shows 1. Tick 59, the last one
                        // that take(60) lets through, turns the text back into a clickable resend
                        // prompt.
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
                        // If the timer fails, resend becomes available at once instead of staying
                        // locked.
                        view.getResendText().setText(R.string.captcha_resend);
                        view.getResendText().setTextColor(context.getResources().getColor(R.color.cr_333333));
                        view.getResendText().setClickable(true);
                    }
                }));
    }

    public void requestCaptcha() {
        String phone = view.getPhoneInput().getInputValue();
        // The phone is sent as typed, with no format check here, and startCountdown runs only on a
        // successful response.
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
    public void loginWithCaptcha(CharSequence text) {
        String phone = view.getPhoneInput().getInputValue();
        // Builds a code-type request from the current phone input and the given code text. text
        // must not be null, since toString is called on it.
        LoginRequestBean bean = new LoginRequestBean(2);
        bean.setTel(phone);
        bean.setAuthCode(text.toString());
        login(bean);
    }

    @Override
    public void login(LoginRequestBean loginRequestBean) {
        addDisposable(userRepository.login(loginRequestBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<LoginResponseBean>(view) {
                    @Override
                    public void onNext(LoginResponseBean loginResponseBean) {
                        handleLogin(loginResponseBean);
                    }

                    private void handleLogin(LoginResponseBean bean) {
                        // An empty token is not stored, but the success toast and the bus message
                        // are still sent.
                        if (!StringUtils.isEmpty(bean.getToken())) {
                            userRepository.setToken(bean.getToken());
                        }
                        ToastUtils.show(R.string.login_success);
                        // ThirdLoginPresenter finishes its activity on message 1020, so a
                        // successful login here closes that screen.
                        RxBus.getInstance().post(new RxBusMessage(1020));
                    }
                }));
    }

    @Override
    public void showError(String errorMessage) {
        // Empty messages are ignored, which leaves any earlier tip in place.
        if (StringUtils.isEmpty(errorMessage)) {
            return;
        }
        view.getCaptchaErrorTipText().setText(errorMessage);
        view.getCaptchaErrorTipText().setVisibility(View.VISIBLE);
        // Clears the code input so the user types a fresh code after a failure.
        view.getPinInput().setText("");
    }
}
