/*
 * Contract for a record list page whose view supplies a context and the list widget; the presenter
 * interface adds no methods of its own.
 */
package com.valberio.shop.module.reseller.contract;

import android.content.Context;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerRecordListContract {

    public interface View extends BaseView {
        Context getContext();

        CustomRecyclerView getListView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
