/*
 * Pairs the view and presenter interfaces of the purchasing center screen: the view exposes its
 * host activity, toolbar and refreshable list, and the presenter is typed to that view.
 */
package com.valberio.shop.module.center.contract;

import android.support.v7.widget.Toolbar;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public class CenterContract {
    public interface View2 extends BaseView {
        BaseActivity getContext();

        Toolbar getToolbar();

        CustomRecyclerView getRecyclerView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {

    }
}
