/*
 * Binds each OrderSkuBean in a list of group items to one row, laid out by the single
 * LinearLayoutHelper built in the constructor. Each bind shows the name, quantity and sale props,
 * a selling price and a struck-through retail price for comparison. The selling price is the
 * activity price when an activity id is present and the assemble retail price otherwise. The
 * picture is loaded through the kept Activity at the pixel size of a dimension resource.
 */
package com.valberio.shop.module.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class OrderGroupProductAdapter extends BaseListAdapter {

    private Activity activity;
    private LinearLayoutHelper layoutHelper;

    public OrderGroupProductAdapter(final Activity activity, List<OrderSkuBean> data) {
        super(activity, data);
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        // Sets the inherited layoutParams field: full width, with height wrapping the content.
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_order_detail_group);
    }

    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, final int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;

        final OrderSkuBean productBean = (OrderSkuBean) getItem(position);

        // Sku type is not checked here: without an activity id, the assemble retail price is
        // always used.
        Long price = null;
        Long retailPrice;
        if (productBean.getActivityId() != null) {
            price = productBean.getActivityPrice();
        } else {
            price = productBean.getAssembleRetailPrice();
        }
        retailPrice = productBean.getRetailPrice();
        holder.setText(R.id.product_name, productBean.getName())
                .setText(R.id.product_extra, context.getString(R.string.portfolio_desc, productBean.getNum(), StringUtils.formatSaleProp(productBean.getSaleProp())))
                .setText(R.id.product_price, context.getString(R.string.price, StringUtils.formatPrice(price)))
                .setText(R.id.retail_price, context.getString(R.string.price, StringUtils.formatPrice(retailPrice)));

        ImageView imageView = (ImageView) holder.getView(R.id.product_pic);
        // The size comes from a dimension resource in pixels, so the loader is asked for the size
        // the picture is shown at.
        int size = context.getResources().getDimensionPixelSize(R.dimen.pic_group_item_size);
        ImageLoader.loadResizedUrl(activity, imageView, productBean.getMainImageUrl(), size);

        TextView retailPriceTv = (TextView) holder.getView(R.id.retail_price);
        // setFlags replaces every paint flag, so anti-aliasing is set together with
        // strike-through; passing only the strike flag would turn anti-aliasing off.
        retailPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
