/*
 * Builds one confirmation row from an OrderConfirmDesignTab: the design's main image, name, house
 * info, amount and scope, then thumbnails of up to four of the tab's SKUs and the total SKU count.
 * The two-argument constructor inflates the layout into this LinearLayout and fills it at once,
 * while the one-argument constructor on its own leaves the view empty. The context passed in must
 * be a BaseActivity, because the main image load casts it.
 */
package com.valberio.shop.module.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.order.OrderConfirmDesign;
import com.valberio.shop.model.entity.order.OrderConfirmDesignTab;
import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * 设计
 */
public class OrderDesignView extends LinearLayout{

    public OrderDesignView(Context context) {
        super(context);
    }

    public OrderDesignView(Context context, OrderConfirmDesignTab tab) {
        this(context);
        fillDesign(context, tab);
    }

    private void fillDesign(Context context, OrderConfirmDesignTab tab){
        // Attaching to this view as root makes the inflated children part of this layout, which is
        // why the findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.view_order_multi_sku_design, this, true);

        ImageView design_img = findViewById(R.id.design_img);
        TextView design_name = findViewById(R.id.design_name);
        TextView design_desc = findViewById(R.id.design_desc);
        TextView design_price_red = findViewById(R.id.design_price_red);
        TextView design_unit = findViewById(R.id.design_unit);
        TextView design_price_gray = findViewById(R.id.design_price_gray);

        ImageView sku1 = findViewById(R.id.sku1);
        ImageView sku2 = findViewById(R.id.sku2);
        ImageView sku3 = findViewById(R.id.sku3);
        ImageView sku4 = findViewById(R.id.sku4);
        TextView sku_count = findViewById(R.id.sku_count);

        OrderConfirmDesign design = tab.getDesign();

        // The cast throws ClassCastException unless the context is a BaseActivity; the SKU
        // thumbnails below use the overload that takes no activity.
        ImageLoader2.loadImage((BaseActivity) context, design_img, design.getMainImage());
        design_name.setText(design.getName());
        design_desc.setText(design.getHouseFullInfo());
        design_price_red.setText(context.getString(R.string.price,
                StringUtils.formatPrice(design.getAmount())));
        design_unit.setText(context.getString(R.string.unit, design.getDesignScope()));

        List<SPCartSkuItemBean> skuList = tab.getSkuList();

        // Only indices 0 to 3 match a case, so a list of six SKUs fills sku1 to sku4 and skips the
        // rest. With two SKUs, sku3 and sku4 keep whatever the layout gives them. An empty list
        // loads no thumbnails, and getSkuList() must not return null.
        for (int i = 0; i < skuList.size(); i++){
            SPCartSkuItemBean skuItem = skuList.get(i);
            switch (i){
                case 0:
                    ImageLoader2.loadImage(sku1, skuItem.getImage());
                    break;
                case 1:
                    ImageLoader2.loadImage(sku2, skuItem.getImage());
                    break;
                case 2:
                    ImageLoader2.loadImage(sku3, skuItem.getImage());
                    break;
                case 3:
                    ImageLoader2.loadImage(sku4, skuItem.getImage());
                    break;
            }
        }

        // Counts the whole list and not only the shown thumbnails, so six SKUs display a count of
        // 6 beside four images.
        sku_count.setText(context.getString(R.string.order_confirm_multi_sku_count, skuList.size()));
    }
}
