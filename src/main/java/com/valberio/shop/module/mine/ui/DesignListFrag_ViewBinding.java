/*
 * Looks up the rvData view in the given root, stores it in DesignListFrag.rvData, and clears that
 * field again on unbind.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class DesignListFrag_ViewBinding implements Unbinder {
  private DesignListFrag target;

  @UiThread
  public DesignListFrag_ViewBinding(DesignListFrag target, View source) {
    this.target = target;

    // Throws if rvData is absent from source or is not a CustomRecyclerView; the message names the
    // field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignListFrag target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
