/*
 * Looks up FamilyInfoEditAct's seven input views and its toolbar in the given view tree and
 * assigns them to the activity's fields. It also attaches a click listener on the home button that
 * calls the activity's onClick. Each lookup throws if the id is absent or the view has another
 * type, so a layout that drops or retypes one of these ids fails as soon as the activity binds.
 * unbind undoes all of this once, and a second call throws IllegalStateException.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomEditTextView;
import com.valberio.shop.widget.CustomToolbar;

public class FamilyInfoEditAct_ViewBinding implements Unbinder {
    private FamilyInfoEditAct target;

    /**
     * Held only so unbind can remove the listener, because the activity has no field for this
     * button.
     */
    private View btnHomeView;

    @UiThread
    public FamilyInfoEditAct_ViewBinding(final FamilyInfoEditAct target, View source) {
        this.target = target;

        target.viewCity = Utils.findRequiredViewAsType(source, R.id.viewCity, "field 'viewCity'", CustomEditTextView.class);
        target.viewBuild = Utils.findRequiredViewAsType(source, R.id.viewBuild, "field 'viewBuild'", CustomEditTextView.class);
        target.viewProp = Utils.findRequiredViewAsType(source, R.id.viewProp, "field 'viewProp'", CustomEditTextView.class);
        target.viewModel = Utils.findRequiredViewAsType(source, R.id.viewModel, "field 'viewModel'", CustomEditTextView.class);
        target.viewNumb = Utils.findRequiredViewAsType(source, R.id.viewNumb, "field 'viewNumb'", CustomEditTextView.class);
        target.viewBudget = Utils.findRequiredViewAsType(source, R.id.viewBudget, "field 'viewBudget'", CustomEditTextView.class);
        target.viewStyle = Utils.findRequiredViewAsType(source, R.id.viewStyle, "field 'viewStyle'", CustomEditTextView.class);
        // The view must be the project's CustomToolbar, not a plain Toolbar, or the type check
        // throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);

        btnHomeView = Utils.findRequiredView(source, R.id.btnHome, "method 'onClick'");
        // Debouncing drops a tap that arrives before the previous one is handled, so a quick
        // double tap does not run the home action twice.
        btnHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyInfoEditAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call fails at the check above.
        this.target = null;

        target.viewCity = null;
        target.viewBuild = null;
        target.viewProp = null;
        target.viewModel = null;
        target.viewNumb = null;
        target.viewBudget = null;
        target.viewStyle = null;
        target.toolbar = null;

        // Detached so the button no longer reaches the activity through the listener.
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
    }
}
