/*
 * Binds StoreActivity's toolbar and recycler view from the given root, and throws if either is
 * missing or has the wrong type. unbind nulls both fields and throws if it is called again. No
 * listeners are attached, so unbind has nothing to detach.
 */
package com.valberio.shop.module.store.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class StoreActivity_ViewBinding implements Unbinder {
    private StoreActivity target;

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind hit the exception above.
        this.target = null;

        target.mToolbar = null;
        target.crvData = null;
    }
}
