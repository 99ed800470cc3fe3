/*
 * Attaches the invitation activity's toolbar and recycler view fields to views found by id under
 * the given root, and clears them on unbind.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ResellerInvitationAct_ViewBinding implements Unbinder {
    private ResellerInvitationAct target;

    @UiThread
    public ResellerInvitationAct_ViewBinding(ResellerInvitationAct target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Both lookups fail immediately, naming the field, if the layout lacks the id or holds a
        // view of another class.
        target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local, then nulls the field, so a repeat call is caught by the check
        // and throws.
        ResellerInvitationAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mCustomRecyclerView = null;
    }
}
