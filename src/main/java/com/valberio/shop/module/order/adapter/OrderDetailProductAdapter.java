/*
 * Binds each OrderSkuBean of an order detail to one product card in a vlayout linear section, laid
 * out by the single LinearLayoutHelper built in the constructor. A bind shows the image, name, a
 * quantity-and-sale-prop line and a price, then rebuilds the card's service rows from the sku's
 * service list. The group-detail entry is shown only for sku type 2; tapping it opens an
 * OrderDetailGroupDialog built from the kept Activity and passes it the sku's children. The
 * LayoutInflater created in the constructor is reused for every service row.
 */
package com.valberio.shop.module.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.model.entity.ServiceOrderItemBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.OrderDetailGroupDialog;

import java.util.List;

public class OrderDetailProductAdapter extends BaseListAdapter {

    /**
     * Kept apart from the inherited context because the group dialog is built from this Activity
     * on click.
     */
    private Activity activity;
    private LinearLayoutHelper layoutHelper;
    /**
     * Created once from the inherited context in the constructor and reused for each service row
     * on every bind.
     */
    private LayoutInflater inflater;

    public OrderDetailProductAdapter(final Activity activity, List<OrderSkuBean> data) {
        super(activity, data);
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        // Sets the inherited layoutParams field: full width, with height wrapping the content.
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView still adds the view itself.
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_order_detail_product, parent, false));
    }

    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, final int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        final OrderSkuBean sku = (OrderSkuBean) getItem(position);
        ImageView productPic = (ImageView) holder.getView(R.id.product_pic);
        // With no image URL the drawable is cleared explicitly, so a recycled holder does not keep
        // the previous product's picture, and a grey background fills the slot.
        if (StringUtils.isEmpty(sku.getMainImageUrl())) {
            productPic.setImageDrawable(null);
            productPic.setBackgroundResource(R.color.cr_eaeaea);
        } else {
            ImageLoader.loadUrl(productPic, sku.getMainImageUrl());
        }
        holder.setText(R.id.product_name, sku.getName())
                .setText(R.id.product_sku, context.getString(R.string.order_detail_product_sku_and_num_checking, sku.getNum(), StringUtils.formatSaleProp(sku.getSaleProp())));
        // Price precedence: a non-null activity id wins over sku type. Only when it is null does
        // type 2 pick the assemble retail price, and any other type uses retail price. For
        // example, an activity id with type 2 still shows the activity price.
        if (sku.getActivityId() != null) {
            holder.setText(R.id.product_price, context.getString(R.string.price, StringUtils.formatPrice(sku.getActivityPrice())));
        } else {
            if (2 == sku.getSkuType()) {
                holder.setText(R.id.product_price,
                        context.getString(R.string.price, StringUtils.formatPrice(sku.getAssembleRetailPrice())));
            } else {
                holder.setText(R.id.product_price,
                        context.getString(R.string.price, StringUtils.formatPrice(sku.getRetailPrice())));
            }
        }

        List<ServiceOrderItemBean> serviceList = sku.getServiceList();
        ViewGroup serviceVg = (ViewGroup) holder.getView(R.id.product_service_layout);
        // Cleared on every bind because holders are recycled; without this, the previous sku's
        // service rows would stay and the new ones would be appended after them.
        serviceVg.removeAllViews();
        if (!StringUtils.isListEmpty(serviceList)) {
            for (ServiceOrderItemBean bean : serviceList) {
                // Inflated with a null parent, so the root's layout params are dropped; the next
                // line sets full-width params for the LinearLayout container by hand.
                View child = inflater.inflate(R.layout.view_order_detail_service, null);
                child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView title = (TextView) child.findViewById(R.id.service_name);
                TextView price = (TextView) child.findViewById(R.id.service_price);
                TextView num = (TextView) child.findViewById(R.id.service_num);
                title.setText(context.getString(R.string.order_detail_service_name, bean.getServiceName(), bean.getServiceItemName()));
                price.setText(context.getString(R.string.price, StringUtils.formatPrice(bean.getPrice())));
                // Each service row shows the sku's own quantity, not a count per service.
                num.setText(context.getString(R.string.number_unit, sku.getNum()));
                serviceVg.addView(child);
            }
            serviceVg.setVisibility(View.VISIBLE);
        } else {
            // A null or empty service list hides the whole service block.
            serviceVg.setVisibility(View.GONE);
        }

        // Visibility and listener are set on every bind, and the listener captures this bind's
        // sku, so a recycled card opens the dialog for the item now shown.
        holder.setVisible(R.id.product_group_detail_layout, 2 == sku.getSkuType());
        holder.setOnClickListener(R.id.product_group_detail_layout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailGroupDialog dialog = new OrderDetailGroupDialog(activity);
                dialog.showSkus(sku.getChildren());
            }
        });
    }
}
