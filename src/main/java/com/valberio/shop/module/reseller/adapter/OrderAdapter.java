/*
 * Shows a reseller's orders as vlayout rows. Each row holds the shop name, item count, paid
 * amount, distributor name and avatar, a colored status and a strip of product thumbnails. The
 * strip is rebuilt on every bind: the container is emptied, then one small inflated layout is
 * added for each SKU image URL. Thumbnail loads go through the fragment given to the constructor,
 * while the avatar load uses only the image view.
 */
package com.valberio.shop.module.reseller.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.ResellerOrderBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<ResellerOrderBean> {
    private LinearLayoutHelper layoutHelper;
    private Fragment fragment;

    public OrderAdapter(Fragment fragment, List<ResellerOrderBean> datas) {
        // The fragment must be attached when the adapter is built, because its context feeds the
        // base adapter and every later inflation and string lookup.
        super(fragment.getContext(), datas);
        this.fragment = fragment;
        layoutHelper = new LinearLayoutHelper();
        // A divider height of 1 keeps a thin gap between order rows.
        layoutHelper.setDividerHeight(1);
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_reseller_order, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, int position) {
        super.applyLayoutParams(holder, position);
        ResellerOrderBean item = (ResellerOrderBean) getItem(position);
        holder.setText(R.id.store_name, item.getShopName())
                .setText(R.id.total_num, context.getString(R.string.reseller_order_total_num, item.getSkuCount()))
                .setText(R.id.total_price, context.getString(R.string.price, StringUtils.formatPrice(item.getPayAmount())))
                .setText(R.id.reseller_name, item.getDistributorName());
        ImageView imageView = (ImageView) holder.getView(R.id.reseller_avatar);
        if (!StringUtils.isEmpty(item.getAvatarUrl())) {
            ImageLoader.loadUrl(imageView, item.getAvatarUrl());
        } else {
            imageView.setImageResource(R.drawable.icon_default_avatar);
        }
        String status;
        int statusColor;
        // Codes 11, 21 and 31 map to the waiting, done and invalid texts in cr_333333, cr_999999
        // and cr_d3d3d3. Any other code shows the unknown text in cr_d3d3d3.
        switch (item.getStatus()) {
            case 11:
                statusColor = R.color.cr_333333;
                status = context.getString(R.string.reseller_order_status_wait_in);
                break;
            case 21:
                statusColor = R.color.cr_999999;
                status = context.getString(R.string.reseller_order_status_done);
                break;
            case 31:
                statusColor = R.color.cr_d3d3d3;
                status = context.getString(R.string.reseller_order_status_invalid);
                break;
            default:
                statusColor = R.color.cr_d3d3d3;
                status = context.getString(R.string.reseller_order_status_unknown);
                break;
        }
        holder.setText(R.id.order_status, status).setTextColorRes(R.id.order_status,statusColor);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout view = (LinearLayout) holder.getView(R.id.product_layout);
        //除去其他布局时需要清除子控件
        view.removeAllViews();

        // Each thumbnail is a square sized by the pic_reseller_size dimension in pixels. For
        // example, if that dimension is 60 px and there are three URLs, the strip holds three 60
        // by 60 views, each followed by a right margin.
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.pic_reseller_size);
        // An empty URL list leaves the strip empty after the clearing above.
        for (String url : item.getSkuUrl()) {
            //每新建一个View
            LinearLayout v = (LinearLayout) inflater
                    .inflate(R.layout.view_reseller_order_pic, null);
            // Inflating with a null parent drops the XML layout params of the root, so the size
            // and margin are set here before the view is added.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize,
                    imageSize);
            // The 20 dp margin is converted to pixels because setMargins takes pixel values.
            params.setMargins(0, 0, DensityUtils.dpToPx(20f), 0);
            v.setLayoutParams(params);

            ImageView imageProduct = (ImageView) v.findViewById(R.id.pic);
            ImageLoader.loadUrl(fragment, imageProduct, url);
            //新建的View增加到容器中
            view.addView(v);
        }
    }
}
