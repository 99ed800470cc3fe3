/*
 * Stand-in for Android-PickerView's com.contrarywind.view.WheelView, which no registry this build
 * can reach serves. Not a 3D wheel: a plain vertical View that draws the current item in the
 * middle with three neighbours above and below. Dragging vertically moves one item per row height,
 * a tap on a neighbour moves to it, and when the finger lifts on a new item the
 * OnItemSelectedListener gets its index. Cyclic wheels wrap around; others stop at the ends.
 * Integer items are shown with two digits and IPickerViewData items by getPickerViewText(). The
 * label is drawn once beside the middle item (isCenterLabel(true), the default) or appended to
 * every item. XML attributes are not read.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int ROWS_EACH_SIDE = 3;
    private static final float LINE_SPACING = 1.6f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private String label;
    private boolean centerLabel = true;
    private boolean cyclic;

    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;
    private int itemAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(1f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(20f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((currentItem % count) + count) % count;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** Text size in dp, as in the library. */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = getResources().getDisplayMetrics().density * size;
            centerPaint.setTextSize(px);
            outerPaint.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * LINE_SPACING;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text;
        if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            int num = (Integer) item;
            text = num >= 0 && num < 10 ? "0" + num : String.valueOf(num);
        } else {
            text = String.valueOf(item);
        }
        if (!centerLabel && label != null) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(itemText(i)));
        }
        if (centerLabel && label != null) {
            maxWidth += 2 * centerPaint.measureText(label);
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * (2 * ROWS_EACH_SIDE + 1))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, dividerPaint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int current = getCurrentItem();
        for (int row = -ROWS_EACH_SIDE - 1; row <= ROWS_EACH_SIDE + 1; row++) {
            int index = current + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * rowHeight + dragOffset;
            float distance = Math.abs(y - centerY) / rowHeight;
            boolean middle = distance < 0.5f;
            Paint paint = middle ? centerPaint : outerPaint;
            int alpha = (int) (255 * Math.max(0f, 1f - distance / (ROWS_EACH_SIDE + 1)));
            paint.setAlpha(middle ? 255 : alpha);
            String text = itemText(index);
            canvas.drawText(text, centerX, y + baselineShift, paint);
            if (middle && centerLabel && label != null) {
                float textWidth = centerPaint.measureText(text);
                centerPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + textWidth / 2 + 4, y + baselineShift, centerPaint);
                centerPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        outerPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0 || !isEnabled()) {
            return false;
        }
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                itemAtDown = getCurrentItem();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = downY;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    while (dragOffset >= rowHeight / 2 && step(-1)) {
                        dragOffset -= rowHeight;
                    }
                    while (dragOffset <= -rowHeight / 2 && step(1)) {
                        dragOffset += rowHeight;
                    }
                    // At a non-cyclic end the list cannot move further.
                    dragOffset = Math.max(-rowHeight / 2, Math.min(dragOffset, rowHeight / 2));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // Selection changes only while the finger drags and stops when it lifts, with no
            // fling: the library's WheelView keeps turning with inertia after a quick release and
            // then eases onto an item, while here the wheel stops on the item that is in the
            // middle at that moment.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap jumps straight to the tapped row with no smooth-scroll animation,
                    // unlike the library, which animates to it. For example, a tap 1.4 row heights
                    // below the middle rounds to 1 and steps one item down.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    while (rows > 0 && step(1)) {
                        rows--;
                    }
                    while (rows < 0 && step(-1)) {
                        rows++;
                    }
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                if (getCurrentItem() != itemAtDown && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the selection by delta items; false when a non-cyclic wheel is already at that end. */
    private boolean step(int delta) {
        int count = itemCount();
        int next = getCurrentItem() + delta;
        if (!cyclic && (next < 0 || next >= count)) {
            return false;
        }
        currentItem = cyclic ? ((next % count) + count) % count : next;
        return true;
    }
}
