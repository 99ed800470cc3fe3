/*
 * Draws a centred row of page dots, with one ImageView per item, and swaps their drawables to mark
 * the current one. Callers must set the two drawables and the size with setIndicatorDrawables
 * first, because setImageIndicator reads them while it builds the children. setSelectItem then
 * repaints the children that already exist. selectedIndex caches the last selection, so a repeated
 * call with the same index does nothing.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BannerIndicator extends LinearLayout {

    private Context context;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    /**
     * A value of -1 means no fixed size, so each dot wraps its drawable.
     */
    private int itemSize = -1;
    private int selectedIndex = -1;
    private Rect indicatorMargin;


    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        if (indicatorMargin == null){
            // The default gap is 10 pixels on every side of each dot.
            indicatorMargin = new Rect(10,10,10,10);
        }
    }

    public void setIndicatorDrawables(Drawable selectedDrawable, Drawable unselectedDrawable, int size) {
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        this.itemSize = size;
    }

    public void setImageIndicator(int indicatorCount) {
        removeAllViews();
        // Child 0 is drawn as selected, but the cache is cleared so that a following
        // setSelectItem(0) still runs.
        selectedIndex = -1;
        for (int i = 0; i < indicatorCount; i++) {
            ImageView indicatorImage = new ImageView(context);
            if (i == 0) {
                indicatorImage.setImageDrawable(selectedDrawable);
            } else {
                indicatorImage.setImageDrawable(unselectedDrawable);
            }
            indicatorImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams layoutParams;
            if (itemSize == -1) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            }
            layoutParams.setMargins(indicatorMargin.left, indicatorMargin.top, indicatorMargin.right, indicatorMargin.bottom);
            addView(indicatorImage, layoutParams);
        }
    }

    /**
     * 选择某个item
     *
     * @param index
     */
    public void setSelectItem(int index) {
        if (selectedIndex == index){
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast assumes every child was added by setImageIndicator.
            ImageView indicatorImageView = (ImageView) getChildAt(i);
            // An index outside 0 to getChildCount()-1 leaves every dot unselected.
            indicatorImageView.setImageDrawable(index == i ? selectedDrawable : unselectedDrawable);
        }
    }
}
