/*
 * Displays a settings-style menu row with a title, optional top and right tips, an optional icon,
 * a state label and an optional arrow. Everything is configured once from XML attributes in the
 * constructor. Afterwards only the right tip text and the title can be changed. The row is made
 * clickable so the whole item can take a click.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class CustomMineBottomMenuItem extends RelativeLayout {

    private TextView titleView;
    private TextView rightTipView;

    public CustomMineBottomMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflateLayout(context);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomMineBottomMenuItem);
        // Indices follow the order of the styleable entries and must stay in step with it.
        String title = a.getString(6);
        String topTip = a.getString(5);
        String rightTip = a.getString(3);
        Drawable icon = a.getDrawable(0);
        // A color resource id, resolved to a color value in the setTextColor call below.
        int rightTipColor = a.getResourceId(4,R.color.cr_333333);
        boolean showArrow = a.getBoolean(1, true);
        boolean showState = a.getBoolean(2, false);
        titleView = (TextView) root.findViewById(R.id.title);
        TextView topTipView = (TextView) root.findViewById(R.id.tip_top);
        rightTipView = (TextView) root.findViewById(R.id.tip_right);
        ImageView iconIv = (ImageView) root.findViewById(R.id.icon);
        TextView stateTv = ((TextView) root.findViewById(R.id.state));
        // Set without a check; an absent attribute gives null, which the TextView shows as empty
        // text.
        titleView.setText(title);

        // The tips are set and shown only when non-empty; otherwise they keep the visibility from
        // the layout.
        if (!StringUtils.isEmpty(topTip)) {
            topTipView.setText(topTip);
            topTipView.setVisibility(VISIBLE);
        }
        if (!StringUtils.isEmpty(rightTip)) {
            rightTipView.setText(rightTip);
            rightTipView.setVisibility(VISIBLE);
        }
        // Unlike the tips, the state label's visibility is set in both cases.
        if(showState){
            stateTv.setVisibility(VISIBLE);
        }else {
            stateTv.setVisibility(GONE);
        }

        if (icon != null) {
            iconIv.setImageDrawable(icon);
            iconIv.setVisibility(VISIBLE);
        }
        if (showArrow) {
            // The arrow is the right compound drawable of the right tip view, so it shows only
            // while that view is visible.
            rightTipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more, 0);
        } else {
            // Zeros clear any right drawable the layout may have set.
            rightTipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        rightTipView.setTextColor(context.getResources().getColor(rightTipColor));

        a.recycle();
    }

    private View inflateLayout(Context context) {
        this.setClickable(true);
        return LayoutInflater.from(context).inflate(R.layout.view_mine_bottom_menu_layout, this, true);
    }

    /**
     * Changes only the text; a tip view not shown at construction keeps its layout visibility.
     */
    public void setRightTip(String rightTip) {
        rightTipView.setText(rightTip);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTitle(int item) {
        titleView.setText(item);
    }
}
