/*
 * Declares the contract between the reseller application form and its presenter: the view hands
 * out its host activity, six delete-capable text inputs, two ID card image views and the submit
 * button. The presenter type declares no methods beyond the base presenter, so the form logic
 * lives in the concrete presenter class.
 */
package com.valberio.shop.module.reseller.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerApplyContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        CustomEditTextWithDeleteView getNameInput();

        CustomEditTextWithDeleteView getOccupationInput();

        CustomEditTextWithDeleteView getPhoneInput();

        CustomEditTextWithDeleteView getEmailInput();

        CustomEditTextWithDeleteView getAddressInput();

        CustomEditTextWithDeleteView getIdNumberInput();

        ImageView getIdCardFrontView();

        ImageView getIdCardBackView();

        TextView getSubmitButton();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
