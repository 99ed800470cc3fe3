/*
 * Groups the contracts of a list screen: a presenter bound to ListUi, and a UI that exposes its
 * host activity and its RecyclerView.
 */
package com.valberio.shop.module.product.view;

import android.support.v7.widget.RecyclerView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class ListViews {

    public interface ListPageView extends Presenter<ListUi> {

    }

    public interface ListUi extends BaseView {
        BaseActivity getHostActivity();

        RecyclerView getRecyclerView();
    }
}
