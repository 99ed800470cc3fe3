/*
 * Binds a FilterDialog to its content view: it stores the filter list and the reset and confirm
 * buttons in the dialog's fields, and routes debounced clicks on relView to FilterDialog.onClick;
 * unbind, allowed once, clears those fields and the listener.
 */
package com.valberio.shop.module.search.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    private View relViewClickView;

    @UiThread
    public FilterDialog_ViewBinding(final FilterDialog target, View source) {
        this.target = target;

        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
        target.tvNotarize = Utils.findRequiredViewAsType(source, R.id.tvNotarize, "field 'tvNotarize'", TextView.class);
        View view;
        // relView has no field of its own, so this reference is the only handle unbind has to
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.relView, "method 'onClick'");
        relViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialog target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled
        // relViewClickView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvFilter = null;
        target.tvReset = null;
        target.tvNotarize = null;
        relViewClickView.setOnClickListener(null);
        relViewClickView = null;
    }
}
