/*
 * Card-shaped layout showing a bank card's icon, title, type label and number on a gradient
 * background. The constructor inflates view_bank_card and keeps its child views. setCardInfo fills
 * those views and replaces the background with a new rounded gradient built from the two given
 * colors.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.ScreenUtils;

public class BankCardView extends RelativeLayout {
    private int startColor = 0xffdec38b;
    private int endColor = 0xffc09c60;
    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView typeView;
    private TextView numberView;
    private GradientDrawable background;

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflateLayout(context);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        typeView = view.findViewById(R.id.type);
        numberView = view.findViewById(R.id.number);
    }

    private View inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.view_bank_card, this, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCardInfo(String icon, String color1, String color2, String title, String type, String number) {
        titleView.setText(title);
        typeView.setText("储蓄卡");
        numberView.setText(number);


        // Color.parseColor throws IllegalArgumentException on text it cannot read. By then the
        // three labels are already set, and the previous background stays in place.
        startColor = Color.parseColor(color1);
        endColor = Color.parseColor(color2);
        // BL_TR runs the gradient from startColor at the bottom-left to endColor at the top-right,
        // with corners rounded by 12 dp.
        background = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{startColor, endColor});
        background.setShape(GradientDrawable.RECTANGLE); // 默认
        background.setCornerRadius(ScreenUtils.dp2px(12.0F));
        background.setGradientRadius((float) (Math.sqrt(2) * ScreenUtils.dp2px(60.0F)));
        setBackground(background);

        ImageLoader2.load(iconView, icon);
        // A layout pass is requested because the new text lengths may change the view's size, and
        // a redraw is requested to show the new background.
        requestLayout();
        invalidate();
    }
}
