/*
 * Binds OrderDetailProductAct to its inflated layout. It assigns the two tab labels, their
 * containers, the pager and the toolbar. It routes clicks on the viewSended and viewUnSend areas
 * to the activity's onClick through debouncing listeners. Those two areas get no field on the
 * activity and are kept here only so unbind can detach their listeners. unbind clears every
 * assigned field and may run once.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomToolbar;

public class OrderDetailProductAct_ViewBinding implements Unbinder {
  private OrderDetailProductAct target;

  private View viewSended;

  private View viewUnSend;

  @UiThread
  public OrderDetailProductAct_ViewBinding(final OrderDetailProductAct target, View source) {
    this.target = target;

    View view;
    target.tvSendedCode = Utils.findRequiredViewAsType(source, R.id.tvSendedCode, "field 'tvSendedCode'", TextView.class);
    // The container fields are plain View, so no type check or cast is needed and findRequiredView
    // suffices.
    target.viewSendedCode = Utils.findRequiredView(source, R.id.viewSendedCode, "field 'viewSendedCode'");
    target.tvUnSendCode = Utils.findRequiredViewAsType(source, R.id.tvUnSendCode, "field 'tvUnSendCode'", TextView.class);
    target.viewUnSendCode = Utils.findRequiredView(source, R.id.viewUnSendCode, "field 'viewUnSendCode'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The local view is reused for each clickable area. A missing viewSended or viewUnSend id
    // throws at bind time just as a missing field view does.
    view = Utils.findRequiredView(source, R.id.viewSended, "method 'onClick'");
    viewSended = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so one
    // quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUnSend, "method 'onClick'");
    viewUnSend = view;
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
    OrderDetailProductAct target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendedCode = null;
    target.viewSendedCode = null;
    target.tvUnSendCode = null;
    target.viewUnSendCode = null;
    target.vpContent = null;
    target.toolbar = null;

    // The listeners are detached before the references are dropped, so the views stop pointing
    // back at the activity.
    viewSended.setOnClickListener(null);
    viewSended = null;
    viewUnSend.setOnClickListener(null);
    viewUnSend = null;
  }
}
