package com.valberio.shop.module.order.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.module.base.BaseView;

public class OrderReceivedContract {

    /**
     * View of the order-received dialog: the tip, the second tip line and the confirm button,
     * filled by the presenter, plus the dialog itself for dismissing.
     */
    public interface OrderReceivedView extends BaseView {

        TextView getTipView();

        TextView getTipExView();

        TextView getConfirmView();

        BaseDialogFragment getBaseView();
    }
}
