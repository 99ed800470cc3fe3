/*
 * Builds the reseller-orders screen as a ViewPager of four order fragments, for statuses 0, 11, 21
 * and 31, with a fixed TabLayout whose tabs use a custom title view. Tabs and pages mirror each
 * other through two listeners: selecting a tab moves the pager, and a page change selects the
 * matching tab, so tab index i and fragment index i must describe the same status.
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
import com.valberio.shop.module.reseller.contract.ResellerRecordTabsContract;
import com.valberio.shop.module.reseller.ui.ResellerOrderFragment;

import java.util.ArrayList;

public class ResellerOrderTabPresenter extends BasePresenter<ResellerRecordTabsContract.View> implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ResellerRecordTabsContract.Presenter {
    private BaseActivity activity;
    private ViewPager pager;
    private TabLayout tabLayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public void init() {
        activity = view.getActivity();
        pager = view.getViewPager();
        tabLayout = view.getTabLayout();

        // The fragment order here must match the order of titles in reseller_order_type, since the
        // two are matched by index.
        fragments.add(ResellerOrderFragment.newInstance(0));
        fragments.add(ResellerOrderFragment.newInstance(11));
        fragments.add(ResellerOrderFragment.newInstance(21));
        fragments.add(ResellerOrderFragment.newInstance(31));
        OrderPagerAdapter adapter = new OrderPagerAdapter(activity.getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        String[] tabTitles = activity.getResources().getStringArray(R.array.reseller_order_type);
        // One tab is made per title, so the tab count follows the string array rather than the
        // fragment list.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            View tab = LayoutInflater.from(activity).inflate(R.layout.view_tab_reseller, null);
            // The inflated view has no parent, so layout params are set here to fill the tab's
            // width.
            tab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = tab.findViewById(R.id.title);
            title.setText(tabTitles[i]);
            tabLayout.getTabAt(i).setCustomView(tab);
        }

        // Listeners are attached only after all tabs are added, so the automatic selection of the
        // first added tab does not reach the pager.
        tabLayout.addOnTabSelectedListener(this);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
