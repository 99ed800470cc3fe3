/*
 * Attaches AcceptanceDialog's icon, button, title and content fields to the matching views found
 * in its layout, and nulls them on unbind. Every view is required, so a missing id or wrong type
 * fails at bind time. A second unbind throws.
 */
package com.valberio.shop.module.family.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class AcceptanceDialog_ViewBinding implements Unbinder {
    private AcceptanceDialog target;

    @UiThread
    public AcceptanceDialog_ViewBinding(AcceptanceDialog target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.btnNotarize = Utils.findRequiredViewAsType(source, R.id.btnNotarize, "field 'btnNotarize'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AcceptanceDialog target = this.target;
        // A null target means unbind already ran; the exception prevents silently clearing a
        // dialog twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.btnNotarize = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
