/*
 * Image view whose height is its measured width divided by the ratio attribute of the RatioView
 * styleable; without a positive ratio it measures like an ordinary image view.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valberio.shop.R;

/**
 * 比例ImageView
 */

public class CustomRatioImgView extends AppCompatImageView {

    private float ratio = 0.f;

    public CustomRatioImgView(Context context) {
        super(context);
    }

    public CustomRatioImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        // The default 0 means no ratio, which turns off the override in onMeasure.
        ratio = typedArray.getFloat(0, 0.f);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0.f) {
            //高度根据使用比例调整
            int width = getMeasuredWidth();
            // Example: width 720 and ratio 1.5 give height 480; the cast truncates, so width 100
            // and ratio 3 give 33. The height spec is not consulted here.
            int height = (int) ((float) width / ratio);
            setMeasuredDimension(width, height);
        }
    }
}
