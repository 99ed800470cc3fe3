/*
 * Declares the view and presenter pair for the after-sale record list, where the view hands the
 * presenter its host activity and the refreshable list widget to fill.
 */
package com.valberio.shop.module.order.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class AfterSaleListContract {

    public interface AfterSaleListView extends BaseView{

        BaseActivity getHostActivity();

        CustomRecyclerView getRecyclerView();

    }

    public interface AfterSaleListPresenter extends Presenter<AfterSaleListView>{

    }
}
