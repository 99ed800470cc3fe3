/*
 * Handles login by phone and password. initView sets up both fields, and the watcher on each field
 * calls updateLoginButton. login sends a password-type request; on success it stores the token and
 * posts bus message 1020. updateLoginButton reads both fields on every call, so typing in either
 * one re-checks the pair. openForgetPwd starts the reset screen through the context cached by
 * initView.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.LoginRequestBean;
import com.valberio.shop.model.entity.mine.LoginResponseBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.PhoneInputContract;
import com.valberio.shop.module.mine.ui.ForgetPwdAct;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomEditTextWithActionView;

/**
 * Password login. getLoginNameInput supplies the tel and getPasswordInput supplies the password, as
 * login and updateLoginButton read them.
 */
public class PwdLoginPresenter extends BasePresenter<PhoneInputContract.View2> implements PhoneInputContract.Presenter {

    /**
     * Used for the login call and to store the returned token.
     */
    private ApiService userRepository;
    /**
     * Filled by initView. updateLoginButton and openForgetPwd read it, so both throw if they run
     * before initView.
     */
    private Context context;

    public PwdLoginPresenter(ApiService userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Caches context and sets a numeric phone field and a masked text password field. The login
     * button starts unclickable because the watchers act only on changes.
     */
    public void initView() {
        context = view.getContext();
        view.getLoginNameInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        view.getPasswordInput().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        view.getLoginNameInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a field fires its watcher, which hides the clear icon and runs the
                // button check again.
                view.getLoginNameInput().setInputValue("");
            }
        });
        view.getPasswordInput().setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getPasswordInput().setInputValue("");
            }
        });

        view.getLoginNameInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes in the edited field so that only its own clear icon is toggled, while the
                // button state is worked out from both fields.
                updateLoginButton(view.getLoginNameInput());
            }
        });
        view.getPasswordInput().addInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton(view.getPasswordInput());
            }
        });

        view.getNextButton().setClickable(false);
    }

    @Override
    public void login() {
        // The getLoginNameInput value is sent as tel, and the getPasswordInput value as password.
        String phone = view.getLoginNameInput().getInputValue();
        String pwd = view.getPasswordInput().getInputValue();
        // Unlike the request in CaptchaLoginPresenter, this one carries a password instead of a
        // code.
        LoginRequestBean bean = new LoginRequestBean(1);
        bean.setTel(phone);
        bean.setPassword(pwd);
        addDisposable(userRepository.login(bean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<LoginResponseBean>(view) {
                    @Override
                    public void onNext(LoginResponseBean loginResponseBean) {
                        handleLogin(loginResponseBean);
                    }

                    private void handleLogin(LoginResponseBean bean) {
                        // An empty token is skipped, yet the toast and the bus message are still
                        // sent.
                        if (!StringUtils.isEmpty(bean.getToken())) {
                            userRepository.setToken(bean.getToken());
                        }
                        ToastUtils.show(R.string.login_success);
                        // ThirdLoginPresenter finishes its activity when it receives 1020.
                        RxBus.getInstance().post(new RxBusMessage(1020));
                    }
                }));
    }

    @Override
    public void showError(String errorMessage) {
        // Empty messages leave the view unchanged, including any earlier tip.
        if (StringUtils.isEmpty(errorMessage)) {
            return;
        }
        view.getErrorTipText().setText(errorMessage);
        view.getErrorTipText().setVisibility(View.VISIBLE);
    }

    @Override
    public void openForgetPwd() {
        // Uses the context cached in initView; called before initView, it throws a
        // NullPointerException.
        context.startActivity(new Intent(context, ForgetPwdAct.class));
    }

    @Override
    public void updateLoginButton(CustomEditTextWithActionView view) {
        // The parameter shadows the view field. This line uses the edited input, while the lines
        // below use this.view to read both fields.
        view.setIconVisibility(view.getInputValue().length() > 0 ? View.VISIBLE : View.GONE);
        String phone = this.view.getLoginNameInput().getInputValue();
        String pwd = this.view.getPasswordInput().getInputValue();
        // Checks lengths only: 11 phone characters and at least 6 password characters enable
        // login, so 11 and 5 stays grey. Unlike the code login screen, isMobileNumber is not
        // checked here.
        if (phone.length() == 11 && pwd.length() >= 6) {
            this.view.getNextButton().setBackgroundColor(context.getResources().getColor(R.color.cr_333333));
            this.view.getNextButton().setClickable(true);
        } else {
            this.view.getNextButton().setBackgroundColor(context.getResources().getColor(R.color.cr_cccccc));
            this.view.getNextButton().setClickable(false);
        }
    }
}
