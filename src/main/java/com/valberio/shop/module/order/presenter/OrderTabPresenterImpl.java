/*
 * Builds the order tab screen: five OrderListFragment pages in a ViewPager and one custom tab per
 * order_type string, kept in step both ways. Selecting a tab moves the pager; selecting a page
 * selects its tab and calls reload on that page's fragment. The selected tab's title is drawn
 * bold, and tab and page positions are shared, so the two counts must match.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Intent;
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
import com.valberio.shop.module.order.contract.OrderTabContract;
import com.valberio.shop.module.order.ui.OrderListFragment;

import java.util.ArrayList;

public class OrderTabPresenterImpl extends BasePresenter<OrderTabContract.OrderTabView> implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, OrderTabContract.OrderTabPresenter {

    private BaseActivity activity;
    /**
     * Created in the constructor and filled once in init; indices 0 to 4 are both page positions
     * and the values passed to newInstance.
     */
    private ArrayList<Fragment> fragments;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public OrderTabPresenterImpl() {
        fragments = new ArrayList<>();
    }

    public void init(Intent intent){
        activity = view.getHostActivity();
        viewPager = view.getViewPager();
        tabLayout = view.getTabLayout();

        // 准备好所有viewPager 需要的fragment
        fragments.add(OrderListFragment.newInstance(0));
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));

        OrderPagerAdapter adapter = new OrderPagerAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // tab
        // 等分模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        String[] titles = activity.getResources().getStringArray(R.array.order_type);
        for (int i = 0; i < titles.length; i++){
            // Each tab is added before getTabAt(i) sets its custom view, whose title TextView the
            // selection callbacks later find by R.id.title.
            tabLayout.addTab(tabLayout.newTab());
            View view = LayoutInflater.from(activity).inflate(R.layout.view_tab_category, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = (TextView)view.findViewById(R.id.title);
            title.setText(titles[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }

        // Listeners are added only after all tabs exist, so the automatic selection of the first
        // added tab fires no callback.
        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(this);

        // extra_type picks the starting tab, default 0. For 2, select fires onTabSelected, which
        // moves the pager and, through onPageSelected, reloads fragment 2. For 0 the tab is
        // already selected, so no reload happens and only the manual bolding below takes effect.
        int posititon = intent.getIntExtra("extra_type", 0);
        tabLayout.getTabAt(posititon).select();
        // 初始选中的标签加粗
        ((TextView) tabLayout.getTabAt(posititon).getCustomView().findViewById(R.id.title)).getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.title);
        // 选中字体加粗
        titleView.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.title);
        // 取消加粗
        titleView.getPaint().setFakeBoldText(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a tab that is already selected only reaches onTabReselected, so a page change
        // started by a tab tap does not loop back into setCurrentItem.
        tabLayout.getTabAt(position).select();
        ((OrderListFragment)fragments.get(position)).reload();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
