/*
 * Binds SkuShareCreatePicDialogFrag's six view fields by id and routes taps on its four action
 * views, cancel, save, friend share and moments share, to its onClick through debouncing
 * listeners. unbind nulls those fields, detaches the listeners and throws if the binding was
 * already cleared.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class SkuShareCreatePicDialogFrag_ViewBinding implements Unbinder {
  private SkuShareCreatePicDialogFrag target;

  /**
   * The four action views have no fields on the dialog; they are kept here only so unbind can
   * detach their listeners.
   */
  private View cancelActionClickView;

  private View shareSaveClickView;

  private View shareWxClickView;

  private View sharePyqClickView;

  /**
   * Must run on the UI thread with the dialog's layout inflated; a missing id or a wrong view type
   * throws IllegalStateException naming the field or method.
   */
  @UiThread
  public SkuShareCreatePicDialogFrag_ViewBinding(SkuShareCreatePicDialogFrag target,
      View source) {
    this.target = target;

    // mShareContent is the container that captureShareContent snapshots, so it must be a
    // ViewGroup.
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'mShareContent'", ViewGroup.class);
    target.mSkuImg = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'mSkuImg'", ImageView.class);
    target.mSkuQrCode = Utils.findRequiredViewAsType(source, R.id.sku_qrcode, "field 'mSkuQrCode'", ImageView.class);
    target.mSkuName = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'mSkuName'", TextView.class);
    target.mPriceRed = Utils.findRequiredViewAsType(source, R.id.price_red, "field 'mPriceRed'", TextView.class);
    target.mPriceGray = Utils.findRequiredViewAsType(source, R.id.price_gray, "field 'mPriceGray'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelActionClickView = view;
    // Each listener forwards to the dialog's one onClick, which tells the four actions apart by
    // view id; the debouncing drops a repeated tap that arrives before the listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save_pic, "method 'onClick'");
    shareSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    shareWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq, "method 'onClick'");
    sharePyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else, so a second call fails fast with IllegalStateException.
    SkuShareCreatePicDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareContent = null;
    target.mSkuImg = null;
    target.mSkuQrCode = null;
    target.mSkuName = null;
    target.mPriceRed = null;
    target.mPriceGray = null;

    // Removing each listener drops the anonymous object that captured the dialog.
    cancelActionClickView.setOnClickListener(null);
    cancelActionClickView = null;
    shareSaveClickView.setOnClickListener(null);
    shareSaveClickView = null;
    shareWxClickView.setOnClickListener(null);
    shareWxClickView = null;
    sharePyqClickView.setOnClickListener(null);
    sharePyqClickView = null;
  }
}
