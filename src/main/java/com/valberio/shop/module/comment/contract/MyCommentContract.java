/*
 * Pairs a view exposing its refreshable list widget and hosting activity with a presenter that
 * adds nothing to the base presenter.
 */
package com.valberio.shop.module.comment.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public interface MyCommentContract {
    interface View extends BaseView {
        CustomRecyclerView getListView();

        BaseActivity getActivity();
    }

    interface Presenter extends com.valberio.shop.module.base.Presenter<View> {
    }
}
