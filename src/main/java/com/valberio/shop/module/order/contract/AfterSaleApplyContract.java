/*
 * Declares the view and presenter pair for the after-sale application screen, whose presenter
 * reads the description, contact name and phone fields and updates the character-count text
 * through the view.
 */
package com.valberio.shop.module.order.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class AfterSaleApplyContract {

    public interface AfterSaleApplyView extends BaseView{

        BaseActivity getHostActivity();

        TextView getCountText();

        EditText getContentEdit();

        EditText getLinkmanEdit();

        EditText getTelEdit();

    }

    public interface AfterSaleApplyPresenter extends Presenter<AfterSaleApplyView>{

    }
}
