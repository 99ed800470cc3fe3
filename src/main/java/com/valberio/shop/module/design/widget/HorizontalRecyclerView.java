/*
 * A RecyclerView that, after each scroll change, reports the index of the first completely visible
 * item to a PositionListener. This happens only when its layout manager is a LinearLayoutManager
 * and a listener is set. Reports are not deduplicated, so the same index can arrive many times
 * during one scroll.
 */
package com.valberio.shop.module.design.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valberio.shop.listener.PositionListener;

public class HorizontalRecyclerView extends RecyclerView {

    private PositionListener listener;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no layout manager or a different kind, scrolling never produces a report.
        if (getLayoutManager() == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
        // The position is -1 (NO_POSITION) when no item is fully visible, for example an item
        // wider than the view, and that case is skipped.
        if (listener != null && firstCompletelyVisibleItemPosition >= 0) {
            listener.onPositionChanged(firstCompletelyVisibleItemPosition);
        }
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }
}
