/*
 * Looks up ServiceInfoAct's toolbar, tab strip and pager from the root view and sets them to null
 * on unbind. The lookups are required, so a missing id or a view of another type throws during
 * binding. A second unbind call throws instead of clearing again.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ServiceInfoAct_ViewBinding implements Unbinder {
    private ServiceInfoAct target;

    @UiThread
    public ServiceInfoAct_ViewBinding(ServiceInfoAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.viewTable = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'viewTable'", TabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, which is what makes the repeat check work.
        this.target = null;

        target.mToolbar = null;
        target.viewTable = null;
        target.vpMain = null;
    }
}
