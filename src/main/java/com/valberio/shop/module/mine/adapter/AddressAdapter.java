/*
 * Binds each AddressBean to a row of a vlayout single-column list and turns taps on the edit
 * button, the default toggle and the row itself into one callback carrying the row position and an
 * action code.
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
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * Rows of the address list. The callback gets the row position and an action: 1001 edit, 1002 the
 * row itself was tapped, 1003 make it the default address.
 */
public class AddressAdapter extends BaseListAdapter<AddressBean> {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    private IntPairCallback callback;

    public AddressAdapter(Context context, List<AddressBean> data, IntPairCallback callback) {
        super(context, data);
        this.callback = callback;
        layoutHelper.setDividerHeight(1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, final int position) {
        super.applyLayoutParams(holder, position);
        AddressBean item = getItem(position);
        // Joins the non-empty parts in order with no separator; e.g. province "P", city "C", empty
        // area and street, and detail "D" give "PCD".
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{item.getProvince(), item.getCity(), item.getArea(), item.getStreet(), item.getDetail()}) {
            if (!StringUtils.isEmpty(part)) {
                address.append(part);
            }
        }
        // The phone goes through StringUtils.formatTel; the default toggle is checked only when
        // defaultFlag equals 1.
        holder.setText(R.id.name, item.getConsignee())
                .setText(R.id.tel, StringUtils.formatTel(item.getPhone()))
                .setText(R.id.address, address.toString())
                .setChecked(R.id.default_action, StringUtils.isEqual(item.getDefaultFlag(), 1));
        // Listeners are set anew on each bind and capture the position passed to this bind.
        holder.setOnClickListener(R.id.edit_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onValues(position, 1001);
            }
        });
        holder.setOnClickListener(R.id.default_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onValues(position, 1003);
            }
        });
        // The whole row reports 1002, in addition to the two buttons' own codes.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onValues(position, 1002);
            }
        });
    }
}
