/*
 * Binds the sivDetail view to FloorPlanDia's pvData field and clears it on unbind. A second unbind
 * throws because the target is already gone.
 */
package com.valberio.shop.module.design.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class FloorPlanDia_ViewBinding implements Unbinder {
    private FloorPlanDia target;

    @UiThread
    public FloorPlanDia_ViewBinding(FloorPlanDia target, View source) {
        this.target = target;

        // Fails if sivDetail is missing or is not a ScaleImageView.
        target.pvData = Utils.findRequiredViewAsType(source, R.id.sivDetail, "field 'pvData'", ScaleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloorPlanDia target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvData = null;
    }
}
