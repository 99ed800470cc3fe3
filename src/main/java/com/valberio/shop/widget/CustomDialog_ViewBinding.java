/*
 * Fills the four view fields of CustomDialog from a source view and clears them again on unbind.
 * Each lookup matches a view by id and checks its type.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CustomDialog_ViewBinding  implements Unbinder {

    private  CustomDialog target;

    @UiThread
    public CustomDialog_ViewBinding(CustomDialog target, View source) {
        this.target = target;

        // The quoted field name is passed to ButterKnife and used in the error raised when the
        // view is missing or has another type.
        target.tvDiaTitle = Utils.findRequiredViewAsType(source, R.id.tvDiaTitle, "field 'tvDiaTitle'", TextView.class);
        target.tvDiaTips = Utils.findRequiredViewAsType(source, R.id.tvDiaTips, "field 'tvDiaTips'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialog target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so the instance cannot be reused for another unbind.
            this.target = null;

            target.tvDiaTitle = null;
            target.tvDiaTips = null;
            target.btnCancel = null;
            target.btnConfirm = null;
        }
    }
}
