/*
 * Builds a three-page coupon screen and keeps its TabLayout and ViewPager in step both ways.
 * Selecting a tab moves the pager and bolds that tab's title; swiping to a page selects the
 * matching tab and calls refreshData on that page's CouponListFragment. Tab titles come from the
 * coupon_type string array and are later replaced whole by RxBus messages 1029, 1030 and 1031 for
 * tabs 0, 1 and 2.
 */
package com.valberio.shop.module.coupon.presenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.coupon.contract.CouponTabLayoutContract;
import com.valberio.shop.module.coupon.ui.CouponListFragment;
import com.valberio.shop.module.order.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponTabPresenter extends BasePresenter<CouponTabLayoutContract.View2>
    implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
    CouponTabLayoutContract.Presenter {

  private BaseActivity activity;
  private ViewPager viewPager;
  private TabLayout tabLayout;
  /**
   * Pages in tab order; onPageSelected reads them by the same index and casts each to
   * CouponListFragment.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Title views in tab order, filled by init and written by the bus handler.
   */
  private List<TextView> titleViews = new ArrayList<>();

  /**
   * Needs the tab's custom view with an R.id.title TextView, which init sets on every tab before
   * attaching this listener.
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    viewPager.setCurrentItem(tab.getPosition());
    TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.title);
    titleView.getPaint().setFakeBoldText(true);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.title);
    titleView.getPaint().setFakeBoldText(false);
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Selecting the tab here calls back onTabSelected, whose setCurrentItem targets the page already
   * showing.
   */
  @Override
  public void onPageSelected(int position) {
    tabLayout.getTabAt(position).select();
    CouponListFragment fragment = (CouponListFragment) fragments.get(position);
    fragment.refreshData();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  public void init(Intent intent) {
    activity = view.getHostActivity();
    viewPager = view.getViewPager();
    tabLayout = view.getTabLayout();
    registerTitleBus();
    // The three pages are created with 1, 2 and 21.
    fragments.add(CouponListFragment.newInstance(1));
    fragments.add(CouponListFragment.newInstance(2));
    fragments.add(CouponListFragment.newInstance(21));

    OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(activity.getSupportFragmentManager(),
        fragments);
    // A limit of 2 keeps both other pages alive beside the current one, so all three fragments
    // stay created.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);

    String[] tabTitles = activity.getResources().getStringArray(R.array.coupon_type);
    titleViews.clear();
    for (int i = 0; i < tabTitles.length; i++) {
      tabLayout.addTab(tabLayout.newTab());
      View customView = LayoutInflater.from(activity).inflate(R.layout.view_tab_category, null);
      customView.setLayoutParams(
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView titleView = (TextView) customView.findViewById(R.id.title);
      // Each title is a format string, first filled with the number 0.
      titleView.setText(String.format(tabTitles[i], 0));
      titleViews.add(titleView);
      tabLayout.getTabAt(i).setCustomView(customView);
    }

    // Listeners attach after the tabs are built. The first addTab already selected tab 0, so
    // select() only reselects it; onTabSelected is called directly to sync the pager and bold the
    // first title.
    tabLayout.addOnTabSelectedListener(this);
    viewPager.addOnPageChangeListener(this);
    tabLayout.getTabAt(0).select();
    onTabSelected(tabLayout.getTabAt(0));
  }

  public void registerTitleBus() {
    // Indexes 0 to 2 are read, so the coupon_type array needs at least three entries for these
    // messages to land on a tab.
    subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
      @Override
      public void accept(RxBusMessage msg) {
        switch (msg.getRxBizCode()) {
          case 1029:
            titleViews.get(0).setText(msg.getSimpleSourceStr());
            break;
          case 1030:
            titleViews.get(1).setText(msg.getSimpleSourceStr());
            break;
          case 1031:
            titleViews.get(2).setText(msg.getSimpleSourceStr());
            break;
        }
      }
    });
  }
}
