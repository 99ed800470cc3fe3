/*
 * Describes a two-step phone binding screen. The phone step has a phone input and next button, and
 * the captcha step has a tip text, pin input, error text and resend text, plus the toolbar and
 * host activity. The presenter adds no methods of its own.
 */
package com.valberio.shop.module.mine.contract;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class BindPhoneContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();

        Toolbar getToolbar();

        View getPhoneStepLayout();

        CustomEditTextWithActionView getPhoneInput();

        View getNextButton();

        View getCaptchaStepLayout();

        TextView getTipText();

        CustomPinEntryEditText getPinInput();

        TextView getErrorText();

        TextView getResendText();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
