/*
 * Binds FavoriteDesignFrag.customRecyclerView to the view with id custom_recycler_view when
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

public class FavoriteDesignFrag_ViewBinding implements Unbinder {
  private FavoriteDesignFrag target;

  @UiThread
  public FavoriteDesignFrag_ViewBinding(FavoriteDesignFrag target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a CustomRecyclerView.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteDesignFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecyclerView = null;
  }
}
