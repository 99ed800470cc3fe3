/*
 * Connects CommentMineAct's toolbar and list fields to views from the inflated layout; unbind
 * clears both and detaches the activity, so a second call is rejected.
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

public class CommentMineAct_ViewBinding implements Unbinder {
  private CommentMineAct target;

  @UiThread
  public CommentMineAct_ViewBinding(CommentMineAct target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has a different type, so both
    // views must exist in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMineAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.crvData = null;
  }
}
