/*
 * Connects SwitchoverDialog's list and add-text fields to views in its content layout, and routes
 * taps on the add text to the dialog's onClick. Unbind clears both fields and detaches the click
 * listener. A second unbind on the same object is rejected.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class SwitchoverDialog_ViewBinding implements Unbinder {
    private SwitchoverDialog target;

    private View tvAddView;

    @UiThread
    public SwitchoverDialog_ViewBinding(final SwitchoverDialog target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        View view;
        // The add text is looked up once as a plain View so the same reference can both fill the
        // field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        // Kept so unbind can remove the listener even after the target's field has been nulled.
        tvAddView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SwitchoverDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvAdd = null;

        // Removing the listener breaks the anonymous class's hold on the dialog through the
        // captured target.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
