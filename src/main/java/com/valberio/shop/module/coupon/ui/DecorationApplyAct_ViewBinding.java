/*
 * Binds a DecorationApplyAct to its layout. The constructor fills the six annotated fields from
 * the source view and routes clicks on the confirm button and the delete icon to target.onClick.
 * unbind nulls all six fields and removes both listeners. The two clickable views are also kept in
 * this object, so their listeners can still be detached after the target's fields are cleared. A
 * missing id or a wrong view type makes the lookup throw, so the layout must contain every id used
 * here.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class DecorationApplyAct_ViewBinding implements Unbinder {
    private DecorationApplyAct target;

    private View viewConfirm;

    private View viewInputDelete;

    @UiThread
    public DecorationApplyAct_ViewBinding(final DecorationApplyAct target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAmountInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mAmountInput'", EditText.class);
        target.mAmountInputHint = Utils.findRequiredViewAsType(source, R.id.input_hint, "field 'mAmountInputHint'", EditText.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // same view against TextView before storing it.
        view = Utils.findRequiredView(source, R.id.confirm_action, "field 'mConfirm' and method 'onClick'");
        target.mConfirm = Utils.castView(view, R.id.confirm_action, "field 'mConfirm'", TextView.class);
        viewConfirm = view;
        // Clicks pass through the debouncing listener, so a fast double tap reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameInput'", EditText.class);
        // The delete icon follows the same pattern as confirm: it is cast into the field and also
        // saved here for its listener.
        view = Utils.findRequiredView(source, R.id.input_delete, "field 'mInputDelete' and method 'onClick'");
        target.mInputDelete = Utils.castView(view, R.id.input_delete, "field 'mInputDelete'", ImageView.class);
        viewInputDelete = view;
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
        DecorationApplyAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mToolbar = null;
        target.mAmountInput = null;
        target.mAmountInputHint = null;
        target.mConfirm = null;
        target.mNameInput = null;
        target.mInputDelete = null;

        // Listeners are removed through the saved views, not through the target, because its
        // fields were nulled just above.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewInputDelete.setOnClickListener(null);
        viewInputDelete = null;
    }
}
