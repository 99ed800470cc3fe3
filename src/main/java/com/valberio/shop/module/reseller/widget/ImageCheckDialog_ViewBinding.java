/*
 * Copies the camera, gallery and cancel views of an ImageCheckDialog layout into its fields, and
 * sets them back to null on unbind. The lookups run in field order, and each fails if its id is
 * missing or the view is not a TextView. A second unbind throws IllegalStateException.
 */
package com.valberio.shop.module.reseller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ImageCheckDialog_ViewBinding implements Unbinder {
  private ImageCheckDialog target;

  @UiThread
  public ImageCheckDialog_ViewBinding(ImageCheckDialog target, View source) {
    this.target = target;

    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", TextView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated unbind fails at the guard.
    this.target = null;

    target.camera = null;
    target.gallery = null;
    target.cancel = null;
  }
}
