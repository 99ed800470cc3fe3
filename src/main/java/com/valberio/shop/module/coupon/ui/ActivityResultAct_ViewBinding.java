/*
 * Wires an ActivityResultAct to its inflated layout. The constructor looks up the toolbar and two
 * clickable views in the source view, and routes their clicks to target.onClik. unbind reverses
 * this. Both clickable views and the target are kept in fields so unbind can detach the listeners
 * later. The constructor must run before unbind, and unbind may run only once.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ActivityResultAct_ViewBinding implements Unbinder {
    private ActivityResultAct target;

    private View viewBackHome;

    private View viewToUser;

    @UiThread
    public ActivityResultAct_ViewBinding(final ActivityResultAct target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.backHome, "method 'onClik'");
        viewBackHome = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap reaches onClik once. Both views pass
        // themselves to the same onClik.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClik(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toUser, "method 'onClik'");
        viewToUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClik(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityResultAct target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;

        // Listeners are removed through the saved views because the target holds no field for
        // either of them.
        viewBackHome.setOnClickListener(null);
        viewBackHome = null;
        viewToUser.setOnClickListener(null);
        viewToUser = null;
    }
}
