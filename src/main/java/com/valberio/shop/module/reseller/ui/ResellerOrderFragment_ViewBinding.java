/*
 * Links the order fragment's recycler view field to the view with that id in the fragment's
 * layout, and clears it on unbind.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerOrderFragment_ViewBinding implements Unbinder {
    private ResellerOrderFragment target;

    @UiThread
    public ResellerOrderFragment_ViewBinding(ResellerOrderFragment target, View source) {
        this.target = target;

        // Fails at once, naming the field, if the layout lacks this id or the view is not a
        // CustomRecyclerView.
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeated unbind throws rather than clearing an already
        // cleared field.
        this.target = null;

        target.mCustomRecyclerView = null;
    }
}
