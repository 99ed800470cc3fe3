/*
 * View and presenter interfaces for the order result screen; OrderResultPresenter sets up the
 * toolbar through getActivity and fills the icon, title and info views.
 */
package com.valberio.shop.module.cart.view;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OrderResultContract {

    public interface OrderResultContractView extends BaseView {

        Toolbar getToolbar();
        ImageView getResultIcon();
        TextView getResultTitle();
        /**
         * Filled only for the order-submitted result.
         */
        TextView getResultInfo();

        BaseActivity getActivity();

    }

    public interface OrderResultContractPresenter extends Presenter<OrderResultContractView> {

    }

}
