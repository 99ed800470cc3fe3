/*
 * Generated view binding for SkuCouponDialogFrag. The constructor fills four view fields and
 * attaches a debouncing click listener to the cancel view, which forwards to the fragment's
 * onClick. unbind clears the fields and detaches the listener, and it can run only once.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class SkuCouponDialogFrag_ViewBinding implements Unbinder {
  private SkuCouponDialogFrag target;

  private View cancelView;

  @UiThread
  public SkuCouponDialogFrag_ViewBinding(final SkuCouponDialogFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or its view has a different type. A
    // layout mismatch therefore surfaces when the dialog is built.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mActTV = Utils.findRequiredViewAsType(source, R.id.act, "field 'mActTV'", TextView.class);
    target.mActContainer = Utils.findRequiredViewAsType(source, R.id.act_container, "field 'mActContainer'", LinearLayout.class);
    target.mCouponContainer = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'mCouponContainer'", LinearLayout.class);
    // Cancel is kept in a field because unbind has no other way to reach it again to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores a repeat tap that arrives before it resets, so dismiss is
    // requested once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuCouponDialogFrag target = this.target;
    // The check plus the nulling on the next line make unbind single-use, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mActTV = null;
    target.mActContainer = null;
    target.mCouponContainer = null;

    // The listener is removed before the field is dropped, so the view no longer references the
    // fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
