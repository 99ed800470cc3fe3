/*
 * Refresh header that inflates a layout holding one icon and plays a frame animation on it between
 * startAnimation and stopAnimation. The drawable from the latest start is kept so that stop can
 * halt it.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valberio.shop.R;

/**
 * 自定义刷新头
 */

public class CustomRefreshHeaderLayout extends LinearLayout {

    private ImageView iconView;
    private AnimationDrawable animation;

    public CustomRefreshHeaderLayout(Context context) {
        super(context);
        initView(context);
    }


    public CustomRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_data_header, this, true);
        iconView = (ImageView) view.findViewById(R.id.refresh_icon);
    }


    public void startAnimation() {
        // Setting the resource on each start gives a fresh drawable; the cast requires
        // loading_anim to be an animation-list, otherwise it throws ClassCastException.
        iconView.setImageResource(R.drawable.loading_anim);
        animation = (AnimationDrawable) iconView.getDrawable();
        animation.start();
    }


    public void stopAnimation() {
        // The icon is cleared before stopping, and the null check covers a stop that comes before
        // any start.
        iconView.setImageDrawable(null);
        if (animation != null) {
            animation.stop();
        }
    }

}
