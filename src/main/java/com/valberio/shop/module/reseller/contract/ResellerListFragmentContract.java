/*
 * Contract for a list shown inside a fragment: the view returns its fragment and list widget, and
 * the presenter declares no methods.
 */
package com.valberio.shop.module.reseller.contract;

import android.support.v4.app.Fragment;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerListFragmentContract {

    public interface View extends BaseView {
        Fragment getFragment();

        CustomRecyclerView getListView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
