/*
 * Butter Knife binding for the invitation dialog: the constructor looks up three views by id under
 * the given root view and stores them in the dialog's fields, and unbind clears them. Unbind can
 * succeed only once per binding.
 */
package com.valberio.shop.module.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class InvitationDialog_ViewBinding implements Unbinder {

    private InvitationDialog target;

    @UiThread
    public InvitationDialog_ViewBinding(InvitationDialog target, View view) {
        this.target = target;
        // Fails with an exception naming this field if the id is absent or the view is another
        // type.
        target.ivCancel = Utils.findRequiredViewAsType(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.etCode = Utils.findRequiredViewAsType(view, R.id.etCode, "field 'etCode'", CustomPinEntryEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the check above.
        this.target = null;

        target.ivCancel = null;
        target.btnConfirm = null;
        target.etCode = null;
    }
}
