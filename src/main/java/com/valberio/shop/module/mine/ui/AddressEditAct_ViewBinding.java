/*
 * Binds AddressEditAct's views from an inflated layout. Each required id is looked up in source,
 * cast to the field's type and stored on the activity. The delete button's clicks are wired to the
 * activity's onClick. unbind reverses this once, clearing the fields and the listener; a second
 * call throws.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class AddressEditAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. unbind uses a null value to detect that the
     * bindings are already cleared.
     */
    private AddressEditAct target;

    /**
     * Kept apart from the activity's field, so unbind can still remove the listener after that
     * field is nulled.
     */
    private View viewDeleteAction;

    @UiThread
    public AddressEditAct_ViewBinding(final AddressEditAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view has a different type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", CustomEditTextWithDeleteView.class);
        target.mAddressMobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'mAddressMobile'", CustomEditTextWithDeleteView.class);
        target.mAddressDetailLocation = Utils.findRequiredViewAsType(source, R.id.address_detail_location, "field 'mAddressDetailLocation'", CustomEditTextWithDeleteView.class);
        target.mDefaultFlagCheckBox = Utils.findRequiredViewAsType(source, R.id.defaultFlag, "field 'mDefaultFlagCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.delete_action, "field 'mDeleteView' and method 'onClick'");
        target.mDeleteView = view;
        viewDeleteAction = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a double tap reaches onClick once.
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
        AddressEditAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mAddressName = null;
        target.mAddressMobile = null;
        target.mAddressDetailLocation = null;
        target.mDefaultFlagCheckBox = null;
        target.mDeleteView = null;

        // Clearing the listener drops the anonymous class's hold on the activity through target.
        viewDeleteAction.setOnClickListener(null);
        viewDeleteAction = null;
    }
}
