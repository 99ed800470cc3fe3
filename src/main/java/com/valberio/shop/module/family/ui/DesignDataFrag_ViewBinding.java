/*
 * Binds the fragment's single RecyclerView field from the given view tree and clears it on unbind,
 * which throws if it is called a second time.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class DesignDataFrag_ViewBinding implements Unbinder {
    private DesignDataFrag target;

    @UiThread
    public DesignDataFrag_ViewBinding(DesignDataFrag target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.rvModuleData = Utils.findRequiredViewAsType(source, R.id.rvModuleData, "field 'rvModuleData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DesignDataFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field is cleared, so any later unbind hits the check above.
        this.target = null;

        target.rvModuleData = null;
    }
}
