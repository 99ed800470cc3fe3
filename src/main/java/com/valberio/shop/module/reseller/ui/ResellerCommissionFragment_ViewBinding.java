/*
 * Links the commission fragment's recycler view field to the view with that id in the fragment's
 * layout, and clears the link on unbind.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerCommissionFragment_ViewBinding implements Unbinder {
    private ResellerCommissionFragment target;

    @UiThread
    public ResellerCommissionFragment_ViewBinding(ResellerCommissionFragment target, View source) {
        this.target = target;

        // Fails at once, naming the field in the message, if the layout lacks this id or the view
        // found is not a CustomRecyclerView.
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerCommissionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind throw instead of silently clearing an already
        // cleared field.
        this.target = null;

        target.mCustomRecyclerView = null;
    }
}
