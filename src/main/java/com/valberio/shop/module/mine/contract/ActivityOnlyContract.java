/*
 * Pairs a view that only supplies its hosting activity with a presenter that handles clicks by
 * view id, WeChat login and a progress indicator.
 */
package com.valberio.shop.module.mine.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public class ActivityOnlyContract {

    public interface View2 extends BaseView {
        BaseActivity getActivity();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {
        void onClick(int viewId);

        void loginByWechat();

        void showProgress();

        void dismissProgress();
    }

}
