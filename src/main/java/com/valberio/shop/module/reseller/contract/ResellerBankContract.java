/*
 * Declares the contract for the bank details form: the view exposes its host activity and four
 * delete-capable inputs for bank name, account, address and cardholder, and the presenter adds
 * nothing to the base presenter.
 */
package com.valberio.shop.module.reseller.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerBankContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        CustomEditTextWithDeleteView getBankNameInput();

        CustomEditTextWithDeleteView getBankAccountInput();

        CustomEditTextWithDeleteView getBankAddressInput();

        CustomEditTextWithDeleteView getBankCardholderInput();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
