/*
 * Sets up the two-tab commission screen, and initTabs must be called once after the view is
 * attached. It creates commission fragments for types 0 and 1, puts them in an OrderPagerAdapter,
 * and adds one custom tab per title in the string array. It then registers itself as a listener on
 * both the tab strip and the pager. These two callbacks keep them in step: selecting a tab moves
 * the pager, and swiping the pager selects the matching tab.
 */
package com.valberio.shop.module.reseller.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.order.adapter.OrderPagerAdapter;
import com.valberio.shop.module.reseller.contract.ResellerCommissionContract;
import com.valberio.shop.module.reseller.ui.ResellerCommissionFragment;

import java.util.ArrayList;

public class ResellerCommissionTabPresenter extends BasePresenter<ResellerCommissionContract.View>
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
        ResellerCommissionContract.Presenter {

    private BaseActivity activity;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * A fragment's position in this list is its pager page index and has to line up with the tab
     * at the same index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public void initTabs() {
        activity = view.getActivity();
        viewPager = view.getViewPager();
        tabLayout = view.getTabLayout();
        // add fragment to adapter
        fragments.add(ResellerCommissionFragment.newInstance(0));
        fragments.add(ResellerCommissionFragment.newInstance(1));
        OrderPagerAdapter adapter = new
                OrderPagerAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // set tab mode
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // init tabs
        String[] tabTitle = activity.getResources().getStringArray(R.array
                .reseller_commission_title);
        // Tabs are appended in order, so getTabAt(i) returns the tab just added, and each one gets
        // its own inflated view_tab_reseller layout holding the title at the same index.
        for (int i = 0; i < tabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            View tabView = LayoutInflater.from(activity).inflate(R.layout.view_tab_reseller, null);
            tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleView = tabView.findViewById(R.id.title);
            titleView.setText(tabTitle[i]);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        // set listener
        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager fires onPageSelected, which selects this tab again; since the tab is
        // already selected, the two callbacks do not keep calling each other.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes every page index has a tab, which holds while the title array has at least as
        // many entries as fragments.
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
