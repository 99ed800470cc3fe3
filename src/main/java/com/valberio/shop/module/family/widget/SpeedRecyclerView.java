/*
 * Slows fast scrolls by capping each fling velocity component at 8000 in either direction before
 * RecyclerView handles the fling.
 */
package com.valberio.shop.module.family.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampSpeed(velocityX), clampSpeed(velocityY));
    }

    private int clampSpeed(int velocity) {
        // Positive speeds are capped at 8000 and negative ones floored at -8000: 12000 becomes
        // 8000, -9500 becomes -8000, 3000 and 0 pass unchanged.
        return velocity > 0 ? Math.min(velocity, 8000) : Math.max(velocity, -8000);
    }
}
