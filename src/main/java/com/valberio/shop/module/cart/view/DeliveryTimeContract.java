/*
 * View and presenter interfaces for the delivery time screen; DeliveryTimePresenter reads the
 * activity and the three text views from the view in initView.
 */
package com.valberio.shop.module.cart.view;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class DeliveryTimeContract {

    public interface DeliveryTimeContractView extends BaseView {

        BaseActivity getActivityWrapper();

        TextView getTimeTitleView();
        TextView getTimeValueView();
        TextView getTipsView();

    }

    public interface DeliveryTimeContractPresenter extends Presenter<DeliveryTimeContractView> {

    }

}
