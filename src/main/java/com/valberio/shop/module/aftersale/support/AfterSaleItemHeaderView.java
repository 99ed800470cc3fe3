/*
 * Shows the header row of one after-sale order entry in a Tangram list. The row holds either a
 * return or exchange type badge or an order date line, plus the order number. Tangram calls
 * cellInited to attach the click listener and postBindView to store the cell and fill the views
 * from its extras, parsed as an AfterSaleBean.
 */
package com.valberio.shop.module.aftersale.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.aftersale.AfterSaleBean;
import com.valberio.shop.support.data.TBaseSimpleData;

public class AfterSaleItemHeaderView  extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
    private BaseCell cell;
    private TextView numView;
    private TextView statusView;
    private Context context;
    private LinearLayout typeLayout;
    private ImageView typeIcon;
    private TextView typeTextView;

    public AfterSaleItemHeaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AfterSaleItemHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AfterSaleItemHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this, so the header layout and its five child views exist before any
     * cell is bound.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_aftersale_list_item_header, this);
        numView = (TextView) findViewById(R.id.num);
        statusView = (TextView) findViewById(R.id.status);
        typeLayout = (LinearLayout) findViewById(R.id.viewType);
        typeIcon = (ImageView) findViewById(R.id.typeIcon);
        typeTextView = (TextView) findViewById(R.id.typeTxt);
    }


    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell item) {
        cell = item;

        try {
            AfterSaleBean bean = TBaseSimpleData.fromJson(item.extras.toString(), AfterSaleBean.class).getValue();
            // The null check comes first because the comparisons below unbox currentType and would
            // throw on null. A null type shows the date line instead of the badge.
            if(bean.getCurrentType()!=null){
                typeLayout.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                // Type 1 picks the return-goods icon and text, and type 2 the exchange-goods ones.
                // Other values keep the badge visible with its earlier content.
                if(bean.getCurrentType() == 1){
                    typeIcon.setImageResource(R.drawable.icon_back_goods);
                    typeTextView.setText(R.string.back_goods);
                }else if(bean.getCurrentType() == 2){
                    typeIcon.setImageResource(R.drawable.icon_change_goods);
                    typeTextView.setText(R.string.change_goods);
                }
            }else{
                typeLayout.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
            }
            // Unlike the history header, this shows the order id under the order title. The id is
            // appended to the html_color markup with color #999999, and Html.fromHtml renders the
            // whole string.
            numView.setText(Html.fromHtml(context.getString(R.string.html_color, "#999999", context.getString(R.string.order_title)) + bean.getOrderId()));
            statusView.setText(Html.fromHtml(context.getString(R.string.html_color, "#999999", context.getString(R.string.order_date)) + bean.getOrderTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
