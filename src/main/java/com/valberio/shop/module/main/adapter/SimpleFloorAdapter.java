/*
 * Renders a market floor with a title and up to three products, each showing an image, a name and
 * a formatted price, and opening a product deep link when tapped. The constructor builds a
 * LinearLayoutHelper with 8dp top padding on a cr_f8f8f8 background. onCreateViewHolder inflates
 * view_home_simple_floor, and binding arrives through onBindViewHolderWithOffset, which hands it
 * to bindFloor. HomeFragmentPresenter creates one for each market of type 3, passing its fragment
 * as host, which also supplies the context.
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

public class SimpleFloorAdapter extends SingleItemAdapter {

    private BaseFragment host;
    private LinearLayoutHelper layoutHelper;

    public SimpleFloorAdapter(BaseFragment host, HomeFloorBean data){
        // The base context comes from host.getContext() and is later used for resources, strings
        // and starting activities, so the fragment needs a context when this runs.
        super(host.getContext(), data);
        this.host = host;
        layoutHelper = new LinearLayoutHelper();
        layoutHelper.setPaddingTop(DensityUtils.dp(8));
        layoutHelper.setBgColor(context.getResources().getColor(R.color.cr_f8f8f8));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // Binding happens here rather than in onBindViewHolder; the cast assumes the holder came
        // from createFloorHolder.
        this.bindFloor((CommonViewHolder) holder, position, offsetTotal);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFloorHolder(parent, viewType);
    }


    public CommonViewHolder createFloorHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_home_simple_floor);
    }

    protected void bindFloor(@NonNull CommonViewHolder holder, int position, int offsetTotal) {
        // The floor bean is read back from the base item. getProducts() must not be null, because
        // size() is called on it directly.
        HomeFloorBean bean = (HomeFloorBean) getItem();
        holder.setText(R.id.floor_title, bean.getTitle());
        List<HomeFloorItemBean> items = bean.getProducts();
        for (int i = 0; i < items.size(); i++) {
            HomeFloorItemBean item = items.get(i);
            // The index picks the slot: 0, 1 and 2 bind the views suffixed 1, 2 and 3. A fourth or
            // later product matches no case and is not shown, and with fewer than three products
            // the later slots are not touched.
            switch (i){
                case 0:
                    ImageView imageView1 = holder.getView(R.id.product_pic1);
                    ImageLoader.loadUrl(host, imageView1, item.getImage());
                    holder.setText(R.id.product_name1, item.getName());
                    // The price goes through StringUtils.formatPrice and is then placed into the
                    // R.string.price pattern.
                    holder.setText(R.id.product_price1, context.getString(R.string.price, StringUtils.formatPrice(item.getPrice())));
                    holder.setOnClickListener(R.id.simple1_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fires ACTION_VIEW on a goodsDetail URI that carries the product id
                            // as skuId and its type as type, with invitationCode and shopId left
                            // empty. For id 42 and type 1 the query reads
                            // skuId=42&invitationCode=&shopId=&type=1. The same URI is built for
                            // all three slots; only the item differs.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", item.getId(), "", "", item.getType()))));
                        }
                    });
                    break;
                case 1:
                    ImageView imageView2 = holder.getView(R.id.product_pic2);
                    ImageLoader.loadUrl(host, imageView2, item.getImage());
                    holder.setText(R.id.product_name2, item.getName());
                    holder.setText(R.id.product_price2, context.getString(R.string.price, StringUtils.formatPrice(item.getPrice())));
                    holder.setOnClickListener(R.id.simple2_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", item.getId(), "", "", item.getType()))));
                        }
                    });
                    break;
                case 2:
                    ImageView imageView3 = holder.getView(R.id.product_pic3);
                    ImageLoader.loadUrl(host, imageView3, item.getImage());
                    holder.setText(R.id.product_name3, item.getName());
                    holder.setText(R.id.product_price3, context.getString(R.string.price, StringUtils.formatPrice(item.getPrice())));
                    holder.setOnClickListener(R.id.simple3_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", item.getId(), "", "", item.getType()))));
                        }
                    });
                    break;
            }
        }
    }
}
