package com.valberio.shop.module.order.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.base.BaseView;

public class FreeLoansContract {

    /**
     * View of the free-loans tip dialog: the tip and the value the presenter fills, plus the dialog
     * itself for dismissing.
     */
    public interface FreeLoansView extends BaseView {

        TextView getTipView();

        TextView getValueView();

        BaseDialogFragment getDialogFrag();
    }
}
