/*
 * A load-more list that adds an inflated footer with a status text and forwards the base class's
 * load-more trigger to a listener that can be set later. Load requests are delayed 150 ms before
 * running and then resetting the load state. While the list scrolls, touches in a left strip are
 * also passed to an external handler. During those touches the vertical scroll range reports 0.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.main.listener.Marker;

public class NormalMoreRecycler extends BaseLoadMoreRecycler {

    private final String tag = "MoreRecycler";

    /**
     * 定义加载更多的View
     */
    View loadMoreView;

    TextView loadMoreTextView;

    /**
     * 加载更多监听
     */
    private LoadMoreListener loadMoreListener;
    private OnTouchInterceptListener touchListener;
    private boolean verticalScrollEnabled = true;
    private int paddingLeftPx = 0;
    private View editView;
    private Marker categoryListener;

    public NormalMoreRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The view is inflated without a parent, so explicit layout params are set: full width,
        // and height that wraps the content.
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_load_more, null);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreTextView = (TextView) loadMoreView.findViewById(R.id.tv_load_more);
        setLoadMoreView(loadMoreView);
        setCurrentLoadMoreTrigger(loadMoreTrigger);

        //设置加载更多监听，转发给自身的监听
        super.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setEditView(View editView) {
        this.editView = editView;
    }

    public void setCategorySelect(Marker listener) {
        this.categoryListener = listener;
    }

    /**
     * 设置加载更多监听
     *
     * @param listener listener
     */
    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Only the text changes, so if hideLoadMore ran earlier the footer stays invisible.
     */
    public void showNoMoreData() {
        loadMoreTextView.setText(R.string.no_more_data);
    }

    public void hideLoadMore() {
        // INVISIBLE keeps the footer's space in the layout.
        loadMoreTextView.setVisibility(View.INVISIBLE);
    }

    public void showLoadMoreResource(int resId) {
        loadMoreTextView.setText(resId);
        loadMoreTextView.setVisibility(View.VISIBLE);
    }

    public void showLoadMoreText(String status) {
        loadMoreTextView.setText(status);
        loadMoreTextView.setVisibility(View.VISIBLE);
    }

    public NormalMoreRecycler(Context context) {
        this(context, null);
    }

    @Override
    public void loadMore() {
        // Both base calls run together on the UI thread after a 150 ms delay, with the reset
        // directly following the load.
        postDelayed(() -> {
            super.loadMore();
            super.resetLoadMoreState();
        }, 150);
    }

    public void setDispatchTouchEvent(OnTouchInterceptListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 左侧内边距区域内的触摸在滚动时交给外部处理，并暂时隐藏纵向滚动条
        if (ev.getX() < paddingLeftPx && touchListener != null && getScrollState() != 0) {
            touchListener.onTouchIntercept(ev);
            verticalScrollEnabled = false;
        } else {
            verticalScrollEnabled = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnTouchInterceptListener {
        void onTouchIntercept(MotionEvent event);

    }

    public void setPaddingLeft(int paddingLeftPx) {
        // The parameter is taken in dp and converted to pixels. For example, 16 at density 2.0
        // gives 32, and the cast truncates any fraction.
        paddingLeftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeftPx, getContext().getResources().getDisplayMetrics());
        this.paddingLeftPx = paddingLeftPx;
        // The footer gets the same left inset as the touch strip.
        loadMoreView.setPadding(paddingLeftPx, 0, 0 ,0);
    }

    @Override
    public int computeVerticalScrollRange() {
        if (verticalScrollEnabled){
            return super.computeVerticalScrollRange();
        } else {
            // A range of 0 replaces the real one while a strip touch is in progress during
            // scrolling.
            return 0;
        }
    }
}
