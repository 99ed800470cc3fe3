package com.valberio.shop.module.reseller.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

/**
 * Home screen that exposes the empty-bank-card, draw-out, checking and failed layouts and three
 * text views. The presenter interface declares no methods of its own.
 */
public class ResellerHomeContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        android.view.View getBankCardEmptyLayout();

        android.view.View getDrawOutLayout();

        android.view.View getDrawOutCheckingLayout();

        android.view.View getDrawOutFailedLayout();

        TextView getBankNameView();

        TextView getBankAccountView();

        TextView getAmountView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
