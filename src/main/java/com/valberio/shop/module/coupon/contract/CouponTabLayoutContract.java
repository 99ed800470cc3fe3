/*
 * Pairs the coupon tab screen's view, which supplies its host activity, TabLayout and ViewPager,
 * with its presenter; CouponTabPresenter implements the presenter side and keeps the two widgets
 * in step.
 */
package com.valberio.shop.module.coupon.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public class CouponTabLayoutContract {
  public interface View2 extends BaseView {
    BaseActivity getHostActivity();

    TabLayout getTabLayout();

    ViewPager getViewPager();
  }

  public interface Presenter extends com.valberio.shop.module.base.Presenter<View2> {

  }
}
