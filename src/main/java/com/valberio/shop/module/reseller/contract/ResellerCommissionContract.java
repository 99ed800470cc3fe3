/*
 * Contract for the commission screen, whose view exposes its host activity, a tab strip and a view
 * pager; the presenter type declares no methods of its own.
 */
package com.valberio.shop.module.reseller.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public class ResellerCommissionContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        TabLayout getTabLayout();

        ViewPager getViewPager();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
