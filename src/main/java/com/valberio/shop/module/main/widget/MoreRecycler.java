/*
 * Adds to the load-more list a footer that shows loading and end-of-data text, a rule for routing
 * touches, and a report of the last visible item. The constructor gives the base class a wrapper
 * listener, which sets the loading text and then calls the caller's listener. While the list
 * scrolls, touches left of the padding go to a touch listener and the vertical range reads zero.
 * Scroll changes pass the last visible position to a selection listener only when it differs from
 * the previous one.
 */
package com.valberio.shop.module.main.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.main.category.CategorySelectListener;

public class MoreRecycler extends BaseLoadMoreRecycler {

    private Activity activity;

    public MoreRecycler(Context context) {
        this(context, null);
    }

    public MoreRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_load_more, null);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadMoreText = loadMoreView.findViewById(R.id.tv_load_more);
        setLoadMoreView(loadMoreView);
        setCurrentLoadMoreTrigger(loadMoreTrigger);

        // This calls super because the override below only stores the caller's listener. The base
        // class therefore keeps this wrapper, which updates the footer text before forwarding. If
        // no listener is set, a load-more trigger does nothing.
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

    @Override
    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private BaseLoadMoreRecycler.LoadMoreListener loadMoreListener;
    View loadMoreView;
    TextView loadMoreText;

    public void showLoadEnd() {
        // loadMoreText is the tv_load_more view found in the constructor.
        loadMoreText.setText(R.string.load_end);
        loadMoreText.setVisibility(View.VISIBLE);
    }

    public void setDispatchTouchEvent(TouchEventListener touchListener) {
        this.touchListener = touchListener;
    }

    private TouchEventListener touchListener;

    // While scrolling, touches left of the padding go to the touch listener and the scroll bar is hidden
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // A scroll state other than 0 means the list is not idle. paddingLeft is in pixels, set by
        // setPaddingLeft. In both branches the event still goes on to the normal dispatch below.
        if (e.getX() < paddingLeft && touchListener != null && getScrollState() != 0) {
            touchListener.handleTouch(e);
            scrollable = false;
        } else {
            scrollable = true;
        }
        return super.dispatchTouchEvent(e);
    }

    public void setPaddingLeft(int paddingLeft) {
        // Takes dp and converts it to pixels with the screen density, e.g. 60 dp at density 2.0
        // gives 120 px. The footer view is indented by the same amount.
        this.paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, getContext().getResources().getDisplayMetrics());
        loadMoreView.setPadding(this.paddingLeft, 0, 0, 0);
    }


    public interface TouchEventListener {
        void handleTouch(MotionEvent e);
    }

    private boolean scrollable = true;
    private int paddingLeft = 0;

    @Override
    public int computeVerticalScrollRange() {
        // scrollable is reset on every touch in dispatchTouchEvent, so this follows the latest
        // touch.
        if (scrollable) {
            return super.computeVerticalScrollRange();
        } else {
            return 0;
        }
    }

    private CategorySelectListener categorySelectListener;

    public void setCategorySelect(CategorySelectListener categorySelectListener) {
        this.categorySelectListener = categorySelectListener;
    }

    /**
     * It starts at 0, so if the first last-visible position is 0, nothing is reported until it
     * changes.
     */
    private int lastVisiblePosition;
    private final String tag = "MoreRecycler";

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            // This holds the last visible position, partly visible items included, not the first.
            int curFirstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (categorySelectListener != null && lastVisiblePosition != curFirstVisibleItemPosition) {
                lastVisiblePosition = curFirstVisibleItemPosition;
                categorySelectListener.onSelect(lastVisiblePosition);
            }
        }

    }

    public void setmContext(Activity activity) {
        this.activity = activity;
    }
}
