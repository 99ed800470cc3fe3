/*
 * Shows the status header of one order detail: the status text, icon, color and an optional tip,
 * all chosen from the order's state code. For state 12 the tip is driven by an RxBusMessage
 * subscription registered through the presenter, which rewrites the tip with hours and minutes
 * whenever a message with biz code 1022 arrives. The subscription is registered at most once per
 * adapter. Every bind clears countdownTipTv, and only a state-12 bind points it at a tip view
 * again, so messages that arrive after the state changes no longer touch the view.
 */
package com.valberio.shop.module.order.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;

import io.reactivex.functions.Consumer;

public class OrderStatusAdapter extends SingleItemAdapter {

    private LinearLayoutHelper layoutHelper;
    /**
     * Used only to register the bus subscription in scheduleCountdown.
     */
    private BasePresenter presenter;
    /**
     * Tip view of the currently bound state-12 item, or null when the item is in another state.
     */
    private TextView countdownTipTv;
    /**
     * Set true on the first state-12 bind and never reset, so rebinding cannot register a second
     * subscriber.
     */
    private boolean countdownSubscribed;

    public OrderStatusAdapter(BaseActivity activity, OrderDetailBean orderDetailBean, BasePresenter presenter) {
        super(activity, orderDetailBean);
        layoutHelper = new LinearLayoutHelper();
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.presenter = presenter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_order_detail_status, parent, false));
    }

    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, final int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        // The no-argument getItem returns the single bean this adapter was built with.
        final OrderDetailBean orderDetailBean = (OrderDetailBean) getItem();
        TextView tvStatus = (TextView) holder.getView(R.id.order_status);
        // Cleared before branching so that any state other than 12 detaches the countdown from the
        // view.
        countdownTipTv = null;
        if (TextUtils.equals(orderDetailBean.getState(), "11")) {
            //待审核
            tvStatus.setText(R.string.order_detail_status_checking);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_wait, 0, 0, 0);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            holder.setText(R.id.status_tip, context.getString(R.string.order_detail_wait_check_top_tip));
            holder.setVisible(R.id.status_tip, true);
        } else if (TextUtils.equals(orderDetailBean.getState(), "12")) {
            //待支付
            tvStatus.setText(R.string.order_detail_status_wait_pay);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_wait, 0, 0, 0);
            holder.setVisible(R.id.status_tip, true);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            // The tip text is not set here; until the first matching bus message arrives, the tip
            // keeps whatever text the layout or an earlier bind left in it.
            scheduleCountdown((TextView) holder.getView(R.id.status_tip));
        } else if (TextUtils.equals(orderDetailBean.getState(), "13")) {
            //待配送
            tvStatus.setText(R.string.order_detail_status_wait_delivery);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_pay, 0, 0, 0);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            holder.setText(R.id.status_tip, context.getString(R.string.order_detail_wait_delivery_top_tip));
            holder.setVisible(R.id.status_tip, true);
        } else if (TextUtils.equals(orderDetailBean.getState(), "14")
                || TextUtils.equals(orderDetailBean.getState(), "15")) {
            //待签收
            tvStatus.setText(R.string.order_detail_status_wait_sign);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_delivery, 0, 0, 0);
            // States 14 and 15 use the darker 111111 color and hide the tip.
            holder.setTextColorRes(R.id.order_status, R.color.cr_111111);
            holder.setVisible(R.id.status_tip, false);
        } else if (TextUtils.equals(orderDetailBean.getState(), "41")
                || TextUtils.equals(orderDetailBean.getState(), "42")) {
            //已拒绝
            tvStatus.setText(R.string.order_detail_status_reject);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_alert, 0, 0, 0);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            holder.setVisible(R.id.status_tip, false);
        } else if (TextUtils.equals(orderDetailBean.getState(), "32")) {
            //已取消
            tvStatus.setText(R.string.order_detail_status_cancel);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_alert, 0, 0, 0);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            holder.setVisible(R.id.status_tip, false);
        } else {
            //已完成
            tvStatus.setText(R.string.order_detail_status_done);
            // Passing 0 for all four sides clears any icon set by an earlier bind.
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
            holder.setVisible(R.id.status_tip, false);
        }
    }

    /**
     * Called on each bind of a state-12 item. The first call registers a subscriber through the
     * presenter; later calls only point it at the newly bound tip view.
     */
    private void scheduleCountdown(final TextView statusTipTv) {
        countdownTipTv = statusTipTv;
        if (countdownSubscribed) {
            return;
        }
        countdownSubscribed = true;
        presenter.subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(final RxBusMessage value) {
                // Read into a local once, so the null check and setText use the same view even if
                // a bind changes the field in between.
                final TextView tipTv = countdownTipTv;
                // Messages with any other biz code, or messages that arrive while no state-12 item
                // is bound, are ignored.
                if (tipTv != null && value.getRxBizCode() == 1022) {
                    if (value.getSimpleSourceStr() != null) {
                        // The source string must parse as a decimal long; Long.valueOf throws
                        // otherwise.
                        long second = Long.valueOf(value.getSimpleSourceStr());
                        // Example: "5400" gives hour 1, leaving 1800 seconds, so minute is 30. Any
                        // leftover seconds under a minute are dropped from the text.
                        long hour = second / 60 / 60;
                        second -= hour * 60 * 60;
                        long minute = second / 60;
                        tipTv.setText(context.getString(R.string.order_detail_wait_pay_top_tip, hour, minute));
                    } else {
                        // A null source string shows a fixed literal text instead of a time.
                        tipTv.setText("订单已超时");
                    }
                }
            }
        });
    }
}
