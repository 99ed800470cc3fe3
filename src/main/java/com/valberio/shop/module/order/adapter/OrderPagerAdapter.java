/*
 * Serves a caller-supplied list of fragments to a ViewPager: getItem returns the fragment at that
 * index and getCount the list size, while FragmentStatePagerAdapter destroys and restores
 * off-screen pages through the given FragmentManager.
 */
package com.valberio.shop.module.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        if (this.fragments != null){
            this.fragments.clear();
        }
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
}
