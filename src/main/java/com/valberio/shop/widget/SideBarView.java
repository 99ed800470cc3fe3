/*
 * An index bar that draws a list of letters stacked top to bottom and turns vertical touches into
 * a selected letter. onDraw splits the height evenly among the letters and highlights
 * selectedIndex. dispatchTouchEvent maps the touch y to an index, reports each change to the
 * listener, shows the letter in the optional tip TextView and redraws. On ACTION_UP it clears the
 * selection and hides the tip, and setLetters replaces the list and redraws.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边快速栏手势滑动控件
 *
 */

public class SideBarView extends View {
    /**
     * Public and mutable; setLetters copies into this list rather than keeping the caller's list.
     */
    public List<String> letters = new ArrayList<String>();//A-Z字
    /**
     * -1 means no letter is selected.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    private TextView tipTextView;//提示字符
    private OnTouchingLetterChangedListener listener;

    public void setTextView(TextView tipTextView) {
        this.tipTextView = tipTextView;
    }

    public SideBarView(Context context) {
        super(context);

    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 没有字符时不绘制，避免除以零
        if (letters.isEmpty()) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // 单个字符的高度
        int singleHeight = height / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(Color.rgb(11, 11, 11));
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#111111"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符宽度的一半.
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // yPos is the text baseline at the bottom of slot i, so with 20px slots letter 0 sits
            // at 20 and letter 25 at 520.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // The reset clears the selected letter's colour and bold, so the next letter starts
            // plain; colour, anti-alias and size are set again on each pass.
            paint.reset();// 重置画笔
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = SideBarView.this.listener;
        // Example: y=130 in a 520px view with 26 letters gives 130/520*26 = 6.5, cast down to 6. A
        // y past the bottom gives size or more, which the range check below rejects.
        final int newSelectedIndex = (int) (y / getHeight() * letters.size());// 点击y坐标所占总高度的比例*letters的长度就等于点击得到的位置在列表中的索引

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (tipTextView != null) {
                    tipTextView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Every event other than ACTION_UP, including down and move, sets the white
                // background.
                setBackgroundResource(R.color.white);
                // The listener fires only when the index changes, so moving within one letter's
                // slot reports nothing more.
                if (oldSelectedIndex != newSelectedIndex && newSelectedIndex >= 0 && newSelectedIndex < letters.size()) {
                    if (listener != null) {
                        listener.onLetterTouched(letters.get(newSelectedIndex));
                    }
                    if (tipTextView != null) {
                        tipTextView.setText(letters.get(newSelectedIndex));
                        tipTextView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = newSelectedIndex;
                    invalidate();
                }
                break;
        }
        // Returning true consumes every event, so the bar keeps receiving the whole gesture.
        return true;
    }


    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     *
     */
    public interface OnTouchingLetterChangedListener {
        void onLetterTouched(String s);
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        this.letters.addAll(letters);
        invalidate();
    }
}
