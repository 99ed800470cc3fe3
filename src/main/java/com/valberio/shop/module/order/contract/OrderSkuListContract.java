/*
 * Declares a view and presenter pair for an order SKU list, whose view supplies a Context and the
 * list widget to fill.
 */
package com.valberio.shop.module.order.contract;

import android.content.Context;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class OrderSkuListContract {

    public interface OrderSkuListView extends BaseView{

        Context getContext();

        CustomRecyclerView getRecyclerView();

    }

    public interface OrderSkuListPresenter extends Presenter<OrderSkuListView>{

    }
}
