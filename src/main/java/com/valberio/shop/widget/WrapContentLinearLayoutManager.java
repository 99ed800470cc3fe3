package com.valberio.shop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Vertical VirtualLayoutManager for lists whose data is replaced while a layout pass may still
 * run. A layout pass that fails with RecyclerView's IndexOutOfBoundsException (an adapter changed
 * without a matching notify) is logged and dropped instead of crashing; the next pass lays out
 * the new data.
 */
public class WrapContentLinearLayoutManager extends VirtualLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayout", "layout pass dropped", e);
        }
    }
}
