/*
 * Shows up to six recommended SKUs in fixed slots. A bind parses the "exItems" string in the
 * cell's extras with Gson into a list, hands entries 0 to 5 to bindItem with the matching slot's
 * views, and then makes slots past the list size INVISIBLE. bindItem stores each bean as its
 * slot's tag and registers this view as the slot's click listener. onClick reads the tag back and
 * opens SkuDetailAct with a SchemeBean built from that SKU's id and type. The skuList field links
 * bind and click.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.util.List;

public class SkuDetailRecommendChildView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
    /**
     * One Gson instance is reused for every bind.
     */
    private Gson gson = new Gson();
    private ImageView imageView1;
    private PriceTagTextView name1View;
    private TextView retailPrice1, marketPrice1;
    private TextView validPrice1;
    private ImageView imageView2;
    private PriceTagTextView name2View;
    private TextView retailPrice2, marketPrice2;
    private TextView validPrice2;
    private ImageView imageView3;
    private PriceTagTextView name3View;
    private TextView retailPrice3, marketPrice3;
    private TextView validPrice3;
    private ImageView imageView4;
    private PriceTagTextView name4View;
    private TextView retailPrice4, marketPrice4;
    private TextView validPrice4;
    private ImageView imageView5;
    private PriceTagTextView name5View;
    private TextView retailPrice5, marketPrice5;
    private TextView validPrice5;
    private ImageView imageView6;
    private PriceTagTextView name6View;
    private TextView retailPrice6, marketPrice6;
    private TextView validPrice6;
    /**
     * Holds the list from the latest bind; onClick checks it before using a slot's tag.
     */
    private List<SkuDetailRecommendSkuBean> skuList;

    public SkuDetailRecommendChildView(Context context) {
        super(context);
        initViews();
    }

    public SkuDetailRecommendChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuDetailRecommendChildView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only the per-slot child views are cached here; the six slot containers (skuCom1 to skuCom6)
     * are looked up by id at bind time.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_recommend_child, this);
        imageView1 = (ImageView) findViewById(R.id.img1);
        name1View = (PriceTagTextView) findViewById(R.id.name1);
        retailPrice1 = (TextView) findViewById(R.id.retail_price1);
        marketPrice1 = (TextView) findViewById(R.id.market_price1);
        validPrice1 = (TextView) findViewById(R.id.valid_price1);

        imageView2 = (ImageView) findViewById(R.id.img2);
        name2View = (PriceTagTextView) findViewById(R.id.name2);
        retailPrice2 = (TextView) findViewById(R.id.retail_price2);
        marketPrice2 = (TextView) findViewById(R.id.market_price2);
        validPrice2 = (TextView) findViewById(R.id.valid_price2);

        imageView3 = (ImageView) findViewById(R.id.img3);
        name3View = (PriceTagTextView) findViewById(R.id.name3);
        retailPrice3 = (TextView) findViewById(R.id.retail_price3);
        marketPrice3 = (TextView) findViewById(R.id.market_price3);
        validPrice3 = (TextView) findViewById(R.id.valid_price3);

        imageView4 = (ImageView) findViewById(R.id.img4);
        name4View = (PriceTagTextView) findViewById(R.id.name4);
        retailPrice4 = (TextView) findViewById(R.id.retail_price4);
        marketPrice4 = (TextView) findViewById(R.id.market_price4);
        validPrice4 = (TextView) findViewById(R.id.valid_price4);

        imageView5 = (ImageView) findViewById(R.id.img5);
        name5View = (PriceTagTextView) findViewById(R.id.name5);
        retailPrice5 = (TextView) findViewById(R.id.retail_price5);
        marketPrice5 = (TextView) findViewById(R.id.market_price5);
        validPrice5 = (TextView) findViewById(R.id.valid_price5);

        imageView6 = (ImageView) findViewById(R.id.img6);
        name6View = (PriceTagTextView) findViewById(R.id.name6);
        retailPrice6 = (TextView) findViewById(R.id.retail_price6);
        marketPrice6 = (TextView) findViewById(R.id.market_price6);
        validPrice6 = (TextView) findViewById(R.id.valid_price6);
    }

    /**
     * No cell-level click is registered; clicks are wired per slot in bindItem instead.
     */
    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras.toString() != null) {
            // optString yields an empty string when the key is absent. The anonymous TypeToken
            // keeps the generic List type, so Gson builds SkuDetailRecommendSkuBean objects rather
            // than plain maps.
            skuList = gson.fromJson(cell.extras.optString("exItems"),
                    new TypeToken<List<SkuDetailRecommendSkuBean>>() {
                    }.getType());

            // Slots past the list size are hidden after this loop.
            for (int i = 0; skuList != null && i < skuList.size(); i++) {
                SkuDetailRecommendSkuBean skuDetailRecommendSkuBean = skuList.get(i);
                // Indexes past 5 match no case and are skipped, so a list of 8 binds only its
                // first 6 entries.
                switch (i) {
                    case 0: {
                        bindItem(skuDetailRecommendSkuBean, cell,
                                imageView1, marketPrice1, name1View, retailPrice1, validPrice1,
                                findViewById(R.id.skuCom1));
                        break;
                    }
                    case 1: {
                        bindItem(skuDetailRecommendSkuBean, cell, imageView2, marketPrice2,
                                name2View, retailPrice2, validPrice2, findViewById(R.id.skuCom2));
                        break;
                    }
                    case 2: {
                        bindItem(skuDetailRecommendSkuBean, cell, imageView3, marketPrice3,
                                name3View, retailPrice3, validPrice3, findViewById(R.id.skuCom3));
                        break;
                    }
                    case 3: {
                        bindItem(skuDetailRecommendSkuBean, cell, imageView4, marketPrice4,
                                name4View, retailPrice4, validPrice4, findViewById(R.id.skuCom4));
                        break;
                    }
                    case 4: {
                        bindItem(skuDetailRecommendSkuBean, cell, imageView5, marketPrice5,
                                name5View, retailPrice5, validPrice5, findViewById(R.id.skuCom5));
                        break;
                    }
                    case 5: {
                        bindItem(skuDetailRecommendSkuBean, cell, imageView6, marketPrice6,
                                name6View, retailPrice6, validPrice6, findViewById(R.id.skuCom6));
                        break;
                    }
                }
            }
            // Visibility is set for all six slots on every bind. For example, 4 items leave slots
            // 1 to 4 VISIBLE and slots 5 and 6 INVISIBLE, and INVISIBLE keeps the grid's spacing.
            // A null list hides all six.
            int[] slotIds = {R.id.skuCom1, R.id.skuCom2, R.id.skuCom3, R.id.skuCom4, R.id.skuCom5,
                    R.id.skuCom6};
            for (int i = 0; i < slotIds.length; i++) {
                findViewById(slotIds[i]).setVisibility(
                        skuList != null && i < skuList.size() ? VISIBLE : INVISIBLE);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void onClick(View view) {
        // This is the collection overload of StringUtils.isEmpty; taps are ignored until a
        // non-empty list has been bound.
        if (!StringUtils.isEmpty(skuList)) {
            // The tag was set in bindItem to the bean bound to the tapped slot, so the cast
            // recovers exactly that SKU.
            SkuDetailRecommendSkuBean skuBean = (SkuDetailRecommendSkuBean) view.getTag();

            SchemeBean schemeBean = new SchemeBean();
            schemeBean.setId(skuBean.getSkuId());
            // The type is copied only when it is non-empty; otherwise the SchemeBean keeps
            // whatever default it has.
            if (!StringUtils.isEmpty(skuBean.getSkuType())) {
                schemeBean.setT(skuBean.getSkuType());
            }

            Intent intent = new Intent(getContext(), SkuDetailAct.class);
            intent.putExtra("extra_source", schemeBean);
            getContext().startActivity(intent);
        }
    }

    /**
     * Fills one slot's image, prices, name tag and valid price from a single bean, then wires that
     * slot for clicks. It is called once per shown slot from postBindView.
     */
    private void bindItem(SkuDetailRecommendSkuBean skuDetailRecommendSkuBean, BaseCell cell, ImageView imageView,
            TextView marketPriceTextView, PriceTagTextView nameTextView, TextView retailPriceTextView, TextView
                    validPriceTextView, View itemLayout) {
        // Clearing the drawable when there is no URL stops the slot from keeping an image from an
        // earlier bind.
        if (!StringUtils.isEmpty(skuDetailRecommendSkuBean.getImage())) {
            cell.doLoadImageUrl(imageView, skuDetailRecommendSkuBean.getImage());
        } else {
            imageView.setImageDrawable(null);
        }
        // With no discount, the main price is the retail price and the market price is hidden.
        // With a discount, retail 100 and discount 85 show 85 as the main price and 100 as the
        // market price. Unlike the detail price view, the discount is not compared with retail
        // here.
        if (skuDetailRecommendSkuBean.getDiscountPrice() == null) {
            marketPriceTextView.setVisibility(View.GONE);
            retailPriceTextView.setText(getContext().getString(R.string.price, StringUtils.formatPrice
                    (
                            skuDetailRecommendSkuBean.getRetailPrice())));
        } else {
            marketPriceTextView.setVisibility(VISIBLE);
            retailPriceTextView.setText(getContext().getString(R.string.price, StringUtils.formatPrice
                    (
                            skuDetailRecommendSkuBean.getDiscountPrice())));
            marketPriceTextView.setText(getContext().getString(R.string.price, StringUtils.formatPrice
                    (
                            skuDetailRecommendSkuBean.getRetailPrice())));
        }

        //隐藏价格的品牌：列表中的品牌在这里隐藏价格
        String[] brands = getResources().getStringArray(R.array.hide_price_array);
        // A match is recorded without breaking out of the loop; a null brand name never matches.
        // When the resource array is empty, visibility stays as the discount check above set it.
        boolean containBrand = false;
        if (brands != null && brands.length > 0) {
            for (int i = 0; i < brands.length; i++) {
                if (brands[i].equals(skuDetailRecommendSkuBean.getBrandName())) {
                    containBrand = true;
                }
            }

            if (containBrand) {
                marketPriceTextView.setVisibility(View.INVISIBLE);
                retailPriceTextView.setVisibility(View.INVISIBLE);
            } else {
                // For other brands, both views are restored with the same discount rule used
                // above, so a slot hidden for a listed brand on an earlier bind shows again.
                marketPriceTextView.setVisibility(
                        skuDetailRecommendSkuBean.getDiscountPrice() == null ? View.GONE : View.VISIBLE);
                retailPriceTextView.setVisibility(View.VISIBLE);
            }
        }


        // A promoted SKU always gets tag value 8; otherwise the bean's own price tag is passed
        // through, and it may be null.
        if (StringUtils.equals(AppConstants.FlagValues.YES,
                skuDetailRecommendSkuBean.getPromoteFlag())) {
            nameTextView.setTextWithTag(skuDetailRecommendSkuBean.getName(), Integer.valueOf(8));
        } else {
            nameTextView.setTextWithTag(skuDetailRecommendSkuBean.getName(), skuDetailRecommendSkuBean.getPriceTag());
        }
        // With no valid price, the text is cleared.
        if (skuDetailRecommendSkuBean.getValidPrice() != null) {
            validPriceTextView.setText(getContext().getString(R.string.valid_price,
                    StringUtils.formatPrice(skuDetailRecommendSkuBean.getValidPrice())));
        } else {
            validPriceTextView.setText("");
        }
        // The slot container, not the image or the text, receives taps; its tag carries the bean
        // that onClick reads.
        itemLayout.setOnClickListener(this);
        itemLayout.setTag(skuDetailRecommendSkuBean);
    }

}
