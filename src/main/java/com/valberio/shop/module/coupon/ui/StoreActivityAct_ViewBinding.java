/*
 * Looks up the toolbar and data list in a StoreActivityAct's layout and stores them on the
 * activity. unbind nulls both and throws if called twice. No listeners are attached.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class StoreActivityAct_ViewBinding implements Unbinder {
    private StoreActivityAct target;

    @UiThread
    public StoreActivityAct_ViewBinding(StoreActivityAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivityAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.mToolbar = null;
        target.crvData = null;
    }
}
