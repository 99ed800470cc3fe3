/*
 * Shows one vlayout row holding a horizontal strip of spare-part thumbnails and turns any tap on
 * it into one callback. The constructor keeps the product list, or an empty list when given null.
 * Each bind of the row builds a new PartsThumbAdapter over that same list and stores it, so
 * refresh() redraws the strip from whatever the list now holds. Taps on the inner list, on its
 * parent view and on each thumbnail all report the pair (0, 1008) to the IntPairCallback set
 * through setListener.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PartsDelegate extends DelegateAdapter.Adapter {

    private Context                  context;
    private LayoutHelper layoutHelper;
    private List<RelatedProductBean> parts;
    private PartsThumbAdapter partsAdapter;

    private IntPairCallback listener;

    public PartsDelegate(Context context, List<RelatedProductBean> products) {
        this.context = context;
        this.layoutHelper = new SingleLayoutHelper();
        // Stores the caller's list reference as it is, so a caller that edits that list and then
        // calls refresh() sees the change in the strip.
        this.parts = products == null ? new ArrayList<RelatedProductBean>() : products;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Left empty: the binding work for this row is done by onBindViewHolderWithOffset through
     * bindParts.
     */
    public void bindHolder(CommonViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindParts((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public int getItemCount() {
        // Always one row here; the thumbnails are items of the nested RecyclerView, not rows of
        // this adapter.
        return 1;
    }

    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recom_spare_parts, parent, false);
        return CommonViewHolder.fromView(context, view);
    }

    protected void bindParts(CommonViewHolder holder, int position, int offsetTotal) {
        final RecyclerView recyclerView = (RecyclerView) holder.getItemView().findViewById(R.id.rvDiaProd);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Replaces the stored adapter on every bind, so refresh() notifies the adapter of the most
        // recently bound strip.
        partsAdapter = new PartsThumbAdapter(context, parts);
        recyclerView.setAdapter(partsAdapter);
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so setListener may be called
                // before or after binding; until it is set, taps do nothing.
                if (listener != null) {
                    listener.onValues(0, 1008);
                }
            }
        });

        holder.setOnClickListener(R.id.viewParent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1008);
                }
            }
        });

        partsAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1008);
                }
            }
        });
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the thumbnail adapter, which exists only after bindParts has run at least
     * once.
     */
    public void refresh() {
        partsAdapter.notifyDataSetChanged();
    }
}
