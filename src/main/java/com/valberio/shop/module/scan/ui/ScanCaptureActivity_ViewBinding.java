/*
 * Binds the scan activity's toolbar, viewfinder and preview surface from a root view into its
 * public fields, and clears them again on unbind.
 */
package com.valberio.shop.module.scan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.zxing.client.view.ViewfinderView;
import com.valberio.shop.R;

public class ScanCaptureActivity_ViewBinding implements Unbinder {
  private ScanCaptureActivity target;

  @UiThread
  public ScanCaptureActivity_ViewBinding(ScanCaptureActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws when the id is missing
    // or the view has the wrong type, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCaptureActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.viewfinderView = null;
    target.surfaceView = null;
  }
}
