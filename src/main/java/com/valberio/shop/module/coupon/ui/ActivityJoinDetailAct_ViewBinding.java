/*
 * Binds ActivityJoinDetailAct's toolbar, two labels and both web views to their layout ids, and
 * attaches the debounced click handler to tvJoining only. unbind nulls every field, detaches that
 * listener through the saved joinView, and refuses to run twice.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.valberio.shop.R;

public class ActivityJoinDetailAct_ViewBinding implements Unbinder {
  private ActivityJoinDetailAct target;

  private View joinView;

  @UiThread
  public ActivityJoinDetailAct_ViewBinding(ActivityJoinDetailAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.tvJoining, "field 'tvJoining' and method 'onClick'");
    target.tvJoining = Utils.castView(view, R.id.tvJoining, "field 'tvJoining'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJoined = Utils.findRequiredViewAsType(source, R.id.tvJoined, "field 'tvJoined'", TextView.class);
    // The bare WebView class here is the smtt one from the imports, while web_view is cast to the
    // platform class by its full name; if the two ids were swapped, the type check would throw.
    target.tencentWeb = Utils.findRequiredViewAsType(source, R.id.tencentWeb, "field 'tencentWeb'", WebView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", android.webkit.WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJoinDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvJoining = null;
    target.tvJoined = null;
    target.tencentWeb = null;
    target.mWebView = null;

    // Done after the fields are cleared. joinView is held apart from target, so the listener can
    // still be removed.
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
