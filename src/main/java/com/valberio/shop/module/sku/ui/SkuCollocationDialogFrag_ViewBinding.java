/*
 * Generated view binding for SkuCollocationDialogFrag. The constructor fills the title and
 * container fields and attaches debouncing click listeners to the cancel and confirm views, both
 * forwarding to the fragment's onClick. unbind clears the fields, detaches both listeners and can
 * be called only once.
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

public class SkuCollocationDialogFrag_ViewBinding implements Unbinder {
  private SkuCollocationDialogFrag target;

  private View cancelView;

  private View confirmActionView;

  @UiThread
  public SkuCollocationDialogFrag_ViewBinding(final SkuCollocationDialogFrag target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id or has a different view type there.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    // The cancel and confirm views are kept in fields only so that unbind can detach their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a repeated tap in the same moment, so confirm posts its RxBus
    // message once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_action, "method 'onClick'");
    confirmActionView = view;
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
    SkuCollocationDialogFrag target = this.target;
    // A null target means unbind already ran, and this line turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContainer = null;

    // Detaching the listeners drops their references to the fragment before the view fields are
    // nulled.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmActionView.setOnClickListener(null);
    confirmActionView = null;
  }
}
