/*
 * Shows one product line of an order that can still get after-sale service, with its image, name
 * and the count still open for a request. On tap it opens ApplyAfterSaleAct when a request is
 * allowed. postBindView computes the open count and styles the apply button as muted or active.
 * onClick checks the same counts again before starting the activity, so the apply screen opens
 * only when the button is drawn active.
 */
package com.valberio.shop.module.aftersale.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.aftersale.AfterSaleSkuBean;
import com.valberio.shop.module.aftersale.ui.ApplyAfterSaleAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterSaleListItemSkuView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
    protected ImageView skuImage;
    protected PriceTagTextView skuName;
    private LinearLayout tipsLayout;
    protected ViewGroup alphaLayout;
    protected TextView customTag;
    protected TextView groupTag;
    protected TextView descView;
    protected TextView countView;
    protected TextView applyView;
    protected Gson gson;
    protected BaseCell cell;

    public AfterSaleListItemSkuView(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public AfterSaleListItemSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
    }

    public AfterSaleListItemSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        bindViews();
    }

    /**
     * Overridable so a subclass can swap the layout. bindViews follows and looks up its ids in
     * what was inflated.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.view_tangram_aftersale_list_item_sku, this);
    }

    protected void bindViews() {
        alphaLayout = (ViewGroup) findViewById(R.id.alpha_layout);
        skuImage = (ImageView) findViewById(R.id.sku_img);
        skuName = (PriceTagTextView) findViewById(R.id.sku_name);
        customTag = (TextView) findViewById(R.id.custom_tag);
        groupTag = (TextView) findViewById(R.id.group_tag);
        descView = (TextView) findViewById(R.id.desc);
        tipsLayout = (LinearLayout) findViewById(R.id.viewTips);
        countView = (TextView) findViewById(R.id.count);
        applyView = (TextView) findViewById(R.id.apply);
        gson = new Gson();
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        this.cell = cell;
        try {
            // extras is parsed straight into the bean with Gson. A failure anywhere in this block,
            // including a null count below, is caught and printed.
            AfterSaleSkuBean skuBean = gson.fromJson(cell.extras.toString(), AfterSaleSkuBean.class);
            customTag.setVisibility(View.GONE);
            groupTag.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(skuBean.getSkuImage())) {
                cell.doLoadImageUrl(skuImage, skuBean.getSkuImage());
            } else {
                skuImage.setImageDrawable(null);
            }
            skuName.setTextWithTags(skuBean.getSkuName(), new ArrayList());
            final StringBuffer sb = new StringBuffer();
            // The open count is skuCount minus the returned, returning and exchanging counts. For
            // 5, 1, 1 and 0 it shows 3 after the label.
            sb.append("可申请数量：").append(skuBean.getSkuCount().subtract(skuBean.getReturnedCount()).subtract(skuBean.getReturningCount()).subtract(skuBean.getExchangingCount()));
            descView.setText(sb.toString());
            applyView.setVisibility(View.VISIBLE);
            // Muted when the exchanging or returning count is above zero, or when skuCount minus
            // returnedCount is zero. compareTo ignores scale, so 3.00 minus 3 counts as zero too.
            if(skuBean.getExchangingCount().compareTo(BigDecimal.ZERO)>0 || skuBean.getReturningCount().compareTo(BigDecimal.ZERO)>0 || skuBean.getSkuCount().subtract(skuBean.getReturnedCount()).compareTo(BigDecimal.ZERO)==0){
                applyView.setBackgroundResource(R.drawable.shape_border_99d31925_r13);
                // The muted text color is the active color #d31925 with the alpha prefix 66 added.
                applyView.setTextColor(Color.parseColor("#66d31925"));
            }else{
                applyView.setBackgroundResource(R.drawable.shape_border_d31925_r13);
                applyView.setTextColor(Color.parseColor("#d31925"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        AfterSaleSkuBean skuBean = gson.fromJson(cell.extras.toString(), AfterSaleSkuBean.class);
        // A missing count stops postBindView before it styles the button, so a tap opens nothing.
        if (skuBean.getSkuCount() == null || skuBean.getReturnedCount() == null
                || skuBean.getReturningCount() == null || skuBean.getExchangingCount() == null) {
            return;
        }
        // This is the exact negation of the muted test in postBindView. The apply screen opens
        // only when nothing is exchanging or returning and skuCount minus returnedCount is
        // non-zero. For example, 4 bought, 1 returned and nothing pending opens it.
        if(skuBean.getExchangingCount().compareTo(BigDecimal.ZERO)<=0 && skuBean.getReturningCount().compareTo(BigDecimal.ZERO)<=0 && skuBean.getSkuCount().subtract(skuBean.getReturnedCount()).compareTo(BigDecimal.ZERO)!=0) {
             Intent intent = new Intent(getContext(), ApplyAfterSaleAct.class);
             // The whole parsed bean is passed under extra_source rather than an id.
             intent.putExtra("extra_source", skuBean);
             getContext().startActivity(intent);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
