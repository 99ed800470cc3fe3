/*
 * Binds CommentAct's toolbar and list fields to views found in the inflated layout, and unbind
 * clears them again so the activity no longer holds those views.
 */
package com.valberio.shop.module.comment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class CommentAct_ViewBinding implements Unbinder {
  private CommentAct target;

  @UiThread
  public CommentAct_ViewBinding(CommentAct target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view has another type, so
    // the layout must contain both views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAct target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.crvData = null;
  }
}
