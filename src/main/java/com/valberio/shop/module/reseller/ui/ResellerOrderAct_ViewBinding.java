/*
 * Connects the order activity's toolbar, tab strip and pager fields to views found by id under the
 * given root, and clears them in unbind.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerOrderAct_ViewBinding implements Unbinder {
    private ResellerOrderAct target;

    @UiThread
    public ResellerOrderAct_ViewBinding(ResellerOrderAct target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is missing from the layout or
        // the view is not of the stated class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerOrderAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes any second unbind call throw at the
        // check above.
        this.target = null;

        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
