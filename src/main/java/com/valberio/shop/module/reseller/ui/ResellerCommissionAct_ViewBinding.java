/*
 * Connects the commission activity's toolbar, tab strip and pager fields to views found by id
 * under the given root view, and clears them again in unbind. Each lookup fails at once if the
 * view is missing or of the wrong class.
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

public class ResellerCommissionAct_ViewBinding implements Unbinder {
    private ResellerCommissionAct target;

    @UiThread
    public ResellerCommissionAct_ViewBinding(ResellerCommissionAct target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message, so a missing id or a wrong view
        // class points straight at the field that could not be filled.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerCommissionAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields are cleared means a second unbind call hits the null
        // check above and throws instead of clearing the fields twice.
        this.target = null;

        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
