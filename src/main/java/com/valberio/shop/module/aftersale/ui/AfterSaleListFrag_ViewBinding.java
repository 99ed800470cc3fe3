/*
 * Binds AfterSaleListFrag's recycler view by id and fails with the field name if the view is
 * missing or of another type. unbind clears the target first, so a repeat call throws
 * IllegalStateException.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class AfterSaleListFrag_ViewBinding implements Unbinder {
  private AfterSaleListFrag target;

  @UiThread
  public AfterSaleListFrag_ViewBinding(AfterSaleListFrag target, View source) {
    this.target = target;

    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the view when the fragment's views go away.
    target.mCRView = null;
  }
}
