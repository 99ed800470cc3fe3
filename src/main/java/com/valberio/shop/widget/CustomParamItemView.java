/*
 * A two-line item showing a title and a description, inflated into itself by initView in every
 * constructor. Only the attribute-set constructor reads the CustomParamView styleable, where index
 * 0 is the description and index 1 the title, both as string resource ids. Code can later
 * overwrite either text with plain strings through the setters.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;

/**
 * 商品规格参数Item条目
 */

public class CustomParamItemView extends LinearLayout {

    private TextView titleView;
    private TextView descView;

    public CustomParamItemView(Context context) {
        super(context);
        initView(context);
    }

    public CustomParamItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomParamView);
        // 0 is returned for an absent attribute, and the checks below keep the layout's own text
        // in that case.
        int desc = typedArray.getResourceId(0, 0);
        int titleName = typedArray.getResourceId(1, 0);

        if (titleName != 0) {
            titleView.setText(titleName);
        }

        if (desc != 0) {
            descView.setText(desc);
        }

        typedArray.recycle();
    }

    /**
     * This constructor does not read attrs for the texts; only the two-argument one applies them.
     */
    public CustomParamItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sku_param_item, this, true);
        titleView = (TextView) view.findViewById(R.id.title);
        descView = (TextView) view.findViewById(R.id.desc);
    }


    public void setTitleValue(String title) {
        titleView.setText(title);
    }

    public void setDescValue(String desc) {
        descView.setText(desc);
    }

}
