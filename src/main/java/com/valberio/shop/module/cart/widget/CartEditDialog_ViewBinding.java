/*
 * Binds CartEditDialog's five annotated view fields by looking up each required id in the given
 * source view and casting it to the field's type. unbind() hands back those references by nulling
 * every field and forgetting the target, so a second unbind throws IllegalStateException.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CartEditDialog_ViewBinding implements Unbinder {
  private CartEditDialog target;

  @UiThread
  public CartEditDialog_ViewBinding(CartEditDialog target, View source) {
    this.target = target;

    target.etCartNum = Utils.findRequiredViewAsType(source, R.id.etCartNum, "field 'etCartNum'", EditText.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartEditDialog target = this.target;
    // Keeps unbind to a single call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCartNum = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
