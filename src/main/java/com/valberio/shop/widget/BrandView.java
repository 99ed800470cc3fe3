/*
 * Row that shows a brand name, or hides itself entirely when there is none. Each constructor
 * inflates view_brand into this layout and keeps the brand_name TextView for setBrand.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class BrandView extends LinearLayout {

    private TextView brandNameView;

    public BrandView(Context context) {
        super(context);
        initView(context);
    }

    public BrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_brand, this, true);
        // The lookup is done on this view, because the layout was attached to it.
        brandNameView = findViewById(R.id.brand_name);
    }

    public void setBrand(String name) {
        // Once hidden, the view is made visible again by a later non-empty name.
        if (StringUtils.isEmpty(name)) {
            // Hiding leaves the last name in the TextView; that name is only overwritten by the
            // next non-empty one.
            setVisibility(GONE);
        } else {
            brandNameView.setText(name);
            setVisibility(VISIBLE);
        }
    }
}
