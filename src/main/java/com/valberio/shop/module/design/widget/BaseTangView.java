/*
 * A FrameLayout that, from either constructor, inflates the layout named by its layoutId field
 * into itself and keeps the result in contentView.
 */
package com.valberio.shop.module.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseTangView extends FrameLayout {
    private View contentView;
    private int layoutId;

    public BaseTangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(layoutId);
    }

    public BaseTangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(layoutId);
    }

    private void inflateLayout(int layoutId) {
        // View.inflate with this as root attaches the layout and returns that root, so contentView
        // ends up referring to this frame.
        contentView = inflate(getContext(), layoutId, this);
    }
}
