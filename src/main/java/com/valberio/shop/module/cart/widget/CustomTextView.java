/*
 * A TextView that fits its text to one line by shrinking the font whenever it draws.
 */
package com.valberio.shop.module.cart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * @description: 自定义的TextView可以伸缩
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    /**
     * Scratch copy of the view's paint, re-created on each fit so trial sizes never touch the real
     * paint.
     */
    private Paint paint;
    private float fittedTextSize;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重新计算字体大小
     */
    private void fitTextSize(String text, final int textViewWidth) {
        // only make a calculation if the TextView already has a width
        if (textViewWidth > 0) {
            // Copies the live paint so trial measurements use the same typeface and style.
            paint = new Paint();
            paint.set(this.getPaint());
            // Example: a width of 300 with 10 px padding on each side leaves 280 px.
            int availableWidth = textViewWidth - this.getPaddingLeft() - this.getPaddingRight();
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            int width = rect.width();
            fittedTextSize = this.getTextSize();
            // The loop starts from the current size, so the size only ever shrinks. It drops 1 px
            // per step until the bounds fit. Empty text measures 0 and skips the loop.
            while (width > availableWidth) {
                fittedTextSize -= 1;
                paint.setTextSize(fittedTextSize);
                paint.getTextBounds(text, 0, text.length(), rect);
                width = rect.width();
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the normal draw, so the fitted size shows on a later draw. A width of 0
        // before layout changes nothing.
        fitTextSize(getText().toString(), getWidth());
    }
}
