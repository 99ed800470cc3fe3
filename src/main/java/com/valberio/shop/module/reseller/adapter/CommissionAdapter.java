/*
 * Renders a reseller's commission records as a single-column vlayout list, with one row per
 * ResellerCommissionBean. Each row shows the record id inside a title string, the creation time,
 * the formatted amount and a status label. The text and color of that label depend on the status
 * code.
 */
package com.valberio.shop.module.reseller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.ResellerCommissionBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class CommissionAdapter extends BaseListAdapter<ResellerCommissionBean> {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    public CommissionAdapter(Context context, List datas) {
        super(context, datas);
        // A divider height of 1 leaves a thin gap between consecutive rows.
        layoutHelper.setDividerHeight(1);
        // Rows fill the parent's width and size their height to fit their content.
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_reseller_commission, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, int position) {
        super.applyLayoutParams(holder, position);
        ResellerCommissionBean item = (ResellerCommissionBean) getItem(position);
        // A null creation time shows an empty date instead of failing. Otherwise the pattern gives
        // a two-digit month and day followed by hour:minute.
        holder.setText(R.id.title, context.getString(R.string.reseller_commission_id_tip, item.getId()))
                .setText(R.id.date, item.getCreateTime() == null ? "" : item.getCreateTime().toString("MM-dd HH:mm"))
                .setText(R.id.price, context.getString(R.string.price, StringUtils.formatPrice(item.getAmount())));
        int status;
        String statusName;
        // Status 11 maps to the waiting text in cr_4A90E2, 21 to the done text in cr_666666 and 31
        // to the invalid text in cr_999999. Any other code falls back to the order-unknown string
        // in cr_999999.
        switch (item.getStatus()) {
            case 11:
                status = R.color.cr_4A90E2;
                statusName = context.getString(R.string.reseller_commission_status_wait);
                break;
            case 21:
                status = R.color.cr_666666;
                statusName = context.getString(R.string.reseller_commission_status_done);
                break;
            case 31:
                status = R.color.cr_999999;
                statusName = context.getString(R.string.reseller_commission_status_invalid);
                break;
            default:
                status = R.color.cr_999999;
                statusName = context.getString(R.string.reseller_order_status_unknown);
                break;
        }
        // status holds an R.color resource id rather than a color value, which is why
        // setTextColorRes is used.
        holder.setText(R.id.status, statusName).setTextColorRes(R.id.status, status);
    }
}
