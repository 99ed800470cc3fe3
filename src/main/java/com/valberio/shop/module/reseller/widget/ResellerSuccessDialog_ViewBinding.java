/*
 * Fills the success dialog's read button and four tip fields from views under a root view, and
 * clears them again on unbind. No click listeners are attached here, because the dialog sets its
 * own on the read button.
 */
package com.valberio.shop.module.reseller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerSuccessDialog_ViewBinding implements Unbinder {
    private ResellerSuccessDialog target;

    @UiThread
    public ResellerSuccessDialog_ViewBinding(ResellerSuccessDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view is
        // not a TextView.
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
        target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tvTips3, "field 'tvTips3'", TextView.class);
        target.tvTips4 = Utils.findRequiredViewAsType(source, R.id.tvTips4, "field 'tvTips4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw instead of repeating the clearing.
        this.target = null;

        target.tvRead = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.tvTips3 = null;
        target.tvTips4 = null;
    }
}
