/*
 * Shows one title and value pair of an order detail, with both texts taken from XML attributes.
 * Afterwards only the value can be changed.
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
import com.valberio.shop.utils.StringUtils;

public class CustomOrderDetailDescriptionItem extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    public CustomOrderDetailDescriptionItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.view_order_detail_description_item, this, true);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomOrderDetailDescriptionItem);
        String title = a.getString(0);
        String value = a.getString(1);
        // Recycled as soon as the two strings are read, since no further attribute reads follow.
        a.recycle();
        titleView = (TextView) root.findViewById(R.id.title);
        valueView = (TextView) root.findViewById(R.id.value);
        // Empty or absent attributes leave the text defined in the layout.
        if(!StringUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!StringUtils.isEmpty(value)){
            valueView.setText(value);
        }
    }

    public void setValue(String value){
        // Sets the value without checks, so an empty value replaces the shown text.
        valueView.setText(value);
    }
}
