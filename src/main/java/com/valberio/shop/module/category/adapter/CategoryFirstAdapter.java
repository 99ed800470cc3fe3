/*
 * Shows the first-level categories as a vertical list of full-width 48dp rows laid out by a
 * vlayout LinearLayoutHelper, with one row marked as selected by a darker title color and a
 * visible check flag. A click on an unselected row moves the selection, asks the list to rebind
 * the old and new rows, then passes the new index to the IntCallback given at construction. The
 * selection lives only in this adapter and starts at 0.
 */
package com.valberio.shop.module.category.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntCallback;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;

import java.util.List;

public class CategoryFirstAdapter extends BaseListAdapter {

    /**
     * Index of the highlighted row; starting at 0 makes the first row look selected before any
     * click, which matches the first category whose children are shown on load.
     */
    private int selectedPosition = 0;
    private IntCallback listener;
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItemViewHolder((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CategoryFirstAdapter(Context context, List<CategoryBean> dataList, IntCallback listener) {
        super(context, dataList);
        this.listener = listener;
        // Every row gets the full parent width and a fixed height of 48dp converted to pixels,
        // stored in the layoutParams inherited from BaseListAdapter.
        layoutParams = new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(48f)
        );
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public CommonViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_first, parent, false);
        return new CommonViewHolder(context, itemView);
    }

    protected void bindItemViewHolder(CommonViewHolder holder, int position, int offsetTotal) {
        CategoryBean item = (CategoryBean) getItem(position);
        holder.setText(R.id.title, item.getName());
        holder.setTextColorRes(R.id.title, position == selectedPosition ? R.color.cr_111111 : R.color.cr_666666);
        holder.setVisible(R.id.category_check_flag, position == selectedPosition);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the row that is already selected does nothing, so the callback fires
                // only on a real change.
                if (selectedPosition != position) {
                    int oldSelected = selectedPosition;
                    selectedPosition = position;
                    // Redraw the previously and newly selected rows
                    notifyItemChanged(oldSelected, 0);
                    notifyItemChanged(selectedPosition, 0);
                    // Runs after both notifications with the clicked position; e.g. moving from
                    // row 0 to row 3 rebinds rows 0 and 3, then reports 3.
                    listener.onValue(position);
                }
            }
        });
    }
}
