/*
 * Renders one letter group's brands as a vertical vlayout list section with 10 dp dividers. Each
 * row shows a brand's name and logo. Tapping a row starts an ACTION_VIEW intent for a brandDetail
 * URI that carries the brand id. Holder creation and binding are routed through createBrandHolder
 * and bindBrandHolder.
 */
package com.valberio.shop.module.brand.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.BrandBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.List;

public class BrandAdapter extends BaseListAdapter {
    /**
     * Returned by onCreateLayoutHelper, so the divider set in the constructor applies to this
     * whole section.
     */
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    public BrandAdapter(Context context, List dataList) {
        super(context, dataList);
        layoutHelper.setDividerHeight(DensityUtils.dpToPx(10.0F));

        // Assigns the layoutParams field inherited from BaseListAdapter: full width, with height
        // taken from the row's content.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder,
                                              int position, int offsetTotal) {
        bindBrandHolder((CommonViewHolder) holder, position, offsetTotal);
    }

    public CommonViewHolder createBrandHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_brand, parent, false));
    }

    protected void bindBrandHolder(CommonViewHolder holder, int position,
                                   int offsetTotal) {
        // The list given to the constructor must hold BrandBean items, or this cast fails. The
        // variable is final so the click listener below can capture it.
        final BrandBean bean = (BrandBean) getItem(position);
        holder.setText(R.id.brand_name, bean.getName());
        ImageLoader.loadUrl((ImageView) holder.getView(R.id.brand_logo), bean.getLogo());
        // Each bind replaces the previous listener, so a recycled row always opens the brand it
        // currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand id fills %s as text, e.g. id 42 gives ...brandDetail?brandId=42.
                // BrandDetailPresenterImpl.handleIntent reads that brandId query parameter back.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("wanqiannative://brand:8888/brandDetail?brandId=%s",
                                bean.getId())));
                context.startActivity(intent);
            }
        });
    }
}
