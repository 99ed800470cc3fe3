/*
 * vlayout block adapter that lists houses in one column through LinearLayoutHelper. The selection
 * state lives in each HouseBaseBean, not in the adapter, so the caller's list is changed in place
 * and any other holder of those beans sees the change. Each bind attaches a fresh click listener.
 * On a tap it flips the tapped house, clears all the others and redraws every row before telling
 * the listener.
 */
package com.valberio.shop.module.family.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.listener.OnItemClickListener;
import com.valberio.shop.model.entity.family.HouseBaseBean;
import com.valberio.shop.module.base.BaseViewHolder;

import java.util.List;

/**
 * One row per house: its name and a check mark for the selected one. Tapping a row selects it
 * alone and reports its index; tapping the selected row clears the selection and reports -1.
 */
public class HouseSwitchAdapter extends DelegateAdapter.Adapter {

    private Context context;
    /**
     * The caller's list itself; adding or removing items needs a notify call from the caller.
     */
    private List<HouseBaseBean> houses;
    private OnItemClickListener listener;

    public HouseSwitchAdapter(Context context, List<HouseBaseBean> houses, OnItemClickListener listener) {
        this.context = context;
        this.houses = houses;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row's layout params come from the
        // parent.
        return new BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_house_switch,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final HouseBaseBean house = houses.get(position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setText(R.id.tvName, house.getName());
        // The icon follows isSelect alone, which is why a tap redraws every row and not just the
        // tapped one.
        viewHolder.setImageRes(R.id.ivCheck, house.isSelect() ? R.drawable.icon_select : R.drawable.icon_select_un);
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the loop clears it. For example, tapping the already selected house
                // at index 2 gives select false: all houses end up unselected and the listener
                // gets -1.
                boolean select = !house.isSelect();
                for (HouseBaseBean bean : houses) {
                    bean.setSelect(false);
                }
                house.setSelect(select);
                notifyDataSetChanged();
                // The index is the position captured when this row was bound; the second argument
                // is always 0.
                listener.onItemClick(select ? position : -1, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }
}
