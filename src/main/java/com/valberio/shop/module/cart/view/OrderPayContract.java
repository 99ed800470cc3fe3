/*
 * View and presenter interfaces for the payment screen; OrderPayPresenter fills the four order
 * views in bindOrderInfo and writes the countdown view from code 1022 RxBus messages.
 */
package com.valberio.shop.module.cart.view;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OrderPayContract {

    public interface OrderPayContractView extends BaseView {

        BaseActivity getActivity();
        TextView getPriceView();
        TextView getShopNameView();
        TextView getOrderIdView();
        TextView getAmountView();

        TextView getCountdownView();


    }

    public interface OrderPayContractPresenter extends Presenter<OrderPayContractView> {

    }

}
