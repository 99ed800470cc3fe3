/*
 * Lists one row per store in the checkout payment dialog, each with a horizontal strip of product
 * images and two payment type buttons. bindStore builds the strip with a new
 * PayProductImageAdapter and marks the button that matches the store's payType. Both buttons share
 * payTypeClickListener, which finds the row through the position stored in the button's tag,
 * writes the new payType into that store bean and rebinds every row. Company payment is accepted
 * only when the store's advance value equals 1.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CartVerifyStoreBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

//结算弹框
public class PayDialogStoreAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private List<CartVerifyStoreBean> stores;
    private LayoutHelper layoutHelper;
    /**
     * Row index of the last tapped button, taken from its tag; reassigned on each tap, even when
     * the tap is then ignored.
     */
    private int selectedIndex = -1;

    public PayDialogStoreAdapter(Context context, List<CartVerifyStoreBean> data) {
        mContext = context;
        layoutHelper = new LinearLayoutHelper();
        // A null list becomes an empty one; otherwise the caller's list is kept by reference and
        // setData clears and refills it.
        stores = null == data ? new ArrayList<CartVerifyStoreBean>() : data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dia_pay, parent, false);
        initItemView(view);
        return CommonViewHolder.fromView(mContext, view);
    }

    private void initItemView(View itemView) {


    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Clears and refills the same list object, then rebinds every row.
     */
    public void setData(List<CartVerifyStoreBean> data) {
        if (!stores.isEmpty()) {
            stores.clear();
        }
        stores.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Left empty; rows are bound in bindStore.
     */
    public void bindHolder(CommonViewHolder holder, int position) {


    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindStore((CommonViewHolder) holder, position, offsetTotal);
    }

    protected void bindStore(CommonViewHolder holder, final int position, int offsetTotal) {
        CartVerifyStoreBean store = stores.get(position);
        // Each bind gives the nested list a new layout manager and adapter for this store's
        // products, so a recycled row never keeps another store's images.
        RecyclerView hrProds = (RecyclerView) holder.getItemView().findViewById(R.id.hrProds);
        hrProds.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrProds.setLayoutManager(layoutManager);
        PayProductImageAdapter imgAdapter = new PayProductImageAdapter(mContext, stores.get(position).getProducts());
        hrProds.setAdapter(imgAdapter);

        // An advance of 2 greys the company payment text; null or any other value keeps it dark.
        if (null != store.getAdvance() && store.getAdvance().equals(2)) {
            holder.setTextColor(R.id.tvCompanyPay, Color.parseColor("#dedede"));
        } else {
            holder.setTextColor(R.id.tvCompanyPay, Color.parseColor("#333333"));
        }

        // The divider is hidden under the last row only.
        if (position == stores.size() - 1) {
            holder.setVisible(R.id.viewLine, false);
        } else {
            holder.setVisible(R.id.viewLine, true);
        }

        // payType must be non-null here; only 11 and 21 set the button states and tip text.
        if (store.getPayType().equals(11)) {
            holder.setSelected(R.id.tvOnline, true);
            holder.setSelected(R.id.tvCompanyPay, false);
            holder.setText(R.id.viewPayTips, mContext.getString(R.string.cart_online));
        } else if (store.getPayType().equals(21)) {
            holder.setSelected(R.id.tvOnline, false);
            holder.setSelected(R.id.tvCompanyPay, true);
            holder.setText(R.id.viewPayTips, mContext.getString(R.string.cart_xianxia));
        }

        holder.setOnClickListener(R.id.tvOnline, payTypeClickListener);
        // The row position goes into each button's tag so the shared listener knows which store to
        // update.
        holder.setTag(R.id.tvOnline, position);
        holder.setOnClickListener(R.id.tvCompanyPay, payTypeClickListener);
        holder.setTag(R.id.tvCompanyPay, position);
    }

    //payType 11 网上支付  21 公司挂账
    private View.OnClickListener payTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tvOnline:
                    selectedIndex = (int) v.getTag();
                    // Selection state comes from bindStore, so tapping the type already in use
                    // returns without a rebind.
                    if (v.isSelected()) {
                        return;//如果当前选中的和将要设置的是同一支付方式则不变
                    }
                    stores.get(selectedIndex).setPayType(11);
                    notifyDataSetChanged();
                    break;
                case R.id.tvCompanyPay:
                    selectedIndex = (int) v.getTag();
                    if (v.isSelected()) {
                        return;//如果当前选中的和将要设置的是同一支付方式则不变
                    }
                    // Rejected silently unless StringUtils.isEqual(1, advance) holds, so a null
                    // advance also blocks company payment.
                    if (!StringUtils.isEqual(1, stores.get(selectedIndex).getAdvance())) {
                        return;//不允许挂账
                    }
                    stores.get(selectedIndex).setPayType(21);
                    // Rebinding all rows refreshes both buttons and the tip text for the changed
                    // store.
                    notifyDataSetChanged();
                    break;
            }
        }
    };
}
