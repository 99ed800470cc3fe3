package com.valberio.shop.module.mine.contract;

import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

/**
 * Contract for the registration screen. View2 exposes the login view, the invite-code, mobile,
 * captcha and action layouts, the invite-code, mobile and pin inputs, the next-step view and the
 * captcha tip, error tip and resend texts.
 */
public class AccountSecurityContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();

        TextView getErrorTipText();

        TextView getCaptchaErrorTipText();

        TextView getResendCaptchaText();

        CustomPinEntryEditText getPinInput();

        CustomEditTextWithActionView getInviteCodeInput();

        CustomEditTextWithActionView getMobileInput();

        View getCaptchaLayout();

        View getNextStepView();

        TextView getCaptchaMobileSourceText();

        View getInviteCodeLayout();

        View getLoginView();

        View getMobileLayout();

        View getActionLayout();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
