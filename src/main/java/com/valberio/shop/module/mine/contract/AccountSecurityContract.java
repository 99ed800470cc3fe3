package com.valberio.shop.module.mine.contract;

import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.widget.CustomPinEntryEditText;

/**
 * Contract for the account security screen. View2 exposes the password inputs, a pin confirm
 * input, and rows for phone, save, password, pay password, WeChat and Alipay.
 */
public class AccountSecurityContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();

        TextView getTitleText();

        TextView getHintText();

        TextView getErrorText();

        CustomPinEntryEditText getConfirmInput();

        CustomEditTextWithActionView getOldPasswordInput();

        CustomEditTextWithActionView getNewPasswordInput();

        View getPhoneRow();

        View getSaveRow();

        TextView getPasswordHint();

        View getPayPasswordRow();

        View getPasswordRow();

        View getWechatRow();

        View getAlipayRow();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
