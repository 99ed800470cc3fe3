/*
 * Declares the view and presenter pair for order details; the view exposes only its host activity
 * and the RecyclerView that the presenter fills with sections.
 */
package com.valberio.shop.module.order.contract;

import android.support.v7.widget.RecyclerView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OrderDetailContract {

    public interface OrderDetailView extends BaseView{

        BaseActivity getHostActivity();

        RecyclerView getOrderRecyclerView();

    }

    public interface OrderDetailPresenter extends Presenter<OrderDetailView>{

    }
}
