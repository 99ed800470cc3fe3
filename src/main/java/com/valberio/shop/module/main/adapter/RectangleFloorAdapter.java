/*
 * Shows a floor whose products scroll sideways in a nested horizontal list. createHolder sets up
 * that list with a horizontal LinearLayoutManager once per row. bindRectangle gives it a new
 * RectangleItemAdapter over the floor's products and writes the title and total count. It also
 * registers an index callback that updates a one-based position label whenever the list reports a
 * new index.
 */
package com.valberio.shop.module.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IndexCallback;
import com.valberio.shop.model.entity.HomeFloorBean;
import com.valberio.shop.model.entity.HomeFloorItemBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.main.widget.HorizontalRecyclerView;
import com.valberio.shop.utils.DensityUtils;

import java.util.List;

public class RectangleFloorAdapter extends SingleItemAdapter {
    private BaseFragment host;
    private LinearLayoutHelper layoutHelper;


    public RectangleFloorAdapter(@NonNull BaseFragment host, HomeFloorBean floorBean) {
        super(host.getContext(), floorBean);
        this.host = host;
        layoutHelper = new LinearLayoutHelper();
        // Same 8 dp top padding and grey background as the group-buy floor.
        layoutHelper.setPaddingTop(DensityUtils.dp2px(8.0F));
        layoutHelper.setBgColor(context.getResources().getColor(R.color.cr_f8f8f8));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_home_rectangle_floor, parent, false);
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) itemView.findViewById(R.id.horizontal_sv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        return CommonViewHolder.fromView(context, itemView);
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        bindRectangle((CommonViewHolder) rawHolder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    protected void bindRectangle(final CommonViewHolder holder, int position, int offsetTotal) {
        // getItem must return a HomeFloorBean; its product list feeds both the nested adapter and
        // the total count.
        final List<HomeFloorItemBean> data = ((HomeFloorBean) getItem()).getProducts();
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) holder.itemView.findViewById(R.id.horizontal_sv);
        // A new adapter is built on every bind, so the nested list always shows the current
        // products.
        RectangleItemAdapter rectangleAdapter = new RectangleItemAdapter(host, R.layout.item_home_rectangle_floor, data);
        recyclerView.setAdapter(rectangleAdapter);
        recyclerView.setListener(new IndexCallback() {
            @Override
            public void onIndex(int index) {
                // The reported index starts at zero, so index 0 shows "1".
                holder.setText(R.id.position, "" + (index + 1));
            }
        });

        // The total label is the home_floor_total_num format filled with the product count; 5
        // products give that format with 5.
        holder.setText(R.id.total, context.getString(R.string.home_floor_total_num, data.size()));
        holder.setText(R.id.floor_title, ((HomeFloorBean) getItem()).getTitle());
    }

}
