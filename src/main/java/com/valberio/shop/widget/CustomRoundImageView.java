/*
 * Image view that clips its drawing to a rounded rectangle with per-corner radii read from the
 * RoundImageView styleable. initAttrs resolves the four radii, onLayout records the current size,
 * and onDraw builds the clip path from both before the image draws. Clipping is skipped when the
 * view is too small for its radii.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.valberio.shop.R;

public class CustomRoundImageView extends AppCompatImageView {
    private int defaultRadius = 0;
    private int radius = 0;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    /**
     * Set in onLayout and 0 until the first layout, so onDraw skips clipping before then unless
     * every radius is 0.
     */
    float viewWidth;
    float viewHeight;

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    /**
     * Each constructor in the chain calls initAttrs, so this path runs it three times with the
     * same result.
     */
    public CustomRoundImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Clipping to a path is not hardware accelerated before API 18, so such devices draw this
        // view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = array.getDimensionPixelOffset(2, defaultRadius);
        topLeftRadius = array.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = array.getDimensionPixelOffset(4, defaultRadius);
        bottomRightRadius = array.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = array.getDimensionPixelOffset(0, defaultRadius);
        // A corner that is 0, whether absent or set to 0, takes the general radius. Example:
        // radius 16px and topLeft 8px give 8px at the top left and 16px at the other three
        // corners.
        if (defaultRadius == topLeftRadius)
            topLeftRadius = radius;
        if (defaultRadius == topRightRadius)
            topRightRadius = radius;
        if (defaultRadius == bottomRightRadius)
            bottomRightRadius = radius;
        if (defaultRadius == bottomLeftRadius)
            bottomLeftRadius = radius;
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corners on each side must fit together: with every radius at 16, the view must be at
        // least 32 by 32 pixels to be clipped.
        int minW = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int minH = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth >= minW && viewHeight >= minH) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve whose control point is the rectangle's corner,
            // which approximates a quarter circle.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip must be set before super.onDraw so that the image is drawn inside it.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
