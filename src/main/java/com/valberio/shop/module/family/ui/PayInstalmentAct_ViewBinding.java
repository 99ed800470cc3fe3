/*
 * Wires PayInstalmentAct's view fields to the views in its inflated layout by resource id, and
 * clears them again on unbind. Binding and unbinding are a one-time pair: each binding object
 * serves a single target, and a second unbind is rejected.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class PayInstalmentAct_ViewBinding implements Unbinder {
    private PayInstalmentAct target;

    @UiThread
    public PayInstalmentAct_ViewBinding(PayInstalmentAct target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the layout or the view is not
        // of the requested class, so a layout change that drops one of these ids surfaces
        // immediately rather than as a later null dereference.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tvProjectPrice, "field 'tvProjectPrice'", TextView.class);
        target.tvProjectUnit = Utils.findRequiredViewAsType(source, R.id.tvProjectUnit, "field 'tvProjectUnit'", TextView.class);
        target.tvInstallmentFlag = Utils.findRequiredViewAsType(source, R.id.tvInstallmentFlag, "field 'tvInstallmentFlag'", TextView.class);
        target.tvProjectProper = Utils.findRequiredViewAsType(source, R.id.tvProjectProper, "field 'tvProjectProper'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayInstalmentAct target = this.target;
        // Reading target into a local and checking it for null is what turns a repeated unbind
        // into an IllegalStateException instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing fields, so this object no longer
        // keeps the activity reachable.
        this.target = null;

        target.mToolbar = null;
        target.tvProjectName = null;
        target.tvProjectPrice = null;
        target.tvProjectUnit = null;
        target.tvInstallmentFlag = null;
        target.tvProjectProper = null;
        target.rvData = null;
    }
}
