/*
 * Wires BootFrag's five typed views and its toolbar view from the inflated layout, and routes
 * clicks on the ivBack view to BootFrag.onClick. unbind clears all of these references and
 * detaches the click listener.
 */
package com.valberio.shop.module.other.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class BootFrag_ViewBinding implements Unbinder {
  private BootFrag target;

  /**
   * Kept only so unbind can remove the listener, since the fragment has no field for ivBack.
   */
  private View viewIvBack;

  @UiThread
  public BootFrag_ViewBinding(final BootFrag target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.tvStyleTips = Utils.findRequiredViewAsType(source, R.id.tvStyleTips, "field 'tvStyleTips'", TextView.class);
    // Plain View lookup with no type check, which matches the field's View type.
    target.viewToolbar = Utils.findRequiredView(source, R.id.viewToolbar, "field 'viewToolbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops repeated taps that arrive before the next frame, so a fast
    // double tap calls onClick only once.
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
    BootFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvOpen = null;
    target.tvStyleTips = null;
    target.viewToolbar = null;

    // Detaching the listener drops the anonymous class that holds the fragment, so the view no
    // longer keeps the fragment reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
