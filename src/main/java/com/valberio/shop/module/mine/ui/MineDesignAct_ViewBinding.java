/*
 * Binds MineDesignAct.mToolbar to the view with id toolbar, throwing if that view is missing or is
 * not a Toolbar, and nulls the field on unbind.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MineDesignAct_ViewBinding implements Unbinder {
  private MineDesignAct target;

  @UiThread
  public MineDesignAct_ViewBinding(MineDesignAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDesignAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws above.
    this.target = null;

    target.mToolbar = null;
  }
}
