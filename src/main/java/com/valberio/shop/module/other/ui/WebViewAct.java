/*
 * Hosts one WebView page whose address and title come from the intent. initData sets up the
 * toolbar, turns on JavaScript and installs a WebViewClient, and that client alone switches
 * between the page, the loading view and the error view. Subclasses reuse all of this and only
 * supply another layout through getLayoutId and extra setup after super.initData.
 */
package com.valberio.shop.module.other.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.ErrorView;
import com.valberio.shop.widget.LoadingView;

/**
 * Shows a web page: "extra_key" carries the address, "extra_string" the toolbar title (none keeps
 * the default title). The loading view covers the page while it loads, the error view replaces it
 * when it fails.
 */
public class WebViewAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Held as a plain View but cast to LoadingView in showLoading and hideLoading, so the layout
     * must put a LoadingView under this id.
     */
    @BindView(R.id.loading_view)
    View mLoadingView;
    /**
     * Cast to ErrorView in onReceivedError, so the layout must put an ErrorView under this id.
     */
    @BindView(R.id.error_view)
    View mErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    /**
     * Nothing is prepared here; all setup happens in initData, which subclasses extend through
     * super.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, getIntent().getStringExtra("extra_string"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load clears any earlier error state first, so a page that loads after a
                // failure is shown again under the loading view.
                mErrorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // hideLoading can run both here and in onReceivedError for the same load; a second
                // call only repeats the hiding.
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideLoading();
                ((ErrorView) mErrorView).setTextValue(R.string.loading_error);
                mErrorView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        });
        // The client is installed before the first load, so even the first page's onPageStarted
        // shows the loading view.
        mWebView.loadUrl(getIntent().getStringExtra("extra_key"));
    }

    /**
     * Replaces the base activity's loading display with this layout's own loading view.
     */
    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        ((LoadingView) mLoadingView).showLoading(this);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
        ((LoadingView) mLoadingView).clearImage();
    }

    /**
     * Back steps through the page history first and closes the screen only on the first page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
