/*
 * Wraps a RecyclerView in a pull-to-refresh layout alongside a loading view and an error view, all
 * inflated from one layout, and switches which of the three is visible. Each of the five show
 * methods leaves exactly one of the list, the loading view and the error view visible. Every show
 * method except showLoading first calls hideLoading, so a running loading animation is stopped
 * whenever content or an error replaces it. The refresh methods forward to the refresh layout,
 * which stays visible in every state.
 */
package com.valberio.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.landaria.panel.SlidingPanel.OnRefreshListener;
import com.valberio.shop.R;
import com.valberio.shop.module.main.widget.HomePullRefreshLayout;

public class CustomRecyclerView extends FrameLayout {

    private RecyclerView recyclerView;
    private HomePullRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private ErrorView errorView;
    private Context context;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this FrameLayout itself, so the lookups below
        // search its newly added children; every other method assumes all four were found.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_common_recycler_view, this, true);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        loadingView = contentView.findViewById(R.id.loading_view);
        errorView = contentView.findViewById(R.id.error_view);
    }

    /**
     * The argument is passed to setBackgroundResource, so it is treated as a resource id rather
     * than an ARGB value.
     */
    public void setBackground(int color){
        recyclerView.setBackgroundResource(color);
    }

    public void setMarginLayout(int height) {
        errorView.setMarginLayout(height);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The message is a string resource id, and the icon is left unchanged here.
     */
    public void showError(int message) {
        hideLoading();
        errorView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        errorView.setTextValue(message);
    }

    public void showErrorWithIcon(int message, int drawable) {
        hideLoading();
        errorView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        errorView.setTextValue(message);
        errorView.setDrawableTop(drawable);
    }

    /**
     * Uses the fixed loading_error string and passes 0 as the drawable.
     */
    public void showLoadingError() {
        hideLoading();
        errorView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        errorView.setTextValue(R.string.loading_error);
        errorView.setDrawableTop(0);
    }

    public void showContent() {
        hideLoading();
        errorView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * The loading view stays visible until one of the other show methods calls hideLoading.
     */
    public void showLoading(Activity activity) {
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        loadingView.showLoading(activity);
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setRefreshEnable(enable);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Call this once the work started by the refresh listener has finished, so the refresh layout
     * can end its refreshing state.
     */
    public void finishRefresh() {
        refreshLayout.refreshComplete();
    }

    /**
     * Besides hiding the view, clearImage releases whatever showLoading put on the loading view.
     */
    private void hideLoading() {
        loadingView.setVisibility(GONE);
        loadingView.clearImage();
    }

    /**
     * Unlike the other error methods, the content is set before the view is made visible, and the
     * message is a plain string, not a resource id.
     */
    public void showErrorMessage(int emptyRes, String message) {
        hideLoading();
        errorView.showInviteEmpty(emptyRes, message);
        errorView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }
}
