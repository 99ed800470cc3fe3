package com.valberio.shop.module.mine.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithActionView;

/**
 * Contract for a screen with a login-name input, a password input, an error tip text and a next
 * button.
 */
public class PhoneInputContract {

    public interface View2 extends BaseView {
        Context getContext();
        CustomEditTextWithActionView getPasswordInput();
        CustomEditTextWithActionView getLoginNameInput();
        TextView getErrorTipText();
        View getNextButton();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void login();

        void showError(String errorMessage);

        void openForgetPwd();

        void updateLoginButton(CustomEditTextWithActionView view);
    }

}
