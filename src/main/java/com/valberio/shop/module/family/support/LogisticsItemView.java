/*
 * Tangram cell view for one logistics entry from item_family_logistics: a top area, a bottom area,
 * an icon, and state and content text. initView caches the child views once per construction.
 * cellInited registers both areas as click targets with the same event type, so a tap on either
 * reports the same event.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

import org.json.JSONObject;

public class LogisticsItemView extends LinearLayout implements ITangramViewLifeCycle {

    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private ImageView iconView;
    private TextView stateView;
    private TextView contentView;

    private Context context;

    public LogisticsItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LogisticsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LogisticsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_family_logistics, this);
        topLayout = (LinearLayout) findViewById(R.id.viewTop);
        bottomLayout = (LinearLayout) findViewById(R.id.viewBottom);
        iconView = (ImageView) findViewById(R.id.ivIcon);
        stateView = (TextView) findViewById(R.id.tvState);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // 1117: click event type shared by the top and bottom areas
        baseCell.setOnClickListener(topLayout, 1117);
        baseCell.setOnClickListener(bottomLayout, 1117);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        try {
            // getJSONObject throws when "extra" is missing or is not an object. The empty catch
            // swallows this without logging, and the text and icon views are left unchanged.
            JSONObject jsonObject = baseCell.extras.getJSONObject("extra");

        } catch (Exception e) {

        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
