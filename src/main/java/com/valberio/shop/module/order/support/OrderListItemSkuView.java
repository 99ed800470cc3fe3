/*
 * Binds one ordered SKU row in a Tangram list: picture, name with price tag, spec, price,
 * quantity, status badge, gift tag and the goods and other price lines. Each bind parses the
 * cell's extras JSON into an OrderSkuBean and fills the views inside one try, so the first failing
 * step stops the rest. The layout comes from the overridable inflateView and its views are looked
 * up afterwards by initViews, which lets OrderDetailSkuView reuse everything with another layout.
 * A tap opens either the order detail or the SKU detail, chosen by the cell's type string.
 */
package com.valberio.shop.module.order.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.model.entity.order.OrderSkuBean;
import com.valberio.shop.module.order.ui.OrderDetailActX;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class OrderListItemSkuView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

    /**
     * Protected so subclasses can reach the views; a layout lacking one of the ids leaves that
     * field null, and postBindView checks the two price line views for null.
     */
    protected ViewGroup alphaLayout;
    protected ImageView skuImage;
    protected PriceTagTextView skuName;
    protected TextView customTag;
    protected TextView groupTag;
    protected TextView descView;
    protected TextView priceView;
    protected TextView countView;
    protected TextView statusView;
    protected TextView goodPriceView;
    protected TextView otherPriceView;
    protected TextView giftTag;

    protected Gson gson;

    protected BaseCell cell;

    public OrderListItemSkuView(Context context) {
        super(context);
        inflateView();
        initViews();
    }

    public OrderListItemSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
        initViews();
    }

    public OrderListItemSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        initViews();
    }

    /**
     * Overridden by OrderDetailSkuView to supply the detail layout; called from the constructors
     * before initViews, so an override cannot rely on its own subclass fields being initialised.
     */
    protected void inflateView() {
        inflate(getContext(), R.layout.view_tangram_order_list_item_sku, this);
    }

    protected void initViews() {
        alphaLayout = findViewById(R.id.alpha_layout);
        skuImage = findViewById(R.id.sku_img);
        skuName = findViewById(R.id.sku_name);
        customTag = findViewById(R.id.custom_tag);
        groupTag = findViewById(R.id.group_tag);
        descView = findViewById(R.id.desc);
        priceView = findViewById(R.id.price);
        countView = findViewById(R.id.count);
        statusView = findViewById(R.id.status);
        goodPriceView = findViewById(R.id.good_price);
        otherPriceView = findViewById(R.id.other_price);
        giftTag = findViewById(R.id.skuStatus);
        gson = new Gson();
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // The whole row is the click target; what a tap does depends on the cell type in onClick.
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        cell = baseCell;
        try {
            // Parsed with this view's own Gson; cell is kept for onClick.
            OrderSkuBean orderSkuBean = gson.fromJson(cell.extras.toString(), OrderSkuBean.class);
            // The custom tag shows only when isCustomize equals FLAG_YES, the group tag only when
            // the SKU type is "2".
            customTag.setVisibility(StringUtils.isEqual(orderSkuBean.getIsCustomize(), AppConstants.FlagValues.FLAG_YES) ? View.VISIBLE : View.GONE);
            groupTag.setVisibility(StringUtils.isEqual(orderSkuBean.getSkuType(), "2") ?
                    View.VISIBLE : View.GONE);

            // An empty image URL clears the image, so a recycled view shows no earlier picture.
            if (!StringUtils.isEmpty(orderSkuBean.getImage())) {
                // Loads through the cell's own image loading.
                cell.doLoadImageUrl(skuImage, orderSkuBean.getImage());
            } else {
                skuImage.setImageDrawable(null);
            }

            // With the promote flag set the tag is forced to 8, ignoring priceTag.
            if (StringUtils.isEqual(AppConstants.FlagValues.FLAG_YES, orderSkuBean.getPromoteFlag())) {
                skuName.setNameAndTag(orderSkuBean.getName(), 8);
            } else {
                skuName.setNameAndTag(orderSkuBean.getName(), orderSkuBean.getPriceTag());
            }

            if (!StringUtils.isEmpty(orderSkuBean.getSpec())) {
                descView.setText(orderSkuBean.getSpec());
            } else {
                // Cleared explicitly so a recycled row does not keep an earlier spec.
                descView.setText("");
            }
            // An activity price counts only when above zero; for example activity 0 and unit 19.90
            // shows 19.90. The price-line branches below may overwrite this text.
            if (orderSkuBean.getActivityPrice() != null&&
                    orderSkuBean.getActivityPrice().compareTo(BigDecimal.ZERO) > 0) {
                priceView.setText(getResources().getString(R.string.price, StringUtils.formatPrice(orderSkuBean.getActivityPrice())));
            } else {
                priceView.setText(getResources().getString(R.string.price, StringUtils.formatPrice(orderSkuBean.getUnitPrice())));
            }

            // stripTrailingZeros alone can give scientific notation, so toPlainString follows:
            // 2.000 becomes 2, and 10 becomes 1E+1 and then 10.
            countView.setText(getResources().getString(R.string.sku_count,
                    orderSkuBean.getNumber().stripTrailingZeros().toPlainString()));
            // State "2" shows alphaLayout and hides the status badge; every other state shows the
            // badge.
            if (StringUtils.isEqual(orderSkuBean.getState(), "2")) {
                alphaLayout.setVisibility(VISIBLE);
                statusView.setVisibility(GONE);
            } else {
                alphaLayout.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
            }
            // A null state throws in the switch and ends the bind; states not listed, including
            // "2", keep the badge's previous text, colour and background.
            switch(orderSkuBean.getState()) {
                case "11":
                    statusView.setText(R.string.order_sku_status_11);
                    statusView.setTextColor(getResources().getColor(R.color.cr_e1001c));
                    statusView.setBackgroundResource(R.drawable.shape_order_sku_status_ffe9ec);
                    break;
                case "12":
                    statusView.setText(R.string.order_sku_status_12);
                    statusView.setTextColor(getResources().getColor(R.color.cr_333333));
                    statusView.setBackgroundResource(R.drawable.shape_order_sku_status_ededed);
                    break;
                case "13":
                    // State 13 uses the bean's logistics state name instead of a fixed string.
                    statusView.setText(orderSkuBean.getLogisticsStateName());
                    statusView.setTextColor(getResources().getColor(R.color.cr_02b94d));
                    statusView.setBackgroundResource(R.drawable.shape_order_sku_status_d9fbe7);
                    break;
                case "15":
                    statusView.setText(R.string.order_sku_status_15);
                    statusView.setTextColor(getResources().getColor(R.color.cr_ff6e00));
                    statusView.setBackgroundResource(R.drawable.shape_order_sku_status_fff4ea);
                    break;
            }

            // With an other amount and an other-price view present, priceView is replaced by the
            // goods price plus that amount; otherwise the else branch sets the plain price again.
            if (orderSkuBean.getTotalOtherAmount() != null && otherPriceView != null) {
                if (otherPriceView != null) {
                    String goodPriceString = getContext().getString(R.string.good_price);
                    String goodPricePrefix = "";
                    BigDecimal goodsPrice = BigDecimal.ZERO;
                    // Same activity-or-unit rule as above; goodsPrice keeps the number for the sum
                    // below.
                    if (orderSkuBean.getActivityPrice() != null &&
                            orderSkuBean.getActivityPrice().compareTo(BigDecimal.ZERO) > 0) {
                        goodPricePrefix = StringUtils.formatPrice(orderSkuBean.getActivityPrice());
                        goodsPrice = orderSkuBean.getActivityPrice();
                    } else {
                        goodPricePrefix = StringUtils.formatPrice(orderSkuBean.getUnitPrice());
                        goodsPrice = orderSkuBean.getUnitPrice();
                    }

                    String goodPriceText = goodPriceString + getContext().getString(R.string.price_flag) + goodPricePrefix;
                    SpannableString goodPriceSS = new SpannableString(goodPriceText);
                    // The span covers only the label, so the label shows in cr_999999 and the
                    // price after it keeps the view's text colour.
                    int goodColor = getContext().getResources().getColor(R.color.cr_999999);
                    // colour only the label part
                    goodPriceSS.setSpan(new ForegroundColorSpan(goodColor),
                            0, goodPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Log.e("OrderListItemSkuView", "postBindView: ---->" + goodPriceSS.toString());
                    goodPriceView.setText(goodPriceSS);

                    String otherPriceString = getContext().getString(R.string.other_price);
                    SpannableString otherPriceSS = new SpannableString(otherPriceString
                            + getContext().getString(R.string.price_flag)
                            + StringUtils.formatPrice(orderSkuBean.getTotalOtherAmount()));
                    otherPriceSS.setSpan(new ForegroundColorSpan(goodColor),
                            0, otherPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Log.e("OrderListItemSkuView", "postBindView: otherPriceSS---->" + otherPriceSS.toString());
                    otherPriceView.setText(otherPriceSS.toString());

                    goodPriceView.setVisibility(View.VISIBLE);
                    otherPriceView.setVisibility(View.GONE);

                    // Example: unit price 50.00, no activity price, other amount 5.00 gives 55.00
                    // formatted into R.string.price.
                    priceView.setText(getResources().getString(R.string.price,
                            StringUtils.formatPrice(orderSkuBean.getTotalOtherAmount().add(goodsPrice))));
                }
            } else {
                // Reached when totalOtherAmount is null or the layout has no other-price view;
                // runs only if a goods-price view exists.
                if (goodPriceView != null) {
                    String priceString = getContext().getString(R.string.good_price);
                    String pricePrefix = "";
                    if (orderSkuBean.getActivityPrice() != null &&
                            orderSkuBean.getActivityPrice().compareTo(BigDecimal.ZERO) > 0) {
                        pricePrefix = StringUtils.formatPrice(orderSkuBean.getActivityPrice());
                    } else {
                        pricePrefix = StringUtils.formatPrice(orderSkuBean.getUnitPrice());
                    }

                    SpannableString priceSS = new SpannableString(priceString + getContext().getString(R.string.price_flag) + pricePrefix);
                    int priceColor = getContext().getResources().getColor(R.color.cr_999999);
                    priceSS.setSpan(new ForegroundColorSpan(priceColor),
                            0, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodPriceView.setText(priceSS);

                    // Sets priceView to the same activity-or-unit price as earlier, so here the
                    // shown total excludes any other amount.
                    if (orderSkuBean.getActivityPrice() != null &&
                            orderSkuBean.getActivityPrice().compareTo(BigDecimal.ZERO) > 0) {
                        priceView.setText(getResources().getString(R.string.price,
                                StringUtils.formatPrice(orderSkuBean.getActivityPrice())));
                    } else {
                        priceView.setText(getResources().getString(R.string.price,
                                StringUtils.formatPrice(orderSkuBean.getUnitPrice())));
                    }

                    goodPriceView.setVisibility(View.VISIBLE);
                    otherPriceView.setVisibility(View.GONE);
                }
            }
            // Only a gift flag of exactly 1 shows the gift tag.
            if (orderSkuBean.getGiftFlag() == 1) {
                giftTag.setVisibility(View.VISIBLE);
            }else{
                giftTag.setVisibility(View.GONE);
            }
        } catch(Exception e) {
            // Any exception ends the bind here after printing; views not yet reached keep the
            // content of the previous bind.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Parsed again on each tap, outside any try; cell must have been set by postBindView.
        OrderSkuBean orderSkuBean = gson.fromJson(cell.extras.toString(), OrderSkuBean.class);
        String orderId = cell.extras.optString("value");
        Intent intent = null;
        // The Tangram type string picks the target: ORDER_LIST_ITEM_SKU opens the order detail
        // with the value key as id, ORDER_DETAIL_ITEM_SKU opens SkuDetailAct with a SchemeBean of
        // the SKU id and type, and any other type leaves intent null.
        if (StringUtils.isEqual("ORDER_LIST_ITEM_SKU", cell.stringType)) {
            Intent detailIntent = new Intent(getContext(), OrderDetailActX.class);
            detailIntent.putExtra("extra_id", orderId);
            intent = detailIntent;
        } else if (StringUtils.isEqual("ORDER_DETAIL_ITEM_SKU", cell.stringType)) {
            SchemeBean schemeBean = new SchemeBean();
            schemeBean.setId(orderSkuBean.getId());
            schemeBean.setT(orderSkuBean.getSkuType());
            Intent skuIntent = new Intent(getContext(), SkuDetailAct.class);
            skuIntent.putExtra("extra_source", schemeBean);
            intent = skuIntent;
        }

        // A null intent means the tap does nothing.
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Nothing to release; the next bind replaces cell.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
