/*
 * A RecyclerView that, on each scroll change, reports the position of the first fully visible item
 * to an IndexCallback.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valberio.shop.callback.IndexCallback;

public class HorizontalRecyclerView extends RecyclerView{

    private IndexCallback scrollListener;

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
        // Other layout managers lack findFirstCompletelyVisibleItemPosition, so no callback is
        // made for them.
        if (getLayoutManager() == null|| !(getLayoutManager() instanceof LinearLayoutManager)){
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // The finder returns -1 (RecyclerView.NO_POSITION) when no item is wholly on screen, and
        // that case is skipped. The same index may be reported again on many successive scroll
        // changes.
        if (scrollListener != null&& firstVisibleItemPosition >= 0){
            scrollListener.onIndex(firstVisibleItemPosition);
        }

    }

    public void setListener(IndexCallback listener) {
        this.scrollListener = listener;
    }
}
