/*
 * Single-item vlayout section for an order's detail block. The order state string, compared with
 * fixed codes, decides several things: whether the consignee block shows, which amount lines and
 * pay time are filled, and which action buttons are visible. Some button clicks act directly: they
 * start the pay or after-sale screen, open a chat page through a VIEW intent, or show the
 * extra-amount dialog. The delete, buy-again, confirm-receipt and comment buttons instead report
 * the item position and a fixed code (1000, 1004, 1005, 1006) to the IntPairCallback given at
 * construction.
 */
package com.valberio.shop.module.order.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.order.ui.AfterSaleApplyAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.OrderExtraAmountDialog;

public class OrderInfoAdapter extends SingleItemAdapter {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    /**
     * Receives (position, action code) pairs. It must be non-null whenever one of the four
     * callback buttons is clicked.
     */
    private IntPairCallback actionListener;


    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public OrderInfoAdapter(BaseActivity activity, OrderDetailBean model, IntPairCallback listener) {
        super(activity, model);
        // 15dp converted to pixels, used as padding on all sides.
        int p = DensityUtils.dp2px(15);
        layoutHelper.setPadding(p, p, p, p);
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionListener = listener;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_detail_other, parent, false);
        return new CommonViewHolder(context, view);
    }

    protected void bindItem(CommonViewHolder holder, int position, int offsetTotal) {
        // Assumes the single item is the OrderDetailBean passed to the constructor.
        OrderDetailBean model = (OrderDetailBean) getItem();
        // Only state "21" fills and shows the consignee block, and it needs a non-null address.
        // Every other state, null included, hides it.
        if (TextUtils.equals("21", model.getState())) {
            holder.setVisible(R.id.address_layout, true);
            holder.setText(R.id.name, model.getAddress().getConsignee())
                    .setText(R.id.tel, StringUtils.formatTel(model.getAddress().getTel()))
                    .setText(R.id.address, model.getAddress().getFullAddress());
        } else {
            holder.setVisible(R.id.address_layout, false);
        }

        holder.setText(R.id.order_id, String.valueOf(model.getOrderId()))
                .setText(R.id.order_create_time, model.getCreateTime().toString("yyyy-MM-dd HH:mm:ss"));
        // Delivery info is set only when an expected delivery time exists. It is formatted as
        // year, month and day with the Chinese unit characters.
        if (model.getExpectDeliveryTime() != null) {
            holder.setText(R.id.delivery_info, context.getString(R.string.order_detail_other_value5_extra, model.getExpectDeliveryTime().toString("yyyy年MM月dd日")));
        }

        // Visibility table by state: delete for 21, 41, 42 and 32; buy again for 21 and 32; pay
        // time row for 13, 14, 15 and 21; pay button for 12 unless the payment type is "21";
        // confirm receipt for 15; after-sale for 21. For example, state "12" with payment type
        // "21" hides the pay button.
        holder.setVisible(R.id.delete_action, TextUtils.equals(model.getState(), "21") ||
                TextUtils.equals(model.getState(), "41") ||
                TextUtils.equals(model.getState(), "42") ||
                TextUtils.equals(model.getState(), "32"))
                .setVisible(R.id.buy_again_action, TextUtils.equals(model.getState(), "21") ||
                        TextUtils.equals(model.getState(), "32"))
                .setVisible(R.id.order_pay_time_layout, TextUtils.equals(model.getState(), "13") ||
                        TextUtils.equals(model.getState(), "14") ||
                        TextUtils.equals(model.getState(), "15") ||
                        TextUtils.equals(model.getState(), "21"))
                .setVisible(R.id.pay_action, TextUtils.equals(model.getState(), "12") &&
                        !TextUtils.equals(model.getPaymentType(), "21"))
                .setVisible(R.id.confirm_receipt_action, TextUtils.equals(model.getState(), "15"))
                .setVisible(R.id.after_sale_action, TextUtils.equals(model.getState(), "21"));

        // State "11" fills the payment type and four amounts but leaves extra amount, pay time and
        // the extra-amount row untouched. Payment type "21" selects the first label and any other
        // value selects the second. The pay amount uses price_float, while the other amounts use
        // the price format.
        if (TextUtils.equals(model.getState(), "11")) {
            holder.setText(R.id.order_pay_type, TextUtils.equals("21", model.getPaymentType()) ? "装企代付" : "在线支付")
                    .setText(R.id.total_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getRetailAmount())))
                    .setText(R.id.delivery_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDeliveryAmount())))
                    .setText(R.id.discount_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDiscountAmount())))
                    .setText(R.id.pay_amount, context.getString(R.string.price_float, StringUtils.formatAmount(model.getPayAmount())));
        } else if (TextUtils.equals(model.getState(), "12")) {
            holder.setText(R.id.order_pay_type, TextUtils.equals("21", model.getPaymentType()) ? "装企代付" : "在线支付")
                    .setText(R.id.total_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getRetailAmount())))
                    .setText(R.id.delivery_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDeliveryAmount())))
                    .setText(R.id.discount_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDiscountAmount())))
                    .setText(R.id.pay_amount, context.getString(R.string.price_float, StringUtils.formatAmount(model.getPayAmount())))
                    .setText(R.id.extra_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getExtraAmount())));

            // The extra-amount row shows only when the approved extra list is not empty by
            // StringUtils.isEmpty.
            holder.setVisible(R.id.extra_amount_layout, !StringUtils.isEmpty(model.getApproveExtraList()));
        } else if (TextUtils.equals(model.getState(), "13")) {
            holder.setText(R.id.order_pay_type, TextUtils.equals("21", model.getPaymentType()) ? "装企代付" : "在线支付")
                    .setText(R.id.total_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getRetailAmount())))
                    .setText(R.id.delivery_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDeliveryAmount())))
                    .setText(R.id.discount_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDiscountAmount())))
                    .setText(R.id.pay_amount, context.getString(R.string.price_float, StringUtils.formatAmount(model.getPayAmount())))
                    .setText(R.id.extra_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getExtraAmount())));

            // A missing pay time leaves the field blank rather than failing.
            holder.setText(R.id.order_pay_time, model.getPayTime() != null ? model.getPayTime().toString("yyyy-MM-dd HH:mm:ss") : "");

            holder.setVisible(R.id.extra_amount_layout, !StringUtils.isEmpty(model.getApproveExtraList()));
        } else if (TextUtils.equals(model.getState(), "14") || TextUtils.equals(model.getState(), "15")) {
            holder.setText(R.id.order_pay_type, TextUtils.equals("21", model.getPaymentType()) ? "装企代付" : "在线支付")
                    .setText(R.id.total_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getRetailAmount())))
                    .setText(R.id.delivery_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDeliveryAmount())))
                    .setText(R.id.discount_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDiscountAmount())))
                    .setText(R.id.pay_amount, context.getString(R.string.price_float, StringUtils.formatAmount(model.getPayAmount())))
                    .setText(R.id.extra_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getExtraAmount())));

            holder.setText(R.id.order_pay_time, model.getPayTime() != null ? model.getPayTime().toString("yyyy-MM-dd HH:mm:ss") : "");

            holder.setVisible(R.id.extra_amount_layout, !StringUtils.isEmpty(model.getApproveExtraList()));
        } else if (TextUtils.equals(model.getState(), "41")
                || TextUtils.equals(model.getState(), "42") || TextUtils.equals(model.getState(), "32")) {
            holder.setVisible(R.id.price_layout, false)
                    .setVisible(R.id.order_pay_type_and_time_layout, false);
        } else {
            holder.setText(R.id.order_pay_type, TextUtils.equals("21", model.getPaymentType()) ? "装企代付" : "在线支付")
                    .setText(R.id.total_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getRetailAmount())))
                    .setText(R.id.delivery_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDeliveryAmount())))
                    .setText(R.id.discount_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getDiscountAmount())))
                    .setText(R.id.pay_amount, context.getString(R.string.price_float, StringUtils.formatAmount(model.getPayAmount())))
                    .setText(R.id.extra_amount, context.getString(R.string.price, StringUtils.formatAmount(model.getExtraAmount())));

            holder.setText(R.id.order_pay_time, model.getPayTime() != null ? model.getPayTime().toString("yyyy-MM-dd HH:mm:ss") : "");
            holder.setVisible(R.id.extra_amount_layout, !StringUtils.isEmpty(model.getApproveExtraList()));
        }

        // The connect-us button opens the chat URL in whichever app handles VIEW intents for it.
        holder.setOnClickListener(R.id.connect_us, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });

        // 删除按钮
        holder.setOnClickListener(R.id.delete_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value bindItem was called with, captured for the callback.
                actionListener.onValues(position, 1000);
            }
        }).setOnClickListener(R.id.buy_again_action, new View.OnClickListener() {     // 再次购买
            @Override
            public void onClick(View view) {
                actionListener.onValues(position, 1004);
            }
        }).setOnClickListener(R.id.pay_action, new View.OnClickListener() {     // 立即支付
            @Override
            public void onClick(View view) {
                // The whole model travels as the "extra_source" extra. That putExtra overload
                // requires OrderDetailBean to be Serializable or Parcelable.
                Intent intent = new Intent(context, OnlinePayAct.class);
                intent.putExtra("extra_source", model);
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.after_sale_action, new View.OnClickListener() {  // 申请售后
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AfterSaleApplyAct.class);
                // Only the order id, under "extra_id", is handed to the after-sale screen.
                intent.putExtra("extra_id", model.getOrderId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.remind_delivery_action, new View.OnClickListener() { // 通知发货
            @Override
            public void onClick(View view) {
            }
        }).setOnClickListener(R.id.confirm_receipt_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1005 is reported for the confirm-receipt button, which is visible only in
                // state "15".
                actionListener.onValues(position, 1005);
            }
        }).setOnClickListener(R.id.extra_amount_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click and shown with the current approved extra
                // list.
                new OrderExtraAmountDialog(context).show(model.getApproveExtraList());
            }
        }).setOnClickListener(R.id.comment_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1006 is reported. This method never changes the comment button's
                // visibility, so it stays as the layout sets it.
                actionListener.onValues(position, 1006);
            }
        });
    }
}
