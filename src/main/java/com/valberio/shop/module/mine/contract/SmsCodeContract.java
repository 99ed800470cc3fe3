/*
 * Describes a login by SMS code in two steps: a mobile layout with a phone input and next button,
 * then a captcha layout with a source text, pin input, error tip and resend text. The presenter
 * switches to the captcha step, runs the resend countdown, logs in from the entered code or a
 * LoginRequestBean and shows errors.
 */
package com.valberio.shop.module.mine.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.model.entity.LoginRequestBean;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class SmsCodeContract {

    public interface View2 extends BaseView {
        Context getContext();
        View getCaptchaLayout();
        View getMobileLayout();
        View getNextButton();
        TextView getCaptchaMobileSourceText();
        CustomEditTextWithActionView getPhoneInput();
        CustomPinEntryEditText getPinInput();
        TextView getCaptchaErrorTipText();
        TextView getResendText();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void showCaptchaStep();

        void startCountdown();

        void loginWithCaptcha(CharSequence text);

        void login(LoginRequestBean loginRequestBean);

        void showError(String errorMessage);
    }

}
