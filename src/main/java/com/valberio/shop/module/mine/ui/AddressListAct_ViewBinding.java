/*
 * Binds AddressListAct's toolbar and recycler view by id and wires the add_action view's clicks to
 * the activity's onClick. unbind clears both fields and the listener, and throws if it is called a
 * second time.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class AddressListAct_ViewBinding implements Unbinder {
    private AddressListAct target;

    /**
     * The add view has no field on the activity. This reference is the only way unbind can reach
     * it to remove the listener.
     */
    private View viewAddAction;

    @UiThread
    public AddressListAct_ViewBinding(final AddressListAct target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
        // Only the click method is bound here. A missing add_action id throws an exception naming
        // onClick.
        view = Utils.findRequiredView(source, R.id.add_action, "method 'onClick'");
        viewAddAction = view;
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
        AddressListAct target = this.target;
        // A second unbind finds target already null and throws, instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mCustomRecyclerView = null;

        viewAddAction.setOnClickListener(null);
        viewAddAction = null;
    }
}
