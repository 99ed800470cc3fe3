/*
 * Shows one total row and any number of CoinBean records in a single vlayout list, choosing the
 * layout through the view type so a recycled holder matches the kind of row it is bound to.
 */
package com.valberio.shop.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CoinBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin history: the first item is the coin total (with the help links), every later item a
 * CoinBean record.
 */
public class CoinHistoryAdapter extends BaseListAdapter<Object> {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    private View.OnClickListener clickListener;

    public CoinHistoryAdapter(Context context, List<Object> data) {
        super(context, data);
        layoutHelper.setDividerHeight(1);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A copy is kept, so the caller may go on changing its own list.
     */
    public void setItems(List<Object> items) {
        setData(new ArrayList<>(items));
    }

    public void addItems(List<Object> items) {
        // Unlike setItems, the list is passed to addData as given.
        addData(items);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means a CoinBean record; any other object, such as the total, is type 0.
        return getItem(position) instanceof CoinBean ? 1 : 0;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_coin_record : R.layout.item_coin_total;
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, int position) {
        super.applyLayoutParams(holder, position);
        Object item = getItem(position);
        if (item instanceof CoinBean) {
            CoinBean coin = (CoinBean) item;
            // A null update time shows as empty text.
            holder.setText(R.id.description, coin.getDescription())
                    .setText(R.id.date, coin.getUpdateTime() == null ? "" : coin.getUpdateTime().toString("yyyy-MM-dd HH:mm"))
                    .setText(R.id.num, String.valueOf(coin.getNum()));
        } else {
            // The total row shows String.valueOf of the item inside the cart_coin string, e.g. an
            // Integer 350 becomes "350"; both help views share the one click listener, which stays
            // null until setClickListener is called.
            holder.setText(R.id.total, context.getString(R.string.cart_coin, String.valueOf(item)))
                    .setOnClickListener(R.id.ivHelp, clickListener)
                    .setOnClickListener(R.id.tvHelp, clickListener);
        }
    }
}
