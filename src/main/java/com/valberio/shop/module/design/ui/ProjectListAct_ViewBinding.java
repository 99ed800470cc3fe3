/*
 * Assigns ProjectListAct's toolbar and content container from the root view, and throws if either
 * id is missing or has the wrong type. unbind clears both fields.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomToolbar;

public class ProjectListAct_ViewBinding implements Unbinder {
  private ProjectListAct target;

  @UiThread
  public ProjectListAct_ViewBinding(ProjectListAct target, View source) {
    this.target = target;

    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAct target = this.target;
    // unbind works only once: the first call nulls target, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.toolbar = null;
  }
}
