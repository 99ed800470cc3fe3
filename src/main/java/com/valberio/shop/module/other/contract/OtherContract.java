/*
 * Groups the splash screen's view and presenter interfaces: the view hands over its activity and
 * can move on to the main screen.
 */
package com.valberio.shop.module.other.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OtherContract {

    public interface SplashView extends BaseView {
        BaseActivity getActivity();

        void navigateToMain();
    }

    public interface OtherPresenter extends Presenter<SplashView> {

    }
}
