/*
 * Binds four ProjectListFrag fields from the fragment's root view and nulls them again on unbind.
 * No click listeners are attached, so unbind has only fields to clear.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProjectListFrag_ViewBinding implements Unbinder {
  private ProjectListFrag target;

  @UiThread
  public ProjectListFrag_ViewBinding(ProjectListFrag target, View source) {
    this.target = target;

    target.crvProject = Utils.findRequiredViewAsType(source, R.id.crvProject, "field 'crvProject'", CustomRecyclerView.class);
    // The untyped lookup fills a plain View field, so it checks only that the id exists, not the
    // view's class.
    target.viewFilterList = Utils.findRequiredView(source, R.id.viewFilterList, "field 'viewFilterList'");
    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
    // The layout id viewFilter fills the field filterParent.
    target.filterParent = Utils.findRequiredView(source, R.id.viewFilter, "field 'filterParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListFrag target = this.target;
    // unbind works only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crvProject = null;
    target.viewFilterList = null;
    target.rvFilterList = null;
    target.filterParent = null;
  }
}
