/*
 * Pairs a view exposing its list widget and hosting activity, and able to display a comment total,
 * with a presenter adding nothing to the base presenter.
 */
package com.valberio.shop.module.comment.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.widget.CustomRecyclerView;

public interface SkuCommentContract {
    interface View extends BaseView {
        CustomRecyclerView getListView();

        BaseActivity getActivity();

        public void showCommentCount(Integer count);
    }

    interface Presenter extends com.valberio.shop.module.base.Presenter<View> {
    }
}
