/*
 * Connects a FreeDecorationDetailAct to its layout. The toolbar and check text are stored on the
 * activity. The check text and the wallet view get debouncing click listeners that call onClick.
 * unbind nulls the two fields and detaches both listeners, and it may run only once.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class FreeDecorationDetailAct_ViewBinding implements Unbinder {
    private FreeDecorationDetailAct target;

    private View viewCheck;

    private View viewToWallet;

    @UiThread
    public FreeDecorationDetailAct_ViewBinding(final FreeDecorationDetailAct target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // tvCheck is both a field and a click source, so one lookup feeds both the typed cast into
        // the field and the saved listener view.
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // toWallet has no field on the activity. It is kept only here so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.toWallet, "method 'onClick'");
        viewToWallet = view;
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
        FreeDecorationDetailAct target = this.target;
        // A second unbind finds target null and throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCheck = null;

        // The saved views are used here because the target's fields were just nulled.
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewToWallet.setOnClickListener(null);
        viewToWallet = null;
    }
}
