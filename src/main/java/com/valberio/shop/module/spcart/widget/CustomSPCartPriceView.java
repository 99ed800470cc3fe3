/*
 * Compound price row that inflates name, value, tips and tip icon views into itself and shows
 * BigDecimal amounts as formatted price strings. The constructor reads the name, two colours and a
 * sign mode from the SPCartPriceView attributes, then shows zero. Later setText calls reformat the
 * value using the sign mode fixed at construction.
 */
package com.valberio.shop.module.spcart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

public class CustomSPCartPriceView extends LinearLayout {
    private TextView nameView;
    private TextView valueView;
    private TextView tipsView;
    private ImageView tipIconView;

    /**
     * Any value other than 1 or 2 falls to the default branch of setText and behaves like 0.
     * Nothing changes this value after the constructor.
     */
    private int valueType; // 0: no sign  1: "+" prefix  2: "-" prefix

    public CustomSPCartPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Attributes are read by index: 0 is the name, 1 the name colour, 2 the value type and 4
        // the value colour. These indices must match the attribute order in the SPCartPriceView
        // styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SPCartPriceView);
        String name = typedArray.getString(0);
        int nameColorId = typedArray.getResourceId(1, R.color.cr_333333);
        int valueColorId = typedArray.getResourceId(4, R.color.cr_d31925);
        valueType = typedArray.getInt(2, 0);
        nameView.setText(name);
        // This must come after valueType is read, because setText uses it to choose the sign
        // prefix.
        setText(BigDecimal.ZERO);
        nameView.setTextColor(context.getResources().getColor(nameColorId));
        valueView.setTextColor(context.getResources().getColor(valueColorId));
        typedArray.recycle();
    }

    private View initView(Context context) {
        // Because attachToRoot is true, the layout's children are added to this LinearLayout and
        // the returned view is this view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_spcart_price_view, this, true);

        nameView = contentView.findViewById(R.id.name);
        valueView = contentView.findViewById(R.id.value);
        tipsView = contentView.findViewById(R.id.tips);
        tipIconView = contentView.findViewById(R.id.tipIcon);

        return contentView;
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setName(SpannableString name) {
        nameView.setText(name);
    }

    /**
     * Once shown, the tips view stays visible, since this class has no call that hides it again.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
        tipsView.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is a colour resource id, not an ARGB value, because it is resolved through
     * getColor.
     */
    public void setValueColor(int color) {
        valueView.setTextColor(getResources().getColor(color));
    }

    public void setText(BigDecimal value) {
        // The sign is placed in front of the whole formatted string, including any text
        // R.string.price wraps around the number. For example, with valueType 2 the result is "-"
        // followed by the full price text.
        String priceText = getContext().getString(R.string.price, StringUtils.formatPrice(value));
        switch (this.valueType){
            case 1:
                priceText = "+" + priceText;
                break;
            case 2:
                priceText = "-" + priceText;
                break;

            default:
                break;
        }

        valueView.setText(priceText);
    }
}
