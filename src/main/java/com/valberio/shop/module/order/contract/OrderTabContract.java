/*
 * Declares the view and presenter pair for the tabbed order screen; the view supplies its host
 * activity, the TabLayout and the ViewPager that the presenter keeps in step.
 */
package com.valberio.shop.module.order.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class OrderTabContract {

    public interface OrderTabView extends BaseView{

        BaseActivity getHostActivity();

        TabLayout getTabLayout();

        ViewPager getViewPager();

    }

    public interface OrderTabPresenter extends Presenter<OrderTabView>{

    }
}
