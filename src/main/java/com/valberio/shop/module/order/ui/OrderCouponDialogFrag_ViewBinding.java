/*
 * Wires OrderCouponDialogFrag to its inflated layout. It assigns the title and container fields,
 * and it routes clicks on the cancel and use-none views to the fragment's onClick through
 * debouncing listeners. The clickable views are kept so that unbind can detach their listeners and
 * clear every field. unbind may run only once per binding.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OrderCouponDialogFrag_ViewBinding implements Unbinder {
  private OrderCouponDialogFrag target;

  private View cancelView;

  private View useNoneView;

  @UiThread
  public OrderCouponDialogFrag_ViewBinding(final OrderCouponDialogFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted description names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_none, "method 'onClick'");
    useNoneView = view;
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
    OrderCouponDialogFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContainer = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    useNoneView.setOnClickListener(null);
    useNoneView = null;
  }
}
