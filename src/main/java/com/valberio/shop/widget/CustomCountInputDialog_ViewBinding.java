/*
 * Binds CustomCountInputDialog's views. The constructor looks up the count field and the root view
 * and sends clicks on the cancel, confirm, minus and plus buttons to the dialog's onClick. It
 * keeps those four buttons so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CustomCountInputDialog_ViewBinding implements Unbinder {
    private CustomCountInputDialog target;

    private View cancelView;
    private View notarizeView;
    private View minusActionView;
    private View plusActionView;

    @UiThread
    public CustomCountInputDialog_ViewBinding(CustomCountInputDialog target,
            View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw IllegalStateException, naming the field or method, when
        // the layout lacks the id.
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", EditText.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notarize, "method 'onClick'");
        notarizeView = view;
        // Each button gets its own listener, but all of them call the same onClick, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.minus_action, "method 'onClick'");
        minusActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_action, "method 'onClick'");
        plusActionView = view;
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
        CustomCountInputDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields and listeners releases the dialog and stops clicks from reaching a
        // dialog whose views were released.
        this.target = null;

        target.mCount = null;
        target.mRootView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        notarizeView.setOnClickListener(null);
        notarizeView = null;
        minusActionView.setOnClickListener(null);
        minusActionView = null;
        plusActionView.setOnClickListener(null);
        plusActionView = null;
    }
}
