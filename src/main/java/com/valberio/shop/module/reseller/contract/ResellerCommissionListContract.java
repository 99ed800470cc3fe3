/*
 * Contract for a commission list page: the view supplies a context and the refreshable list
 * widget, and the presenter adds no methods.
 */
package com.valberio.shop.module.reseller.contract;

import android.content.Context;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerCommissionListContract {

    public interface View extends BaseView {
        Context getContext();

        CustomRecyclerView getListView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
