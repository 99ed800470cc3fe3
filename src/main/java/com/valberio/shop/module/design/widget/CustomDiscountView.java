/*
 * A discount banner built from an inflated layout with a title, a description and an
 * hour/minute/second block. Its fluent setters return the view so calls can be chained.
 * setCountdown splits a count of seconds into the three fields and shows the block, while
 * showEnded puts in fixed ended texts and hides it. A countDownTimer assigned from outside is
 * cancelled when the view leaves the window.
 */
package com.valberio.shop.module.design.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;

public class CustomDiscountView extends LinearLayout {

    private TextView titleView;
    private TextView descView;
    private View timeLayout;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    /**
     * Public and never created here; whoever starts a timer assigns it here so
     * onDetachedFromWindow can cancel it.
     */
    public CountDownTimer countDownTimer;
    private Long remainingSeconds = 0L;

    public CustomDiscountView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to this makes the returned view this layout itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_project_discount, this, true);
        titleView = (TextView) view.findViewById(R.id.tvDiscountTitle);
        descView = (TextView) view.findViewById(R.id.tvDiscountDesc);
        timeLayout = view.findViewById(R.id.viewTime);
        hourView = (TextView) view.findViewById(R.id.tvHour);
        minuteView = (TextView) view.findViewById(R.id.tvMinute);
        secondView = (TextView) view.findViewById(R.id.tvSecond);
    }

    public CustomDiscountView setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public CustomDiscountView setTitle(String text) {
        titleView.setText(text);
        return this;
    }

    public CustomDiscountView setTitleBackground(int res) {
        titleView.setBackgroundResource(res);
        return this;
    }

    public CustomDiscountView setDescColor(int color) {
        descView.setTextColor(color);
        return this;
    }

    public CustomDiscountView setDesc(String text) {
        descView.setText(text);
        return this;
    }

    public CustomDiscountView setCountdown(Long second) {
        remainingSeconds = second;
        // A count of zero or less leaves the time fields and their visibility as they were.
        if (remainingSeconds > 0) {
            // Trace for 3725 s: h = 1, m = (3725 − 3600) / 60 = 2, s = 3725 − 3600 − 120 = 5.
            // Hours are not capped at 24, so 90000 s shows 25.
            long h = remainingSeconds / 3600;
            long m = (remainingSeconds - h * 60 * 60) / 60;
            long s = remainingSeconds - h * 60 * 60 - m * 60;
            // Values are shown without padding, so 5 seconds appears as "5", not "05".
            hourView.setText(String.valueOf(h));
            minuteView.setText(String.valueOf(m));
            secondView.setText(String.valueOf(s));
            timeLayout.setVisibility(VISIBLE);
        }
        return this;
    }

    public CustomDiscountView showEnded() {
        titleView.setText("抢购");
        descView.setText("抢购结束");
        timeLayout.setVisibility(GONE);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling keeps a running timer from ticking on into a view that is no longer shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
