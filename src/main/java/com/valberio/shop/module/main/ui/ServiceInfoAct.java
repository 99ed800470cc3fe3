/*
 * Service information screen: four pages in a ViewPager, one ServiceInfoFragment per page type 0
 * to 3, under a fixed TabLayout. The starting page comes from the int extra "extra_id", or 0 when
 * it is absent. Tabs use custom views whose clicks move the pager, and scrolling the pager selects
 * the matching tab, so the two stay in step.
 */
package com.valberio.shop.module.main.ui;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 服务说明
 * @package com.valberio.shop.module.main.ui###ServiceInfoAct
 */
public class ServiceInfoAct extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.table_layout)
    TabLayout viewTable;
    @BindView(R.id.vpMain)
    ViewPager vpMain;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab last chosen by a click.
     */
    private int currentPage = 0;

    private Handler tabHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewTable.getTabAt(currentPage).select();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.service);
        // Pages are built only when an intent is present; without one the pager stays empty.
        if (getIntent() != null) {
            setupPages(getIntent().getIntExtra("extra_id", 0));
        }
    }

    /**
     * position must be 0 to 3: getTabAt returns null outside that range, and select() would then
     * throw.
     */
    private void setupPages(int position) {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.service_pro));
        titles.add(getString(R.string.service_distribution));
        titles.add(getString(R.string.service_exchange));
        titles.add(getString(R.string.service_aftersale));

        // Each fragment's type equals its title's index, so tab i, page i and type i all describe
        // the same service.
        fragments.add(new ServiceInfoFragment(0));
        fragments.add(new ServiceInfoFragment(1));
        fragments.add(new ServiceInfoFragment(2));
        fragments.add(new ServiceInfoFragment(3));

        addTabs(titles);
        vpMain.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
        // The pager does not restore its own saved page, so the starting page always comes from
        // position.
        vpMain.setSaveFromParentEnabled(false);
        vpMain.addOnPageChangeListener(this);
        viewTable.getTabAt(position).select();
        vpMain.setCurrentItem(position);
    }

    private void addTabs(List<String> tabs) {
        viewTable.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are removed first so that a repeated call does not add a second set.
        viewTable.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            viewTable.addTab(viewTable.newTab());
            // Each tab gets a custom view tagged with its index; the click handler reads the tag
            // back to find the page, e.g. the third tab carries 2 and opens page 2.
            View view = LayoutInflater.from(activity).inflate(R.layout.view_tab_category, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.title)).setText(tabs.get(i));
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPage = (int) v.getTag();
                    vpMain.setCurrentItem(currentPage);
                }
            });
            viewTable.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e(tag, "onPageScrolled: ----------->" + position);
        // Selects the tab of the first visible page on every scroll step, so a swipe moves the tab
        // indicator without a click.
        viewTable.getTabAt(position).select();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
