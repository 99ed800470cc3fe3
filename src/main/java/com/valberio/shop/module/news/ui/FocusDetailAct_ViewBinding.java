/*
 * Binds a FocusDetailAct's list and close button by id and casts the close view to ImageView. Taps
 * on the close button go through a debouncing listener to the activity's onClick. unbind clears
 * both fields and the listener, and it throws if called a second time.
 */
package com.valberio.shop.module.news.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class FocusDetailAct_ViewBinding implements Unbinder {
  private FocusDetailAct target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the listener after
   * clearing that field.
   */
  private View closeView;

  @UiThread
  public FocusDetailAct_ViewBinding(final FocusDetailAct target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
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
    FocusDetailAct target = this.target;
    // Clearing target right after this check makes any repeated call fail here, before it touches
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
