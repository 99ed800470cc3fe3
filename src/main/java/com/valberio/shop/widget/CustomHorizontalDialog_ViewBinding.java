/*
 * ButterKnife binder for CustomHorizontalDialog: the constructor looks up the four annotated views
 * in the source view and assigns them to the dialog's fields, and unbind clears those fields. Each
 * lookup fails with an exception naming the field if its id is absent or the view has another
 * type.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CustomHorizontalDialog_ViewBinding implements Unbinder {
  private CustomHorizontalDialog target;

  @UiThread
  public CustomHorizontalDialog_ViewBinding(CustomHorizontalDialog target, View source) {
    this.target = target;

    target.tvDiaTitle = Utils.findRequiredViewAsType(source, R.id.tvDiaTitle, "field 'tvDiaTitle'", TextView.class);
    target.tvDiaTips = Utils.findRequiredViewAsType(source, R.id.tvDiaTips, "field 'tvDiaTips'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomHorizontalDialog target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiaTitle = null;
    target.tvDiaTips = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
