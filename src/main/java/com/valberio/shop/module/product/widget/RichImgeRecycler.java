/*
 * Extends the load-more recycler with a footer view, a left-edge touch strip and unbounded
 * measuring. The constructor installs an inflated footer. It also registers a wrapper listener
 * with the base class that switches the footer text to a loading message and forwards to the
 * listener given through setOnLoadMoreListener. While the list scrolls, touches left of
 * paddingLeft also go to touchListener, and scrollEnabled records this so
 * computeVerticalScrollRange can hide the scrollbar. loadMore defers the base load and finish
 * calls by 150 ms.
 */
package com.valberio.shop.module.product.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.main.listener.Marker;
import com.valberio.shop.module.main.widget.BaseLoadMoreRecycler;

public class RichImgeRecycler extends BaseLoadMoreRecycler {

    private final String TAG = "RichImgeRecycler";
    private TouchListener touchListener;
    private boolean scrollEnabled = true;
    /**
     * Width of the left strip in pixels; while it is 0, a touch inside the view cannot pass the x
     * < paddingLeft test.
     */
    private int paddingLeft = 0;
    private LoadMoreListener loadMoreListener;

    public RichImgeRecycler(Context context) {
        this(context, null);
    }

    public RichImgeRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_load_more, null);
        // Inflated with no parent, the footer has no layout params, so full width and wrap-content
        // height are set here.
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreText = (TextView) loadMoreView.findViewById(R.id.tv_load_more);
        setLoadMoreView(loadMoreView);
        setCurrentLoadMoreTrigger(loadMoreTrigger);
        // Registered on super, bypassing the override below, so the base class always keeps this
        // wrapper; with no outer listener set, a load-more trigger changes nothing.
        super.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) {
                    if (loadMoreText != null) {
                        loadMoreText.setText(R.string.loading_data);
                    }
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    View loadMoreView;
    TextView loadMoreText;

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }


    public void setDispatchTouchEvent(TouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * 滚动中触摸左侧留白区域时，把事件交给 touchListener
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: with paddingLeft at 48 px, a touch at x = 30 while the list is scrolling goes
        // to touchListener and sets scrollEnabled false, while the same touch when idle sets it
        // true. Either way the event still goes on to normal RecyclerView handling.
        if (event.getX() < paddingLeft && touchListener != null && getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            touchListener.onTouch(event);
            scrollEnabled = false;
        } else {
            scrollEnabled = true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setPaddingLeft(int dpi) {
        // Converts dp to pixels by display density, truncating: 16 dp at density 3.0 gives 48 px.
        // The footer gets the same left padding.
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, getContext().getResources().getDisplayMetrics());
        loadMoreView.setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * 左侧区域拦截触摸时不显示滚动条
     */
    @Override
    public int computeVerticalScrollRange() {
        if (scrollEnabled) {
            return super.computeVerticalScrollRange();
        } else {
            return 0;
        }
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, so with AT_MOST the list
        // may measure as tall as its content rather than the height the parent offered.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST));
    }

    @Override
    public void loadMore() {
        // The base loadMore and finishLoadMore run together, 150 ms later, on the UI thread.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every loadMore call posts its own runnable, so two calls within 150 ms run this
                // pair twice.
                RichImgeRecycler.super.loadMore();
                RichImgeRecycler.super.finishLoadMore();
            }
        }, 150);

    }

    public void setEditView(View editView) {
        this.editView = editView;
    }

    private View editView;

    private com.valberio.shop.module.main.listener.Marker categorySelector;

    public void setCategorySelect(Marker categorySelector) {
        this.categorySelector = categorySelector;
    }


    /**
     * 触摸事件
     */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

}
