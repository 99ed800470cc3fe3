/*
 * Shows a section title in a Tangram cell. The layout is inflated at construction, taps are handed
 * to the cell, and each bind copies the cell's "title" parameter into the text view.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class SkuDetailHeadView extends LinearLayout implements ITangramViewLifeCycle {

    private TextView titleView;

    public SkuDetailHeadView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_head, this);
        titleView = findViewById(R.id.title);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Passing the cell as the listener lets the Tangram click support handle taps on the
        // entire header.
        SkuDetailHeadView.this.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        String title  = cell.optStringParam("title");
        // An empty or missing title leaves the text as it was, so a recycled view keeps the title
        // it showed before, or the layout's default on first use.
        if(!StringUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
