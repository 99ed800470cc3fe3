/*
 * Renders the price block of an SKU detail cell in a Tangram layout. Every constructor inflates
 * the layout once. Each bind parses the cell's extras JSON into a SkuDetailBean and sets the red
 * price, the gray original price with its label, a valid-price line and the sold-out and price-up
 * badges. The red price is the discount price when that is above zero and below the retail price;
 * otherwise it is the retail price. Brands listed in the hide_price_array resource get their
 * prices made invisible, and taps on the whole view go to the bound cell.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.support.data.TBaseSimpleData;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

public class SkuDetailPriceView extends LinearLayout implements ITangramViewLifeCycle {
    private LinearLayout commonLayout;
    /**
     * Holds the price the buyer pays, rewritten on every bind by the discount-or-retail rule in
     * postBindView.
     */
    private TextView commonPriceRed;
    private TextView commonPriceGrayFlag;
    /**
     * Holds the gray reference price: the original price in the first branch, the retail price in
     * the second.
     */
    private TextView commonPriceGray;
    private LinearLayout limitTimeLayout;
    private LinearLayout limitTimePriceLayout;
    private LinearLayout limitTimeLastLayout;
    private TextView overTip;
    private TextView priceRed, priceGray;
    private TextView validPrice;
    private TextView limitItemHour, limitItemMinutes, limitItemSec;
    private TextView priceFlag;
    private TextView soldOut,  upPrice;

    public SkuDetailPriceView(Context context) {
        super(context);
        initViews();
    }

    public SkuDetailPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuDetailPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Uses the three-argument inflate with this as the root, so the layout's children are attached
     * here and the findViewById lookups below resolve against them; every constructor runs it
     * before any bind.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_price, this);
        commonLayout = (LinearLayout) findViewById(R.id.common_layout);
        limitTimeLayout = (LinearLayout) findViewById(R.id.limit_time_layout);
        commonPriceRed = (TextView) findViewById(R.id.common_price_red);
        commonPriceGrayFlag = (TextView) findViewById(R.id.common_price_gray_flag);
        commonPriceGray = (TextView) findViewById(R.id.common_price_gray);

        limitTimePriceLayout = (LinearLayout) findViewById(R.id.limit_time_price_layout);

        limitTimeLastLayout = (LinearLayout) findViewById(R.id.limit_time_last_layout);
        overTip = (TextView) findViewById(R.id.over_tip);

        priceRed = (TextView) findViewById(R.id.price_red);
        priceGray = (TextView) findViewById(R.id.price_gray);

        validPrice = (TextView) findViewById(R.id.valid_price);

        limitItemHour = (TextView) findViewById(R.id.limit_item_hour);
        limitItemMinutes = (TextView) findViewById(R.id.limit_item_minutes);
        limitItemSec = (TextView) findViewById(R.id.limit_item_sec);

        priceFlag = (TextView) findViewById(R.id.priceFlag);

        soldOut = (TextView) findViewById(R.id.soldOut);
        upPrice = (TextView) findViewById(R.id.upPrice);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell is passed as the click listener, so a tap anywhere on this view is handled by
        // the cell's own click logic.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            // The extras are re-serialised to a string and unwrapped through TBaseSimpleData;
            // getValue gives the bean that every branch below reads.
            SkuDetailBean skuDetailBean = TBaseSimpleData.fromJson(cell.extras.toString(), SkuDetailBean.class).getValue();

            // 如果有原价和价格描述
            if (skuDetailBean.getOriginalPrice() != null && !StringUtils.isEmpty(skuDetailBean.getOriginalPriceName())) {
                // The gray original price appears only when retail is strictly below original. For
                // example, retail 80 and original 100 show 100 in gray; retail 100 and original
                // 100 fall to the else branch and hide it.
                if (skuDetailBean.getRetailPrice().compareTo(skuDetailBean.getOriginalPrice()) < 0) {
                    commonPriceGray.setText(StringUtils.formatPrice(skuDetailBean.getOriginalPrice()));
                    commonPriceGray.setVisibility(VISIBLE);

                    // The label is the original-price name with the price_flag string appended.
                    commonPriceGrayFlag.setText(skuDetailBean.getOriginalPriceName() + getResources().getString(R.string.price_flag));
                    commonPriceGrayFlag.setVisibility(VISIBLE);

                    // Discount 70 with retail 80 gives a red 70. A discount of 0, a null discount
                    // or a discount of 90 all give a red 80.
                    if (skuDetailBean.getDiscountPrice() != null && skuDetailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0
                            && skuDetailBean.getDiscountPrice().compareTo(skuDetailBean.getRetailPrice()) < 0) {
                        commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getDiscountPrice()));
                    } else {
                        commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getRetailPrice()));
                    }


                    //隐藏价格的品牌：列表中的品牌在这里隐藏价格
                    String[] brands = getResources().getStringArray(R.array.hide_price_array);
                    // A match is recorded without breaking out of the loop; a null brand name
                    // never equals an array entry, so it counts as no match.
                    boolean containBrand = false;
                    // When the array is empty, no visibility is changed here and the red price and
                    // flag keep their earlier state.
                    if (brands != null && brands.length > 0) {
                        for (int i = 0; i < brands.length; i++) {
                            if (brands[i].equals(skuDetailBean.getBrandName())) {
                                containBrand = true;
                            }
                        }

                        if (containBrand) {
                            // INVISIBLE keeps the views' space, so the surrounding layout does not
                            // shift for hidden-price brands.
                            commonPriceRed.setVisibility(View.INVISIBLE);
                            priceFlag.setVisibility(View.INVISIBLE);
                        } else {
                            commonPriceRed.setVisibility(View.VISIBLE);
                            priceFlag.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    // Retail at or above original means there is no saving to show, so the gray
                    // price and its label are removed from the layout.
                    commonPriceGray.setVisibility(GONE);
                    commonPriceGrayFlag.setVisibility(GONE);

                    if (skuDetailBean.getDiscountPrice() != null && skuDetailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0
                            && skuDetailBean.getDiscountPrice().compareTo(skuDetailBean.getRetailPrice()) < 0) {
                        commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getDiscountPrice()));
                    } else {
                        commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getRetailPrice()));
                    }
                }
            } else {
                // Without an original price or its name, the retail price itself becomes the gray
                // reference when a real discount exists. For example, retail 80 and discount 70
                // give gray 80 and red 70.
                if (skuDetailBean.getDiscountPrice() != null && skuDetailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0
                        && skuDetailBean.getDiscountPrice().compareTo(skuDetailBean.getRetailPrice()) < 0) {
                    commonPriceGray.setText(StringUtils.formatPrice(skuDetailBean.getRetailPrice()));
                    commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getDiscountPrice()));
                } else {
                    commonPriceGray.setVisibility(View.GONE);
                    commonPriceGrayFlag.setVisibility(View.GONE);

                    commonPriceRed.setText(StringUtils.formatPrice(skuDetailBean.getRetailPrice()));

                }


                //隐藏价格的品牌：这里同时隐藏划线价
                String[] brands = getResources().getStringArray(R.array.hide_price_array);
                boolean containBrand = false;
                if (brands != null && brands.length > 0) {
                    for (int i = 0; i < brands.length; i++) {
                        if (brands[i].equals(skuDetailBean.getBrandName())) {
                            containBrand = true;
                        }
                    }

                    // In this branch, hiding also covers the gray price, because it may be showing
                    // the retail price.
                    if (containBrand) {
                        commonPriceGray.setVisibility(View.INVISIBLE);
                        commonPriceRed.setVisibility(View.INVISIBLE);

                        priceFlag.setVisibility(View.INVISIBLE);
                    } else {
                        commonPriceRed.setVisibility(View.VISIBLE);
                        // For brands that are not hidden, the gray price is made visible again
                        // only when the discount rule holds. This undoes an INVISIBLE left by an
                        // earlier bind.
                        if (skuDetailBean.getDiscountPrice() != null && skuDetailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0
                                && skuDetailBean.getDiscountPrice().compareTo(skuDetailBean.getRetailPrice()) < 0) {
                            commonPriceGray.setVisibility(View.VISIBLE);
                        }

                        priceFlag.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A null valid price is shown as a formatted zero, so the line always has text.
            if (skuDetailBean.getValidPrice() != null) {
                validPrice.setText(getContext().getString(R.string.valid_price1,
                        StringUtils.formatPrice(skuDetailBean.getValidPrice())));
            } else {
                validPrice.setText(getContext().getString(R.string.valid_price1,
                        StringUtils.formatPrice(BigDecimal.ZERO)));
            }

            // A new listener is set on each bind; it opens WebViewAct with a fixed address under
            // "extra_key" and a title under "extra_string".
            validPrice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewAct.class);
                    intent.putExtra("extra_key", "http://www.shop.example/0yuaninfo.html");
                    intent.putExtra("extra_string", getContext().getString(R.string.free_decoration_help_title));
                    getContext().startActivity(intent);
                }
            });


            // The badges are updated only when the change list is non-empty; a null or empty list
            // leaves both badges as an earlier bind set them.
            boolean soldOutFlag = false;
            if (skuDetailBean.getChangeInfoList() != null && skuDetailBean.getChangeInfoList().isEmpty() == false) {
                for (int i = 0; i < skuDetailBean.getChangeInfoList().size(); i++) {

                    // The first entry with SOLD_OUT status sets the flag and ends the scan.
                    if (StringUtils.equals(AppConstants.SkuStatus.SOLD_OUT,
                            skuDetailBean.getChangeInfoList().get(i).getStatus())) {
                        soldOutFlag = true;
                        break;
                    }
                }
                if (soldOutFlag) {
                    soldOut.setVisibility(View.VISIBLE);
                } else {
                    soldOut.setVisibility(View.GONE);
                }

                boolean upPriceFlag = false;
                for (int i = 0; i < skuDetailBean.getChangeInfoList().size(); i++) {
                    // compareTo is called on each entry's change price before its status is
                    // checked, so every entry visited here needs a non-null change price.
                    BigDecimal changePrice = skuDetailBean.getChangeInfoList().get(i).getChangePrice();
                    int price = changePrice.compareTo(BigDecimal.ZERO);

                    // Only a PRICE_CHANGE entry with a positive change counts. A change of +5
                    // shows the badge; 0 or -5 does not.
                    if (StringUtils.equals(AppConstants.SkuStatus.PRICE_CHANGE,
                            skuDetailBean.getChangeInfoList().get(i).getStatus()) && price > 0) {
                        upPriceFlag = true;
                        break;
                    }
                }
                if (upPriceFlag) {
                    upPrice.setVisibility(View.VISIBLE);
                } else {
                    upPrice.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Nothing is reset on unbind, so the views keep their last bound state until the next
     * postBindView.
     */
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
