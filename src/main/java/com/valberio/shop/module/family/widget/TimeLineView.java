/*
 * Draws one node of a vertical timeline: a connector above, a marker image and a connector below,
 * inflated from a layout into this LinearLayout. The constructor reads three marker drawables and
 * two colours from the TimeLineView styled attributes. updateState then picks a marker, colours
 * and connector visibility from a state code and a position code. The setters change only the
 * drawables used by later updateState calls.
 */
package com.valberio.shop.module.family.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valberio.shop.R;

/**
 *  自定义的时间轴
 */
public class TimeLineView extends LinearLayout {
    private View topView;
    private ImageView processView;
    private View endView;
    private Drawable startDrawable;
    private Drawable progressDrawable;
    private Drawable endDrawable;
    private int activeColor;
    private int inactiveColor;

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation attaches the layout to this view, so the returned view is this layout itself
        // and the findViewById calls below search its children.
        View view = inflateView(context);

        // Only the two-argument constructor exists, so the view must be created from XML or with
        // an attribute set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeLineView);
        startDrawable = typedArray.getDrawable(6);
        progressDrawable = typedArray.getDrawable(5);
        endDrawable = typedArray.getDrawable(0);
        // When the attributes are absent, the active and inactive colours fall back to the two
        // colour resources named here.
        activeColor = typedArray.getColor(1, getResources().getColor(R.color.cr_d31925));
        inactiveColor = typedArray.getColor(4, getResources().getColor(R.color.cr_999999));
        typedArray.getInteger(2, 1);
        typedArray.getInteger(3, 16);
        // The TypedArray has to be recycled after its values are read; the drawables and colours
        // kept in fields stay usable afterwards.
        typedArray.recycle();

        topView = view.findViewById(R.id.viewTop);
        processView = view.findViewById(R.id.viewProcess);
        endView = view.findViewById(R.id.viewEnd);

    }

    /**
     * State 0, 1 or 2 chooses the end, progress or start drawable; any other state only makes the
     * marker visible and leaves everything else as it was.
     */
    public void updateState(int state, int currentPos) {
        // The marker is made visible before the switch, so every state code, even an unknown one,
        // shows it.
        processView.setVisibility(VISIBLE);
        switch (state) {
            case 0://未进行
                processView.setImageDrawable(endDrawable);
                topView.setBackgroundColor(inactiveColor);
                topView.setVisibility(VISIBLE);
                // In state 0 the upper connector always shows in the inactive colour, and
                // currentPos 1 hides the lower one with INVISIBLE, so it keeps its space.
                if (currentPos == 1) {
                    endView.setVisibility(INVISIBLE);
                } else {
                    endView.setVisibility(VISIBLE);
                }
                break;
            case 1://进行中
                processView.setImageDrawable(progressDrawable);
                topView.setBackgroundColor(activeColor);
                // State 0 never recolours endView, so its colour there is whatever an earlier call
                // or the layout gave it.
                endView.setBackgroundColor(inactiveColor);
                if (currentPos == 1) {
                    topView.setVisibility(VISIBLE);
                    endView.setVisibility(GONE);
                } else if (currentPos == 0) {
                    topView.setVisibility(INVISIBLE);
                    endView.setVisibility(VISIBLE);
                } else {
                    topView.setVisibility(VISIBLE);
                    endView.setVisibility(VISIBLE);
                }
                break;
            case 2://已完成
                // Completed nodes use the start drawable and colour both connectors active, with
                // the same position rules as state 1.
                processView.setImageDrawable(startDrawable);
                topView.setBackgroundColor(activeColor);
                endView.setBackgroundColor(activeColor);
                if (currentPos == 1) {
                    topView.setVisibility(VISIBLE);
                    endView.setVisibility(GONE);
                } else if (currentPos == 0) {
                    topView.setVisibility(INVISIBLE);
                    endView.setVisibility(VISIBLE);
                } else {
                    topView.setVisibility(VISIBLE);
                    endView.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Takes effect only on the next updateState call; the marker already shown is not redrawn.
     */
    public void setStartDrawable(Drawable drawable) {
        this.startDrawable = drawable;
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    public void setEndDrawable(Drawable endPoint) {
        this.endDrawable = endPoint;
    }

    private View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
    }

}
