/*
 * Fills a single-product order row from either a cart SKU item or a design product, using the same
 * display rules for the tags, brand, name, prices, image, count and valid price. Every constructor
 * inflates the layout and caches the child views first, and then bindSku or bindDesign writes into
 * them. bindDesign also attaches the add-to-cart and main click listeners and shows the
 * add-to-cart view. A SKU bind leaves both at their layout defaults. Fields whose condition fails
 * are not reset, so a reused view keeps earlier text there.
 */
package com.valberio.shop.module.order.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.design.DesignProductBean;
import com.valberio.shop.model.entity.sku.SkuPropDataValueBean;
import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.BrandView;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class OrderSingleSkuView extends LinearLayout {

    private TextView customTag;
    private TextView groupTag;
    private PriceTagTextView nameView;
    private TextView descView;
    private TextView redPriceView;
    private BrandView brandView;
    private TextView grayPriceView;
    private TextView validPriceView;
    private TextView countView;
    private ImageView imageView;
    private TextView add2CartView;
    private View mainView;
    /**
     * Kept so the bind methods can format price and count strings after construction.
     */
    private Context context;

    public OrderSingleSkuView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public OrderSingleSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public OrderSingleSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * Runs in every constructor, so the cached child views are non-null before any bind method is
     * called.
     */
    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_order_single_sku, this, true);
        customTag = findViewById(R.id.custom_tag);
        groupTag = findViewById(R.id.group_tag);
        nameView = findViewById(R.id.name);
        descView = findViewById(R.id.desc);
        redPriceView = findViewById(R.id.price_red);
        brandView = findViewById(R.id.brand);
        grayPriceView = findViewById(R.id.price_gray);
        validPriceView = findViewById(R.id.valid_price);
        countView = findViewById(R.id.count);
        imageView = findViewById(R.id.img);
        add2CartView = findViewById(R.id.add2Cart);
        mainView = findViewById(R.id.viewMain);
    }

    /**
     * Calls this(context) first, so the views exist before bindSku writes into them.
     */
    public OrderSingleSkuView(Context context, SPCartSkuItemBean skuItem) {
        this(context);
        bindSku(skuItem);
    }

    private void bindSku(SPCartSkuItemBean skuItem){
        // Joins each property as name, colon, value and a space, so Color/Red and Size/L give
        // "Color:Red Size:L " with a trailing space. An empty list leaves the description
        // unchanged.
        if (!StringUtils.isListEmpty(skuItem.getProps())) {
            StringBuilder s = new StringBuilder();
            for (SkuPropDataValueBean itemProp : skuItem.getProps()) {
                s.append(itemProp.getPropName()).append(":").append(itemProp.getValue()).append(" ");
            }
            descView.setText(s.toString());
        }
        if (StringUtils.isEqual(AppConstants.FlagValues.YES, skuItem.getCustomizeFlag())) {
            customTag.setVisibility(VISIBLE);
        } else {
            customTag.setVisibility(GONE);
        }
        // Sku type "2" shows the group tag and hides the brand. Any other type shows the brand
        // name; setBrand makes the brand visible again, or hides it when the name is empty.
        if (StringUtils.isEqual("2", skuItem.getSkuType())) {
            groupTag.setVisibility(VISIBLE);
            brandView.setVisibility(GONE);
        } else {
            groupTag.setVisibility(GONE);
            brandView.setBrand(skuItem.getBrandName());
        }
        // Promoted items pass the fixed tag value 8 in place of the item's own price tag.
        if (StringUtils.isEqual(AppConstants.FlagValues.YES, skuItem.getPromoteFlag())){
            nameView.setNameWithTag(skuItem.getName(), 8);
        } else {
            nameView.setNameWithTag(skuItem.getName(), skuItem.getPriceTag());
        }
        // The retail price is written first and then replaced when a positive discount exists.
        // Retail 100 with discount 80 shows red 80 and gray 100. A null or zero discount shows red
        // 100 and leaves the gray view untouched.
        redPriceView.setText(context.getString(R.string.price,
                StringUtils.formatPrice(skuItem.getRetailPrice())));
        if (skuItem.getDiscountPrice() != null &&
                skuItem.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0) {
            redPriceView.setText(context.getString(R.string.price,
                    StringUtils.formatPrice(skuItem.getDiscountPrice())));
            grayPriceView.setText(context.getString(R.string.price,
                    StringUtils.formatPrice(skuItem.getRetailPrice())));
        }
        // An empty image URL skips loading, so the image view keeps its layout default.
        if (!StringUtils.isStringEmpty(skuItem.getImage())) {
            ImageLoader2.loadImage(imageView, skuItem.getImage());
        }

        // stripTrailingZeros followed by toPlainString turns 2.00 into "2" and 1.50 into "1.5",
        // and keeps 100 as "100" rather than 1E+2. getSkuCount() must not be null.
        countView.setText(context.getString(R.string.sku_count,
                skuItem.getSkuCount().stripTrailingZeros().toPlainString()));
        // The valid-price text is written only when a value exists; otherwise the view keeps its
        // layout text.
        if (skuItem.getValidPrice() != null) {
            validPriceView.setText(context.getString(R.string.valid_price,
                    StringUtils.formatPrice(skuItem.getValidPrice())));
        }
    }

    /**
     * Binds a design product and sets the add-to-cart and main click listeners.
     */
    public void bindDesign(DesignProductBean design, View.OnClickListener add2CartListener, View.OnClickListener mainClickListener){
        // Unlike bindSku, the description is the design's single sale-prop string, used only when
        // it is non-empty.
        if (!StringUtils.isStringEmpty(design.getSaleProp())) {
            descView.setText(design.getSaleProp());
        }
        if (StringUtils.isEqual(AppConstants.FlagValues.YES, design.getCustomizeFlag())) {
            customTag.setVisibility(VISIBLE);
        } else {
            customTag.setVisibility(GONE);
        }
        // Same sku type rule as bindSku: "2" shows the group tag and hides the brand, and any
        // other type goes through setBrand.
        if (StringUtils.isEqual("2", design.getSkuType())) {
            groupTag.setVisibility(VISIBLE);
            brandView.setVisibility(GONE);
        } else {
            groupTag.setVisibility(GONE);
            brandView.setBrand(design.getBrandName());
        }
        if (StringUtils.isEqual(AppConstants.FlagValues.YES, design.getPromoteFlag())){
            nameView.setNameWithTag(design.getName(), 8);
        } else {
            nameView.setNameWithTag(design.getName(), design.getPriceTag());
        }
        redPriceView.setText(context.getString(R.string.price,
                StringUtils.formatPrice(design.getRetailPrice())));
        if (design.getDiscountPrice() != null &&
                design.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0) {
            redPriceView.setText(context.getString(R.string.price,
                    StringUtils.formatPrice(design.getDiscountPrice())));
            grayPriceView.setText(context.getString(R.string.price,
                    StringUtils.formatPrice(design.getRetailPrice())));
        }
        if (!StringUtils.isStringEmpty(design.getImage())) {
            ImageLoader2.loadImage(imageView, design.getImage());
        }

        // Same count formatting as bindSku, so a count of 3.0 shows as "3".
        countView.setText(context.getString(R.string.sku_count,
                design.getSkuCount().stripTrailingZeros().toPlainString()));
        if (design.getValidPrice() != null) {
            validPriceView.setText(context.getString(R.string.valid_price,
                    StringUtils.formatPrice(design.getValidPrice())));
        }

        // This also makes the add-to-cart view visible, which happens only for designs.
        setAdd2CartListener(add2CartListener);

        setMainClickListener(mainClickListener);
    }

    /**
     * The view is made visible whatever listener is passed, so callers that set a listener always
     * see the button.
     */
    public void setAdd2CartListener(View.OnClickListener onClickListener){
        add2CartView.setOnClickListener(onClickListener);
        add2CartView.setVisibility(VISIBLE);
    }

    /**
     * Attaches the listener to the view with id viewMain, and only bindDesign calls this.
     */
    private void setMainClickListener(View.OnClickListener onClickListener){
        mainView.setOnClickListener(onClickListener);
    }
}
