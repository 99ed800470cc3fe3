/*
 * Looks up rvRecom in the fragment's view and stores it in the fragment, and unbind clears it
 * again. unbind may run only once.
 */
package com.valberio.shop.module.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class RecomProductFragment_ViewBinding implements Unbinder {

    private RecomProductFragment target;

    @UiThread
    public RecomProductFragment_ViewBinding(RecomProductFragment target, View source) {
        this.target = target;
        target.rvRecom = Utils.findRequiredViewAsType(source, R.id.rvRecom, "field 'rvRecom'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecomProductFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first one set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecom = null;
    }
}
