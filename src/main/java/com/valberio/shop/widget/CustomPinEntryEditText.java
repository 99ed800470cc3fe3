/*
 * Turns an AppCompatEditText into a fixed-length digit field. init reads the slot count and caps
 * input to it. The text and selection callbacks keep the caret at the end and fire the listener
 * when the last digit arrives. onDraw never calls super, so it replaces the normal text rendering
 * with its own characters and underlines per slot. pinLength, slotSpace and lineWidth are set once
 * in init and shared by the length filter, the completion check and the drawing.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Digit-only input drawn as a row of pin slots, one character over an underline per slot; the
 * slot to fill next has a thicker line. The slot count is android:maxLength (6 when unset). When
 * the last slot is filled the listener receives the whole pin.
 */
public class CustomPinEntryEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnPinEnteredListener {
        /**
         * Receives the pin once all slots are filled.
         */
        void onPinEntered(CharSequence pin);
    }

    private int pinLength;
    private float slotSpace;
    private float lineWidth;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPinEnteredListener onPinEnteredListener;

    public CustomPinEntryEditText(Context context) {
        super(context);
        init(null);
    }

    public CustomPinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomPinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // maxLength is read straight from the android attribute set, so 4 gives four slots; a
        // missing attribute or the one-argument constructor gives 6. The LengthFilter below stops
        // typing past the last slot.
        pinLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        float density = getResources().getDisplayMetrics().density;
        // Gap of 8 dp between slots and an underline 1 dp thick, both in pixels: at density 3
        // these are 24 and 3.
        slotSpace = 8 * density;
        lineWidth = density;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Background, caret and long-press menu are removed, because onDraw paints the whole look
        // and the caret must stay at the end.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Keeps the caret at the end so digits are always typed into the next slot.
        if (getText() != null && getSelectionStart() != getText().length()) {
            setSelection(getText().length());
        }
        // lengthAfter > 0 limits this to insertions, so deleting from a full pin does not fire it
        // again. With the LengthFilter in place, the length never passes pinLength.
        if (onPinEnteredListener != null && text != null && text.length() == pinLength && lengthAfter > 0) {
            onPinEnteredListener.onPinEntered(text);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret may not move back into the filled slots.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls back into this method with the end position, which then reaches
            // super. Returning here keeps the rejected position from ever reaching super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Slots share the width left after padding and gaps. For example, 300 px of content, six
        // slots and 24 px gaps give (300 - 120) / 6 = 30 px per slot.
        float slotWidth = (right - left - slotSpace * (pinLength - 1)) / pinLength;
        CharSequence text = getText() == null ? "" : getText();

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres glyphs between the top padding and the bottom edge. Ascent is negative, so
        // subtracting the mean of ascent and descent moves the baseline down by half the glyph
        // height.
        float baseline = getPaddingTop() + (bottom - getPaddingTop()) / 2 - (metrics.ascent + metrics.descent) / 2;

        for (int i = 0; i < pinLength; i++) {
            float slotLeft = left + i * (slotWidth + slotSpace);
            boolean next = i == text.length();
            linePaint.setColor(getCurrentTextColor());
            // Filled slots and the next slot are opaque, and empty slots after it use alpha 96.
            // With 2 of 6 digits typed, index 2 is next and gets the doubled line. When the pin is
            // full, no slot is next.
            linePaint.setAlpha(next || i < text.length() ? 255 : 96);
            linePaint.setStrokeWidth(next ? lineWidth * 2 : lineWidth);
            // The line is centred one lineWidth above the bottom edge, so even the doubled stroke
            // ends at that edge.
            canvas.drawLine(slotLeft, bottom - lineWidth, slotLeft + slotWidth, bottom - lineWidth, linePaint);
            if (i < text.length()) {
                float charWidth = textPaint.measureText(text, i, i + 1);
                // Each character is centred horizontally in its slot using its measured width.
                canvas.drawText(text, i, i + 1, slotLeft + (slotWidth - charWidth) / 2, baseline, textPaint);
            }
        }
    }
}
