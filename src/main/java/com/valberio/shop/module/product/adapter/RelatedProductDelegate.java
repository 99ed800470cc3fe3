/*
 * Lays out related products in a three-column vlayout grid. Each cell shows the name, the
 * formatted price, a resized image and a tag for one SKU type. The constructor sets the grid gaps
 * and side padding and derives imageWidth from the screen width, and every bind passes that width
 * to the image loader. Tapping a cell starts an ACTION_VIEW intent on a custom-scheme URI built
 * from the product's SKU id, its SKU type, the invitationCode field and a fixed shop id of 0.
 */
package com.valberio.shop.module.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class RelatedProductDelegate extends BaseListAdapter {
    private GridLayoutHelper gridHelper = new GridLayoutHelper(3);
    private int imageWidth;

    private String invitationCode;
    public RelatedProductDelegate(Context context, List items) {
        super(context, items);
        gridHelper.setVGap(DensityUtils.dp2px(13));
        gridHelper.setHGap(DensityUtils.dp2px(23));
        gridHelper.setAutoExpand(false);
        int p = DensityUtils.dp2px(15);
        // Horizontal padding only: p on the left and right edges, none at the top or bottom.
        gridHelper.setPadding(p,0,p,0);
        // If dp2px(15) returns 45, a 1080 px screen gives 1080 - 135 = 945, minus gridHelper.getHGap().
        imageWidth = DensityUtils.getScreenWidth(context) - p * 3 - gridHelper.getHGap();
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindProduct((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridHelper;
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_recom_product_detail, parent, false));
    }

    protected void bindProduct(CommonViewHolder holder, final int position, int offsetTotal) {
        // The cast assumes every item held by the base list adapter is a RelatedProductBean.
        final RelatedProductBean relatedProduct = (RelatedProductBean) getItem(position);

        holder.setText(R.id.product_name, relatedProduct.getName())
                .setText(R.id.product_price, context.getString(R.string.price, StringUtils.formatPrice(relatedProduct.getPrice())));
        ImageView imageView = holder.getView(R.id.product_pic);
        // The cast requires the adapter to be built with an Activity context; imageWidth is the
        // same precomputed value for every cell.
        ImageLoader.loadResizedUrl((Activity) context, imageView, relatedProduct.getImage(), imageWidth);

        // Only SKU type 2 shows tvProductType; the else branch hides it again on holders recycled
        // from a type-2 product.
        if (StringUtils.isEqual(2, relatedProduct.getSkuType())) {
            holder.setVisible(R.id.tvProductType, true);
        } else {
            holder.setVisible(R.id.tvProductType, false);
        }

        // The listener captures the product bound at this moment, so a rebound holder gets a new
        // listener carrying its new product.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI carries skuId, invitationCode, a literal shop id of "0" and the SKU type
                // as query values, each inserted through %s.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("appnative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", relatedProduct.getSkuId(), invitationCode, "0", relatedProduct.getSkuType()))));
            }
        });
    }
}
