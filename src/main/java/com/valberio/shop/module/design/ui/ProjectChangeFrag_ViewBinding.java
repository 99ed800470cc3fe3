/*
 * Binds ProjectChangeFrag's single required list view by id and nulls it on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProjectChangeFrag_ViewBinding implements Unbinder {
  private ProjectChangeFrag target;

  @UiThread
  public ProjectChangeFrag_ViewBinding(ProjectChangeFrag target, View source) {
    this.target = target;

    // Throws IllegalStateException if crvData is missing from the inflated layout or is not a
    // CustomRecyclerView.
    target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChangeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crvData = null;
  }
}
