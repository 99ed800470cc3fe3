/*
 * Fills a group-buy floor with up to four products. bindProducts reads the floor bean from getItem
 * and writes the floor titles into fixed slots, along with each product's image and, from the
 * second slot on, its name and price. It tags each slot with its product. Every slot uses this
 * adapter as its click listener, so onClick reads the tagged product and opens its goods detail
 * page through a custom-scheme ACTION_VIEW intent.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.HomeFloorBean;
import com.valberio.shop.model.entity.HomeFloorItemBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * Description： 拼团活动楼层
 **/
public class GroupFloorAdapter extends SingleItemAdapter implements View.OnClickListener {

    private LinearLayoutHelper layoutHelper;
    private BaseFragment host;

    public GroupFloorAdapter(@NonNull BaseFragment host, HomeFloorBean floorBean) {
        super(host.getContext(), floorBean);
        this.host = host;
        layoutHelper = new LinearLayoutHelper();
        // An 8 dp top padding over a light grey background sets this floor apart from the one
        // above.
        layoutHelper.setPaddingTop(DensityUtils.dp2px(8.0F));
        layoutHelper.setBgColor(context.getResources().getColor(R.color.cr_f8f8f8));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_home_group_floor);
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        bindProducts((CommonViewHolder) rawHolder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    protected void bindProducts(CommonViewHolder holder, int position, int offsetTotal) {

        // getItem must return a HomeFloorBean, or the cast throws ClassCastException.
        HomeFloorBean rectangleData = (HomeFloorBean) getItem();
        List<HomeFloorItemBean> products = rectangleData.getProducts();


        // Slots follow list order. Products past the fourth are ignored, and with fewer than four
        // products the unused slots keep whatever they showed before.
        for (int i = 0; i < products.size(); i++) {

            HomeFloorItemBean product = products.get(i);

            switch (i) {
                case 0:
                    // Titles are written only when a first product exists, so an empty list leaves
                    // them unset; the first slot shows only an image, with no name or price.
                    holder.setText(R.id.main_title, rectangleData.getTitle());
                    holder.setText(R.id.sub_title, rectangleData.getSubTitle());

                    ImageView product1 = (ImageView) holder.getView(R.id.product_pic1);
                    ImageLoader.loadUrl(host, product1, product.getImage());
                    holder.setTag(R.id.product1_layout, product);
                    holder.setOnClickListener(R.id.product1_layout, this);
                    break;
                case 1:
                    ImageView product2 = (ImageView) holder.getView(R.id.product_pic2);
                    ImageLoader.loadUrl(host, product2, product.getImage());
                    holder.setText(R.id.product_name2, product.getName());
                    // The price text is the price format string applied to StringUtils.formatPrice
                    // of the product price.
                    holder.setText(R.id.product_price2, context.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
                    holder.setTag(R.id.product2_layout, product);
                    holder.setOnClickListener(R.id.product2_layout, this);
                    break;
                case 2:
                    ImageView product3 = (ImageView) holder.getView(R.id.product_pic3);
                    ImageLoader.loadUrl(host, product3, product.getImage());
                    holder.setText(R.id.product_name3, product.getName());
                    holder.setText(R.id.product_price3, context.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
                    holder.setTag(R.id.product3_layout, product);
                    holder.setOnClickListener(R.id.product3_layout, this);
                    break;
                case 3:

                    ImageView product4 = (ImageView) holder.getView(R.id.product_pic4);
                    ImageLoader.loadUrl(host, product4, product.getImage());
                    holder.setText(R.id.product_name4, product.getName());
                    holder.setText(R.id.product_price4, context.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
                    holder.setTag(R.id.product4_layout, product);
                    holder.setOnClickListener(R.id.product4_layout, this);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be the HomeFloorItemBean set in bindProducts; a view with no tag opens
        // nothing.
        if (null != v.getTag()) {
            HomeFloorItemBean product = (HomeFloorItemBean) v.getTag();
            // Only id and type vary; for id 12 and type 1 the query is
            // skuId=12&invitationCode=&shopId=&type=1.
            Uri uri = Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", product.getId(), "", "", product.getType()));
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

}
