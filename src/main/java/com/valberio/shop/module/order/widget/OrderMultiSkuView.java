/*
 * Shows up to four SKU thumbnails and the total SKU count for a multi-item order line. The list
 * constructor inflates the layout into this LinearLayout and fills it straight away. The
 * one-argument constructor only stores the context that fillSkus later needs for inflation and
 * strings.
 */
package com.valberio.shop.module.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;
import com.valberio.shop.utils.ImageLoader2;

import java.util.List;

public class OrderMultiSkuView extends LinearLayout {

    /**
     * Stored by the base constructor because fillSkus runs later and needs it to inflate the
     * layout and format the count string.
     */
    private Context context;

    public OrderMultiSkuView(Context context) {
        super(context);
        this.context = context;
    }

    public OrderMultiSkuView(Context context, List<SPCartSkuItemBean> skuList){
        this(context);
        fillSkus(skuList);
    }

    private void fillSkus(List<SPCartSkuItemBean> skuList){
        LayoutInflater.from(context).inflate(R.layout.view_order_multi_sku, this, true);

        ImageView sku1 = findViewById(R.id.sku1);
        ImageView sku2 = findViewById(R.id.sku2);
        ImageView sku3 = findViewById(R.id.sku3);
        ImageView sku4 = findViewById(R.id.sku4);
        TextView sku_count = findViewById(R.id.sku_count);

        // Only the first four SKUs get an image; with six SKUs, items 4 and 5 are skipped, and
        // with fewer than four the remaining slots keep their layout state.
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

        // Uses the full list size, so seven SKUs show 7 even though only four thumbnails appear.
        sku_count.setText(context.getString(R.string.order_confirm_multi_sku_count, skuList.size()));
    }
}
