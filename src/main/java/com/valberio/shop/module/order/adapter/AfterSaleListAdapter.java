/*
 * Adapter for a vlayout list of after-sale records. Each row shows either a horizontal strip of
 * SKU pictures, when the record has more than one SKU, or a detail block for a single SKU. Below
 * that come the record id, creation time, reason, contact name, phone and a state label. Both
 * framework callbacks delegate to createItemHolder and bindItem. One LinearLayoutHelper per
 * adapter, configured in the constructor, draws an 8dp gap and background colour between rows.
 */
package com.valberio.shop.module.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.AfterSaleBean;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class AfterSaleListAdapter extends BaseListAdapter {
    /**
     * The same helper is returned on every onCreateLayoutHelper call, so the settings made in the
     * constructor apply to the whole section.
     */
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The cast holds because createItemHolder is the only holder factory used here and always
        // builds a CommonViewHolder.
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public AfterSaleListAdapter(Context context, List data) {
        super(context, data);
        // 8dp converted to pixels for the screen density separates consecutive rows.
        layoutHelper.setDividerHeight(DensityUtils.dp2px(8));
        layoutHelper.setBgColor(this.context.getResources().getColor(R.color.cr_f8f8f8));
        // Rows fill the parent's width and size their height to content.
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int type) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_after_sale, parent, false);
        return new CommonViewHolder(context, view);
    }

    protected void bindItem(CommonViewHolder holder, int position, int offsetTotal) {
        // Assumes every element of the data list is an AfterSaleBean; getOrderSkuList must not
        // return null or the size checks below throw.
        AfterSaleBean model = (AfterSaleBean) getItem(position);
        List<OrderSkuBean> orderSkuList = model.getOrderSkuList();
        // Exactly one of the two layouts is visible. An empty SKU list selects the single layout,
        // yet neither fill branch below runs for it.
        holder.setVisible(R.id.product_array_layout, orderSkuList.size() > 1)
                .setVisible(R.id.product_single_layout, orderSkuList.size() <= 1);
        if (orderSkuList.size() > 1) {
            // One picture per SKU in a horizontal row
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout productLayout = (LinearLayout) holder.getView(R.id.product_layout);
            // Holders are recycled, so pictures from an earlier binding are removed before this
            // record's pictures are added.
            productLayout.removeAllViews();
            for (OrderSkuBean skuBean : orderSkuList) {
                // Inflated without a root, which is why square layout params of
                // pic_after_sale_size are built and set explicitly.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_reseller_order_pic, null);
                int size = context.getResources().getDimensionPixelSize(R.dimen.pic_after_sale_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // 20dp right margin spaces the pictures apart.
                params.setMargins(0, 0, DensityUtils.dp2px(20), 0);
                layout.setLayoutParams(params);

                ImageView pic = (ImageView) layout.findViewById(R.id.pic);

                // With no image URL the picture gets a white background instead of a load request.
                if (StringUtils.isEmpty(skuBean.getMainImageUrl())) {
                    pic.setBackgroundResource(R.color.white);
                } else {
                    ImageLoader.loadUrl(pic, skuBean.getMainImageUrl());
                }

                productLayout.addView(layout);
            }
        } else if (orderSkuList.size() == 1) {
            OrderSkuBean orderSkuBean = orderSkuList.get(0);
            // A null lone SKU returns early, so the id, time, contact and state text below are not
            // set for this row.
            if (orderSkuBean == null) {
                return;
            }
            holder.setText(R.id.product_num, context.getString(R.string.number_unit, orderSkuBean.getNum()))
                    .setText(R.id.total_product_num, context.getString(R.string.order_product_num, orderSkuBean.getNum()))
                    .setText(R.id.product_sku, StringUtils.formatSaleProp(orderSkuBean.getSaleProp()));
            TextView textView = (TextView) holder.getView(R.id.product_name);
            // For SKU type 2 a group_product tag is shown over the name's start.
            // LeadingMarginSpan.Standard(50dp, 0) indents only the first line of the name, so
            // wrapped lines start at the left edge again.
            if (2 == orderSkuBean.getSkuType()) {
                // Indent the name so the tag fits in front of it
                holder.setText(R.id.product_tag, R.string.group_product);
                holder.setVisible(R.id.product_tag, true);
                SpannableString spannableString = new SpannableString(orderSkuBean.getName());
                spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp2px(50), 0), 0, spannableString.length(), 0);
                textView.setText(spannableString);
            } else {
                // Plain text here also replaces any indented span left by a previous binding of
                // this holder.
                holder.setText(R.id.product_name, orderSkuBean.getName());
                holder.setVisible(R.id.product_tag, false);
            }

            ImageLoader.loadUrl((ImageView) holder.getView(R.id.product_pic), orderSkuBean.getMainImageUrl());
        }

        // The id is concatenated to a string; the creation time is formatted as year-month-day
        // hour:minute.
        holder.setText(R.id.after_sale_id, "" + model.getId())
                .setText(R.id.after_sale_create_time, model.getCreateTime().toString("yyyy-MM-dd HH:mm"))
                .setText(R.id.reason, model.getDescription())
                .setText(R.id.name, model.getLinkman())
                .setText(R.id.phone, model.getTel());

        // States 0 to 3 map to rejected, pending, accepted and finished. Any other value sets no
        // state text, so the view keeps whatever it held.
        switch (model.getState()) {
            case 0:
                holder.setText(R.id.state, R.string.after_sale_item_state_rejected);
                break;

            case 1:
                holder.setText(R.id.state, R.string.after_sale_item_state_pending);
                break;

            case 2:
                holder.setText(R.id.state, R.string.after_sale_item_state_accepted);
                break;

            case 3:
                holder.setText(R.id.state, R.string.after_sale_item_state_finished);
                break;
        }
    }
}
