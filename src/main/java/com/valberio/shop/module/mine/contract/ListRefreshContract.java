/*
 * Exposes what a pull-to-refresh list screen needs: a loading view, an error view, the refresh
 * layout and a list that can load more, along with the host activity and a context. The presenter
 * interface adds nothing.
 */
package com.valberio.shop.module.mine.contract;

import android.content.Context;
import android.view.View;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.main.widget.HomePullRefreshLayout;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.widget.ErrorView;

public class ListRefreshContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
        View getLoadingView();
        ErrorView getErrorView();
        HomePullRefreshLayout getRefreshLayout();
        NormalMoreRecycler getListView();
        Context getContext();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
    }
}
