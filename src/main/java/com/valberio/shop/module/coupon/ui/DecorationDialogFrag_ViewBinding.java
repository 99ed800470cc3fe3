/*
 * Binds a DecorationDialogFrag to its layout. The input and tip fields are looked up by id. The
 * confirm and cancel views both route clicks through a debouncing listener to the fragment's
 * single onClick, which tells them apart by id. unbind nulls the fields and removes both
 * listeners, and it can be called only once.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class DecorationDialogFrag_ViewBinding implements Unbinder {
    private DecorationDialogFrag target;

    private View viewConfirm;

    private View viewCancel;

    @UiThread
    public DecorationDialogFrag_ViewBinding(final DecorationDialogFrag target, View source) {
        this.target = target;

        View view;
        target.mInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'mInput'", EditText.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        // Confirm and cancel have no fields on the fragment. They are kept only here, to attach
        // and later detach their listeners.
        view = Utils.findRequiredView(source, R.id.confirm_action, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
        viewCancel = view;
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
        DecorationDialogFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing means a repeated unbind throws instead of touching views
        // that were already cleared.
        this.target = null;

        target.mInput = null;
        target.mTip = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
