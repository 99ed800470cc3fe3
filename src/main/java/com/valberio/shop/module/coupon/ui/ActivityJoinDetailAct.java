/*
 * Shows an activity's detail page in a web view, with joining and joined labels, and lets the user
 * join through the presenter. The layout holds two web views, an smtt WebView and an
 * android.webkit.WebView. initViews shows one, hides the other, configures the one it shows and
 * loads the url from the launching Intent's CustomChildData. onResume and onPause forward to both
 * web views, onResume also asks the presenter to refresh, and onDestroy destroys both and clears
 * their fields.
 */
package com.valberio.shop.module.coupon.ui;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.home.CustomChildData;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.ActivityJoinDetailContract;
import com.valberio.shop.module.coupon.presenter.ActivityJoinDetailPresenter;
import com.valberio.shop.utils.StringUtils;

public class ActivityJoinDetailAct extends BaseActivity<ActivityJoinDetailPresenter> implements View.OnClickListener,ActivityJoinDetailContract.ActivityJoinDetailView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvJoining) TextView tvJoining;
    @BindView(R.id.tvJoined) TextView tvJoined;
    @BindView(R.id.tencentWeb) com.tencent.smtt.sdk.WebView tencentWeb;
    @BindView(R.id.web_view) android.webkit.WebView mWebView;
    private String url;

    @Override protected void setStatusBar() {
        super.setStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_activity_detail;
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Requires a CustomChildData under "extra_source"; if the extra is missing, extra is null
        // and getTitle throws before anything loads.
        CustomChildData extra = (CustomChildData) getIntent().getSerializableExtra("extra_source");
        String title = extra.getTitle();
        url = extra.getUrl();

        setupToolbar(toolbar,title);
        presenter.init(getIntent());
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Picks the smtt WebView when either StringUtils check passes and the platform view
        // otherwise. onCreate uses the same two checks in the other order to set the window
        // format, so both decisions always agree.
        if (StringUtils.canUseTencentWeb(this) || StringUtils.shouldUseTencentWeb(this)) {
            tencentWeb.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);

            // initSystemWebView sets up tencentWeb. It runs before loadUrl so that the client and
            // settings already apply to the first load; the other branch does the same with
            // initWebView and mWebView.
            initSystemWebView();
            tencentWeb.loadUrl(url);

        } else {
            tencentWeb.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);

            initWebView();
            mWebView.loadUrl(url);
        }
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public TextView getJoinedView() {
        return tvJoined;
    }

    @Override public TextView getJoiningView() {
        return tvJoining;
    }

    /**
     * Sets a translucent window format only when the smtt WebView will be shown. It runs after
     * super.onCreate and uses the same test as initViews.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StringUtils.shouldUseTencentWeb(this) || StringUtils.canUseTencentWeb(this)) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    /**
     * Reached through the binding's click listener. Only tvJoining calls presenter.join; tvJoined
     * has no click handler.
     */
    @Override
    @OnClick({R.id.tvJoining})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvJoining:
                presenter.join();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes both web views before presenter.refresh and before super.onResume. The null checks
     * matter because onDestroy and the binding's unbind set these fields to null.
     */
    @Override public void onResume() {
        if(mWebView != null) mWebView.onResume();
        if(tencentWeb != null) tencentWeb.onResume();
        presenter.refresh();
        super.onResume();
    }

    @Override public void onPause() {
        if(mWebView != null) mWebView.onPause();
        if(tencentWeb != null) tencentWeb.onPause();
        super.onPause();
    }

    /**
     * Destroys each web view and nulls its field before super.onDestroy; any later onResume or
     * onPause then sees null and skips that view.
     */
    @Override protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        if (tencentWeb != null) {
            tencentWeb.destroy();
            tencentWeb = null;
        }
        super.onDestroy();
    }

    /**
     * Configures tencentWeb, the smtt view: JavaScript and DOM storage on, file access off, zoom
     * with built-in controls, wide viewport with narrow-column layout, multiple windows allowed,
     * and an app cache whose size Long.MAX_VALUE leaves without a practical cap.
     */
    private void initSystemWebView() {
        tencentWeb.setWebViewClient(new TencentWebViewClient());
        com.tencent.smtt.sdk.WebSettings settings = tencentWeb.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);

        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(2);

    }
    /**
     * Client for the smtt view. Returning false from shouldOverrideUrlLoading lets each link load
     * inside the view itself, and a finished page makes tencentWeb visible.
     */
    class TencentWebViewClient extends com.tencent.smtt.sdk.WebViewClient {
        @Override public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            return false;
        }

        @Override public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            tencentWeb.setVisibility(View.VISIBLE);
            webView.getContentDescription();
            super.onPageFinished(webView, s);
        }

        @Override public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest req, WebResourceError rerr) {
            // 这里进行无网络或错误处理，具体可视情况而定
            super.onReceivedError(view, req, rerr);
            showLoading();
        }
    }

    /**
     * Client for the platform view, with the same in-view handling of links. It makes mWebView
     * visible when a page finishes and adds nothing to the default behaviour on page start or on
     * an HTTP error.
     */
    class SystemWebViewClient extends android.webkit.WebViewClient {
        @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return false;
        }

        // 页面加载完后回调
        @Override
        public void onPageFinished(WebView view, String url) {
            mWebView.setVisibility(View.VISIBLE);
            view.getContentDescription();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedHttpError(WebView view, android.webkit.WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
            super.onReceivedError(view, request, error);
            showLoading();
        }
    }

    /**
     * Configures mWebView: JavaScript and DOM storage on, zoom allowed without built-in controls,
     * and a single-column layout with wide viewport and overview mode so pages fit the width. It
     * also turns caching off, turns file access off and renders the view on a software layer.
     */
    private void initWebView() {
        mWebView.setWebViewClient(new SystemWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowFileAccess(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);

        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override public BaseActivity getBaseActivity() {
        return this;
    }
}
