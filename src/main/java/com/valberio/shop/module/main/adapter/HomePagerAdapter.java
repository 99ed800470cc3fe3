/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with page order
 * and page count taken straight from the list given to the constructor.
 */
package com.valberio.shop.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or shorter than position, so the array is
        // never read out of range.
        return titles != null && titles.length > position ? titles[position] : "";
    }
}
