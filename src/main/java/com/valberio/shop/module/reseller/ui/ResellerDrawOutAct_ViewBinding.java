/*
 * Wires the draw-out activity to its layout: eight view fields are looked up by id, and three
 * buttons get click listeners that call the activity's onClick. The button views are kept in
 * private fields so unbind can remove their listeners. Along with nulling the activity's fields
 * and the target, this lets the activity be released. unbind throws if it is called a second time.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerDrawOutAct_ViewBinding implements Unbinder {
    private ResellerDrawOutAct target;

    /**
     * These are held so unbind can detach their listeners; the activity has no fields for these
     * three buttons.
     */
    private View goBindView;
    private View drawOutAgainView;
    private View drawOutView;

    @UiThread
    public ResellerDrawOutAct_ViewBinding(ResellerDrawOutAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // These four are looked up as plain View with no class check, unlike the typed lookups
        // around them.
        target.mBankCardEmptyLayout = Utils.findRequiredView(source, R.id.bank_card_empty, "field 'mBankCardEmptyLayout'");
        target.mDrawOutCheckingLayout = Utils.findRequiredView(source, R.id.draw_out_checking, "field 'mDrawOutCheckingLayout'");
        target.mDrawOutFailedLayout = Utils.findRequiredView(source, R.id.draw_out_failed, "field 'mDrawOutFailedLayout'");
        target.mDrawOutLayout = Utils.findRequiredView(source, R.id.draw_out_layout, "field 'mDrawOutLayout'");
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mAccount'", TextView.class);
        target.mDrawOutAmount = Utils.findRequiredViewAsType(source, R.id.draw_out_amount, "field 'mDrawOutAmount'", TextView.class);

        // One local variable is reused for each button; the field assignment right after each
        // lookup keeps the reference that unbind needs.
        View view;
        view = Utils.findRequiredView(source, R.id.go_bind, "method 'onClick'");
        goBindView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its next
        // posted task. The flag it uses is shared, so a fast second tap on any of the three
        // buttons reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, captured by the anonymous listener, so
                // clicks reach the activity even though unbind later nulls this.target.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.draw_out_again, "method 'onClick'");
        drawOutAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.draw_out, "method 'onClick'");
        drawOutView = view;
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
        // Copies target to a local and then nulls the field, so a repeated call is caught by the
        // check and throws.
        ResellerDrawOutAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mBankCardEmptyLayout = null;
        target.mDrawOutCheckingLayout = null;
        target.mDrawOutFailedLayout = null;
        target.mDrawOutLayout = null;
        target.mBankName = null;
        target.mAccount = null;
        target.mDrawOutAmount = null;

        // Removing each listener drops the anonymous class that captures the activity, so the
        // buttons no longer keep the activity reachable.
        goBindView.setOnClickListener(null);
        goBindView = null;
        drawOutAgainView.setOnClickListener(null);
        drawOutAgainView = null;
        drawOutView.setOnClickListener(null);
        drawOutView = null;
    }
}
