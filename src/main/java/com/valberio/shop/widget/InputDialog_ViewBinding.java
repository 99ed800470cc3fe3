/*
 * ButterKnife binder for InputDialog: its constructor assigns the four annotated views found in
 * the source view to the dialog's fields, failing with an exception that names the field if an id
 * is absent or has the wrong type. unbind nulls those fields and clears target, so a second call
 * throws.
 */
package com.valberio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    target.inputReason = Utils.findRequiredViewAsType(source, R.id.inputReason, "field 'inputReason'", EditText.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputReason = null;
    target.inputNum = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
