/*
 * Binds FamilyFrag's four view fields and routes clicks on the "more" text and the set_action view
 * to the fragment's onClick. A missing or mistyped id throws during construction. unbind clears
 * the target, the fields and both listeners, and throws if the binding is already cleared.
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

public class FamilyFrag_ViewBinding implements Unbinder {
    private FamilyFrag target;

    /**
     * set_action has no field on the fragment, so this reference is the only handle for removing
     * its listener.
     */
    private View setActionView;

    /**
     * Points to the same view as target.tvMore and is kept so the listener can still be removed
     * after that field is nulled.
     */
    private View tvMoreView;

    @UiThread
    public FamilyFrag_ViewBinding(final FamilyFrag target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvData'", RecyclerView.class);
        // These fields are plain View, so no type check is needed.
        target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        // Looked up once as a View and stored for the listener, then cast to TextView for the
        // field. The description names both uses, so an error message covers each.
        target.tvMore = Utils.castView(tvMoreView = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'"), R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Bound only for its click, with no field.
        setActionView = Utils.findRequiredView(source, R.id.set_action, "method 'onClick'");
        setActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.viewTitle = null;
        target.viewEmpty = null;
        target.tvMore = null;

        // Both listeners captured the fragment, so removing them drops the views' references to
        // it.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;

        setActionView.setOnClickListener(null);
        setActionView = null;
    }
}
