package com.valberio.shop.module.mine.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.model.entity.CaptchaAndPwdBean;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

/**
 * Contract for a two-step phone and captcha flow. View2 provides first- and second-step layouts
 * plus the pin, error and resend views that drive the captcha step.
 */
public class PhoneCaptchaContract {

    public interface View2 extends BaseView {

        Context getContext();

        View getHeaderView();

        TextView getTitleText();

        View getFirstStepLayout();

        View getSecondStepLayout();

        CustomEditTextWithActionView getPhoneInput();

        CustomEditTextWithActionView getAccountInput();

        View getSubmitButton();

        View getCancelView();

        TextView getTipText();

        CustomPinEntryEditText getPinInput();

        TextView getErrorText();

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
