/*
 * Binds CategoryFrag's left and right RecyclerView fields to the category_left and category_right
 * views, and nulls both on unbind.
 */
package com.valberio.shop.module.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CategoryFrag_ViewBinding implements Unbinder {
  private CategoryFrag target;

  @UiThread
  public CategoryFrag_ViewBinding(CategoryFrag target, View source) {
    this.target = target;

    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_left, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_right, "field 'mRightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFrag target = this.target;
    // A second unbind throws because the first one cleared target; target is checked before any
    // field is touched, so the failing call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
  }
}
