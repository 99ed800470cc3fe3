/*
 * Looks up the web view screen's toolbar, web view, loading view and error view in the inflated
 * layout and writes them into the activity's fields. unbind nulls all four, and it may run only
 * once.
 */
package com.valberio.shop.module.other.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class WebViewAct_ViewBinding implements Unbinder {
  private WebViewAct target;

  @UiThread
  public WebViewAct_ViewBinding(WebViewAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // The loading and error views are bound as plain View, so any view type in the layout is
    // accepted for them.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAct target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
