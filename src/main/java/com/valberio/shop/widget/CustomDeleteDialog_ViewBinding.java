/*
 * Binds CustomDeleteDialog's two buttons and two text views by id, throwing IllegalStateException
 * if any is missing, and clears them again in unbind. No click listeners are attached here.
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

public class CustomDeleteDialog_ViewBinding implements Unbinder {
  private CustomDeleteDialog target;

  @UiThread
  public CustomDeleteDialog_ViewBinding(CustomDeleteDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.notarize = Utils.findRequiredViewAsType(source, R.id.notarize, "field 'notarize'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDeleteDialog target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the dialog held.
    target.cancel = null;
    target.notarize = null;
    target.tvTitle = null;
    target.tvMsg = null;
  }
}
