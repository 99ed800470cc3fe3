/*
 * Binds FavoriteSkuFrag.customRecyclerView to the view with id custom_recycler_view when
 * constructed, and nulls it on unbind.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class FavoriteSkuFrag_ViewBinding implements Unbinder {
  private FavoriteSkuFrag target;

  @UiThread
  public FavoriteSkuFrag_ViewBinding(FavoriteSkuFrag target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a CustomRecyclerView.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteSkuFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind throws above.
    this.target = null;

    target.customRecyclerView = null;
  }
}
