/*
 * Sizes and draws its text to the tight glyph box from Paint.getTextBounds, ignoring padding and
 * the font's line metrics. Both onMeasure and onDraw call measureText, which fills the shared
 * textBounds rect. onMeasure replaces the size chosen by the superclass with that box, and onDraw
 * shifts the drawing so the box's top-left corner lands at the view's origin.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextViewWithoutPadding extends AppCompatTextView {

    private final Paint paint = new Paint();
    private final Rect textBounds = new Rect();

    public CustomTextViewWithoutPadding(Context context) {
        super(context);
    }


    public CustomTextViewWithoutPadding(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewWithoutPadding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        String text = measureText();
        int left = textBounds.left;
        int bottom = textBounds.bottom;
        // After the offset, left and top are 0 and bottom equals the box height; for bounds
        // left=2, top=-30, bottom=8 this gives bottom=38, so the text is drawn at x=-2 with
        // baseline y=38-8=30, putting the glyph top at y=0.
        textBounds.offset(-textBounds.left, -textBounds.top);


        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -left, textBounds.bottom - bottom, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureText();
        // Width is right minus left and height is bottom minus top, so padding and the
        // superclass's measurement are discarded.
        setMeasuredDimension(textBounds.right - textBounds.left,
                -textBounds.top + textBounds.bottom);
    }

    private String measureText() {
        String text = getText().toString();
        int length = text.length();

        paint.setTextSize(getTextSize());
        paint.getTextBounds(text, 0, length, textBounds);
        if (length == 0) {
            // Forcing right to equal left gives empty text a measured width of zero.
            textBounds.right = textBounds.left;
        }
        return text;
    }
}
