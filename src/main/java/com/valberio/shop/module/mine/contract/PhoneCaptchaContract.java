package com.valberio.shop.module.mine.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.model.entity.CaptchaAndPwdBean;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

/**
 * Contract for a two-step phone and captcha flow. View2 provides the mobile, captcha and
 * new-password layouts plus the pin, tip and resend views that drive the captcha step.
 */
public class PhoneCaptchaContract {

    public interface View2 extends BaseView {

        Context getContext();

        View getMobileLayout();

        TextView getResetErrorTipText();

        View getCaptchaLayout();

        View getNewPasswordLayout();

        CustomEditTextWithActionView getPhoneInput();

        CustomEditTextWithActionView getNewPasswordInput();

        View getNextStepButton();

        View getFinalStepButton();

        TextView getCaptchaErrorTipText();

        CustomPinEntryEditText getPinInput();

        TextView getCaptchaMobileSourceText();

        TextView getResendText();

    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void showCaptchaStep();

        void resetPassword(CaptchaAndPwdBean captchaAndPwdBean);

        void showError(String errorMessage);

        void startCountdown();

        void submitReset();

        void updateButtonState(View view, boolean btnState);
    }
}
