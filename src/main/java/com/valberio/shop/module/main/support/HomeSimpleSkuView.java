/*
 * Shows one product card in a Tangram list and opens the product detail screen when it is tapped.
 * initView inflates the product layout once per instance and caches its child views. postBindView
 * stores the bound cell and fills the price, tags, image and name from the cell's params. onClick
 * reads the stored cell to build the launch Intent, so a tap always acts on the cell last bound to
 * this view.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class HomeSimpleSkuView extends LinearLayout implements View.OnClickListener ,ITangramViewLifeCycle{

    private ImageView skuImageView;
    private PriceTagTextView skuNameView;
    private TextView customTagView;
    private TextView groupTagView;
    private TextView priceRedView;
    private TextView priceGrayView;
    private TextView validPriceView;

    /**
     * Set on every postBindView and read by onClick. It stays null until the first bind.
     */
    private BaseCell cell;

    public HomeSimpleSkuView(Context context) {
        super(context);
        initView();
    }

    public HomeSimpleSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeSimpleSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tangram_product, this);
        skuImageView = (ImageView) findViewById(R.id.sku_img);
        skuNameView = (PriceTagTextView) findViewById(R.id.sku_name);
        customTagView = (TextView) findViewById(R.id.custom_tag);
        groupTagView = (TextView) findViewById(R.id.group_tag);
        priceRedView = (TextView) findViewById(R.id.price_red);
        priceGrayView = (TextView) findViewById(R.id.price_gray);
        validPriceView = (TextView) findViewById(R.id.valid_price);
    }


    @Override
    public void cellInited(BaseCell cell) {
        // The click is handled by this view's own onClick rather than routed through the cell's
        // click handling as in the other home cells.
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        this.cell = cell;

        // retailPrice should parse as a decimal string. new BigDecimal throws NumberFormatException
        // on an empty or non-numeric value, in which case the price is left blank.
        try {
            priceRedView.setText(getResources().getString(R.string.price,
                    StringUtils.formatPrice(new BigDecimal(cell.optStringParam("retailPrice")))));
        } catch (NumberFormatException e) {
            priceRedView.setText("");
        }

        // The custom tag shows only when customizeFlag matches FlagValues.ENABLED, and the group
        // tag only when skuType matches "2". Otherwise each is GONE, so it takes up no space.
        customTagView.setVisibility(StringUtils.isEqual(cell.optIntParam("customizeFlag"), AppConstants.FlagValues.ENABLED) ? View.VISIBLE : View.GONE);
        groupTagView.setVisibility(StringUtils.isEqual(cell.optIntParam("skuType"), "2") ? View.VISIBLE : View.GONE);

        String imgUrl = cell.optStringParam("image");
        if (!StringUtils.isEmpty(imgUrl)) {
            cell.doLoadImageUrl(skuImageView, imgUrl);
        }

        String name = cell.optStringParam("name");
        // A promoted item always gets the fixed tag value 8. Any other item passes its own
        // priceTag to PriceTagTextView.
        if (StringUtils.isEqual(AppConstants.FlagValues.ENABLED, cell.optIntParam("promoteFlag"))) {
            skuNameView.setNameWithTag(name,8);
        } else {
            skuNameView.setNameWithTag(name, cell.optIntParam("priceTag"));
        }


        // The valid-price line is hidden on every bind, whatever the params hold.
        validPriceView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {

        // The SchemeBean carries the product id and, through setT, the skuType, and SkuDetailAct
        // receives it under the "extra_source" key.
        SchemeBean schemeBean = new SchemeBean();
        schemeBean.setId(cell.optStringParam("id"));
        schemeBean.setT(cell.optStringParam("skuType"));

        Intent intent = new Intent(getContext(), SkuDetailAct.class);
        intent.putExtra("extra_source", schemeBean);
        getContext().startActivity(intent);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
