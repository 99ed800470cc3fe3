/*
 * Lets the address list presenter reach the host activity, the toolbar it titles and the
 * refreshable recycler list that shows the addresses. The presenter declares no extra methods.
 */
package com.valberio.shop.module.mine.contract;

import android.support.v7.widget.Toolbar;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class AddressListContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
        Toolbar getToolbar();
        CustomRecyclerView getAddressList();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
