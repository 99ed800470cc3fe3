/*
 * Shows one product line of an after-sale history entry in a Tangram list, with its image, name
 * and requested count, and opens ApplyDetailAct on tap. The constructors inflate the layout and
 * then bind the child views through two overridable steps. postBindView stores the cell and fills
 * the views from its extras, parsed directly with Gson. onClick reads the entry id from the same
 * stored extras.
 */
package com.valberio.shop.module.aftersale.support;

import android.content.Context;
import android.content.Intent;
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
import com.valberio.shop.model.entity.aftersale.AfterSaleHisSkuBean;
import com.valberio.shop.module.aftersale.ui.ApplyDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.util.ArrayList;

public class AfterSaleListHisItemSkuView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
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

    public AfterSaleListHisItemSkuView(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public AfterSaleListHisItemSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
    }

    public AfterSaleListHisItemSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        bindViews();
    }

    /**
     * Overridable so a subclass can inflate another layout. bindViews runs right after and expects
     * every id it looks up to exist in what was inflated.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.view_tangram_aftersale_list_item_sku, this);
    }

    /**
     * Looks up the child views of the inflated layout by id and creates the Gson parser that
     * postBindView uses.
     */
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
            // Unlike the desc and header views, this parses extras straight into the bean without
            // the TBaseSimpleData wrapper. Any failure here or below is caught and printed.
            AfterSaleHisSkuBean skuBean = gson.fromJson(cell.extras.toString(), AfterSaleHisSkuBean.class);
            // Both tags are hidden on every bind, so no cell of this type ever shows them.
            customTag.setVisibility(View.GONE);
            groupTag.setVisibility(View.GONE);
            // The image loads only for a non-empty URL. Otherwise the ImageView is cleared.
            if (!StringUtils.isEmpty(skuBean.getSkuImage())) {
                cell.doLoadImageUrl(skuImage, skuBean.getSkuImage());
            } else {
                skuImage.setImageDrawable(null);
            }
            skuName.setTextWithTags(skuBean.getSkuName(), new ArrayList());
            final StringBuffer sb = new StringBuffer();
            sb.append("申请数量：").append(skuBean.getApplyCount());
            descView.setText(sb.toString());
            // The apply button stays hidden on every history line, and taps go to the whole view
            // instead.
            applyView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
          Intent intent = new Intent(getContext(), ApplyDetailAct.class);
          // The id is read from the value key of extras, not from a parsed bean.
          intent.putExtra("extra_id", cell.extras.optString("value"));
          getContext().startActivity(intent);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
