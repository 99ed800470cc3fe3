/*
 * Binds ParameterPickerDialog's cancel and confirm texts and its four wheels to the views in the
 * dialog layout. It routes cancel taps to the dialog's onClick. Unbind nulls every field and
 * detaches the cancel listener. Each binding object supports exactly one unbind.
 */
package com.valberio.shop.module.family.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.valberio.shop.R;

public class ParameterPickerDialog_ViewBinding implements Unbinder {
    private ParameterPickerDialog target;

    private View tvCancelView;

    @UiThread
    public ParameterPickerDialog_ViewBinding(final ParameterPickerDialog target, View source) {
        this.target = target;

        View view;
        // The cancel view is looked up first as a plain View, so the same reference can be cast
        // into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Taps arriving in quick succession are dropped by the debouncing listener; the dialog
        // later replaces this listener with its own in initView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm text only gets a field here; its click handling is set by the dialog itself.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.viewOne = Utils.findRequiredViewAsType(source, R.id.viewOne, "field 'viewOne'", WheelView.class);
        target.viewTwo = Utils.findRequiredViewAsType(source, R.id.viewTwo, "field 'viewTwo'", WheelView.class);
        target.viewThree = Utils.findRequiredViewAsType(source, R.id.viewThree, "field 'viewThree'", WheelView.class);
        // All four wheels are required even though showOptions uses only the first, so the layout
        // must still contain every id.
        target.viewFour = Utils.findRequiredViewAsType(source, R.id.viewFour, "field 'viewFour'", WheelView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ParameterPickerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.viewThree = null;
        target.viewFour = null;

        // The listener is cleared from the stored view because the target's tvCancel field was
        // already nulled above.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
