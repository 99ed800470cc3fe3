/*
 * Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar:app), which no registry this build
 * can reach serves. A horizontal LinearLayout of star ImageViews: setStarCount sets how many stars
 * there are, setStar how many are filled (clamped to the count; with halfStar(true) a fraction of
 * at least .5 shows the left half of the filled star over the empty one). When clickable, tapping
 * star n fills n stars (or n - 0.5 when halves are on and the left half was tapped) and reports the
 * rating to the listener. XML attributes are not read; the defaults are 5 stars, not clickable.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private int starCount = 5;
    private float rating;
    private boolean half;
    private boolean mClickable;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private int starImageWidth = LayoutParams.WRAP_CONTENT;
    private int starImageHeight = LayoutParams.WRAP_CONTENT;
    private int imagePadding;
    private OnRatingChangeListener onRatingChangeListener;
    private float lastTouchX;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to LinearLayout, so the library's XML attributes (star count,
     * drawables, sizes, clickable, half stars) are ignored; this bar starts with 5 stars, no
     * drawables and taps switched off until the setters are called.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void halfStar(boolean half) {
        this.half = half;
        setStar(rating);
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.starEmptyDrawable = drawable;
        setStar(rating);
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.starFillDrawable = drawable;
        setStar(rating);
    }

    public void setStarImageWidth(float width) {
        this.starImageWidth = Math.round(width);
        applyStarSize();
    }

    public void setStarImageHeight(float height) {
        this.starImageHeight = Math.round(height);
        applyStarSize();
    }

    public void setImagePadding(float padding) {
        this.imagePadding = Math.round(padding);
        applyStarSize();
    }

    public void setStarCount(int count) {
        this.starCount = Math.max(0, count);
        buildStars();
    }

    public void setStar(float star) {
        rating = Math.max(0f, Math.min(star, starCount));
        if (!half) {
            rating = (float) Math.floor(rating);
        }
        int full = (int) rating;
        boolean halfShown = half && rating - full >= 0.5f;
        if (halfShown) {
            rating = full + 0.5f;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView image = (ImageView) getChildAt(i);
            if (i < full) {
                image.setImageDrawable(starFillDrawable);
            } else if (i == full && halfShown) {
                image.setImageDrawable(halfDrawable());
            } else {
                image.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    private Drawable halfDrawable() {
        if (starFillDrawable == null || starEmptyDrawable == null
                || starFillDrawable.getConstantState() == null
                || starEmptyDrawable.getConstantState() == null) {
            return starFillDrawable;
        }
        ClipDrawable clip = new ClipDrawable(starFillDrawable.getConstantState().newDrawable().mutate(),
                Gravity.START, ClipDrawable.HORIZONTAL);
        clip.setLevel(5000);
        return new LayerDrawable(new Drawable[]{starEmptyDrawable.getConstantState().newDrawable(), clip});
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    lastTouchX = event.getX();
                    return false;
                }
            });
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) {
                        return;
                    }
                    float value = indexOfChild(v) + 1;
                    if (half && lastTouchX < v.getWidth() / 2f) {
                        value -= 0.5f;
                    }
                    setStar(value);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(image);
        }
        applyStarSize();
        setStar(rating);
    }

    private void applyStarSize() {
        for (int i = 0; i < getChildCount(); i++) {
            View star = getChildAt(i);
            LayoutParams lp = new LayoutParams(starImageWidth, starImageHeight);
            lp.rightMargin = i < getChildCount() - 1 ? imagePadding : 0;
            star.setLayoutParams(lp);
        }
    }
}
