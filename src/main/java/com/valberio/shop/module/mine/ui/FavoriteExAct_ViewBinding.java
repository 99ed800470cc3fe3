/*
 * Binds FavoriteExAct's toolbar and radio group from the given root view, and clears both on
 * unbind.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class FavoriteExAct_ViewBinding implements Unbinder {
  private FavoriteExAct target;

  @UiThread
  public FavoriteExAct_ViewBinding(FavoriteExAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the message names
    // the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteExAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws above instead of nulling the fields twice.
    this.target = null;

    target.mToolbar = null;
    target.mRadioGroup = null;
  }
}
