/*
 * Copies the views of a UserResellerAct layout into that activity's fields by resource id, and
 * later clears them. The constructor looks up each required view under the given root and checks
 * its type. unbind first drops its own reference to the activity, then sets each field back to
 * null. A second unbind call throws IllegalStateException.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class UserResellerAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  private UserResellerAct target;

  @UiThread
  public UserResellerAct_ViewBinding(UserResellerAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cancer = Utils.findRequiredViewAsType(source, R.id.cancer, "field 'cancer'", TextView.class);
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.inviteNum, "field 'inviteNum'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.crvData = Utils.findRequiredViewAsType(source, R.id.crvData, "field 'crvData'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResellerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.mToolbar = null;
    target.name = null;
    target.phone = null;
    target.cancer = null;
    target.inviteNum = null;
    target.income = null;
    target.crvData = null;
  }
}
