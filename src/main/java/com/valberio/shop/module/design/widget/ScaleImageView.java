/*
 * An AppCompatImageView with only the inflation constructor, so it can be declared in layout XML
 * but has no one-argument constructor for code.
 */
package com.valberio.shop.module.design.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The floor-plan image view of dia_floor_plan.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
