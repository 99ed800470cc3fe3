/*
 * Declares what the address edit screen exposes to its presenter: the host activity, a delete
 * button, name, mobile and detail inputs and a default-address check box. The presenter adds no
 * methods beyond the base presenter contract.
 */
package com.valberio.shop.module.mine.contract;

import android.view.View;
import android.widget.CheckBox;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class AddressEditContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
        View getDeleteButton();
        CustomEditTextWithDeleteView getNameInput();
        CustomEditTextWithDeleteView getMobileInput();
        CustomEditTextWithDeleteView getDetailInput();
        CheckBox getDefaultCheckBox();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
