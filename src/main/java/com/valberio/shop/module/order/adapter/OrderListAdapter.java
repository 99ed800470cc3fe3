/*
 * Binds each OrderBean of the order list to a card in a vlayout linear section, with 8dp top
 * padding, an 8dp gap between cards and a light background. A bind fills the store name and the
 * pay amount, partly in bold. Orders with several skus show a row of thumbnails and a summed
 * quantity; otherwise a full single-product block is shown. The order's state and payment-type
 * string codes then decide which action buttons are visible and the status text and color. Delete,
 * buy-again and confirm-receipt taps go to the IntPairCallback as position plus an action code,
 * while pay and after-sale open their screens directly.
 */
package com.valberio.shop.module.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.app.AppPaths;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.order.ui.AfterSaleApplyAct;
import com.valberio.shop.module.order.ui.OrderDetailAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter {

    private LinearLayoutHelper layoutHelper;
    /**
     * Receives (position, action code) for the actions the list screen handles itself: 1000 for
     * delete, 1004 for buy again, 1005 for confirm receipt.
     */
    private IntPairCallback listener;

    public OrderListAdapter(Context context, List<OrderBean> data, IntPairCallback listener) {
        super(context, data);
        layoutHelper = new LinearLayoutHelper();
        // dpToPx scales the spacing with screen density; the divider height puts the same 8dp gap
        // between neighbouring cards.
        layoutHelper.setPaddingTop(DensityUtils.dpToPx(8));
        layoutHelper.setDividerHeight(DensityUtils.dpToPx(8));
        layoutHelper.setBgColor(this.context.getResources().getColor(R.color.cr_f8f8f8));
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_order_list);
    }

    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, final int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;

        final OrderBean bean = (OrderBean) getItem(position);
        // Final so that the thumbnail row's touch listener can forward clicks to this container.
        final View containerView = holder.getView(R.id.container_layout);
        // An empty shop name falls back to a fixed store string resource.
        if (StringUtils.isEmpty(bean.getShopName())) {
            holder.setText(R.id.store_name, R.string.wq_store);
        } else {
            holder.setText(R.id.store_name, bean.getShopName());
        }
        String orderPriceStr = context.getString(R.string.order_price, StringUtils.formatPrice(bean.getPayAmount()));
        SpannableString spannableString = new SpannableString(orderPriceStr);
        // Bold runs from character index 4 to the end, so the first four characters of the
        // formatted string stay regular. For a 12-character string, characters 4 to 11 are bold.
        // The offset is tied to the prefix length of the order_price resource.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.total_price)).setText(spannableString);

        List<OrderSkuBean> productList = bean.getSkuList();
        // Exactly one of the two product layouts is visible: more than one sku shows the thumbnail
        // row, and one or fewer shows the single-product block.
        holder.setVisible(R.id.product_array_layout, productList.size() > 1)
                .setVisible(R.id.product_single_layout, productList.size() <= 1);
        if (productList.size() > 1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout productVg = (LinearLayout) holder.getView(R.id.product_layout);
            // Cleared on every bind because holders are recycled; otherwise thumbnails from
            // earlier orders would pile up.
            productVg.removeAllViews();
            int total = 0;
            for (OrderSkuBean item : productList) {
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.view_reseller_order_pic, null);
                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.pic_order_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
                // A 20dp right margin separates neighbouring thumbnails.
                params.setMargins(0, 0, DensityUtils.dpToPx(20), 0);
                child.setLayoutParams(params);
                ImageView image = (ImageView) child.findViewById(R.id.pic);
                // With an empty URL no load is started, and the slot gets a white background.
                if (StringUtils.isEmpty(item.getMainImageUrl())) {
                    image.setBackgroundResource(R.color.white);
                } else {
                    ImageLoader.loadUrl(image, item.getMainImageUrl());
                }
                productVg.addView(child);
                // Quantities are summed over all skus: nums 3 and 1 give a total of 4 in the
                // quantity text.
                total += item.getNum();
            }
            holder.setText(R.id.total_product_num, this.context.getString(R.string.order_product_num, total));
            // On ACTION_UP a click is forwarded to the card container, so tapping the thumbnail
            // row acts like tapping the card. Returning false leaves the event to the row's own
            // touch handling.
            holder.getView(R.id.product_array_layout).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        containerView.performClick();
                    }
                    return false;
                }
            });
        } else {
            // The single-product path reads the first sku. A null entry returns at once, skipping
            // payment, status, action-button and listener setup for this bind.
            OrderSkuBean productBean = productList.get(0);
            if (productBean == null) {
                return;
            }
            // The sku's quantity fills both the unit text and the order's total count.
            holder.setText(R.id.product_num, this.context.getString(R.string.number_unit, productBean.getNum()))
                    .setText(R.id.total_product_num, this.context.getString(R.string.order_product_num, productBean.getNum()))
                    .setText(R.id.product_sku, StringUtils.formatSaleProp(productBean.getSaleProp()));
            // Same price precedence as the detail card: activity price first, then the assemble
            // retail price for type 2, then the retail price.
            if (productBean.getActivityId() != null) {
                holder.setText(R.id.product_price, this.context.getString(R.string.price,
                        StringUtils.formatPrice(productBean.getActivityPrice())));
            } else {
                if (2 == productBean.getSkuType()) {
                    holder.setText(R.id.product_price,
                            this.context.getString(R.string.price, StringUtils.formatPrice(productBean.getAssembleRetailPrice())));
                } else {
                    holder.setText(R.id.product_price,
                            this.context.getString(R.string.price, StringUtils.formatPrice(productBean.getRetailPrice())));
                }
            }
            TextView productName = (TextView) holder.getView(R.id.product_name);
            // For type 2 the tag is shown, and LeadingMarginSpan.Standard(50dp, 0) indents only
            // the first line of the name; wrapped lines start at the left edge.
            if (2 == productBean.getSkuType()) {
                holder.setText(R.id.product_tag, R.string.group_product);
                holder.setVisible(R.id.product_tag, true);
                String text = productBean.getName();
                SpannableString spannableStr = new SpannableString(text);
                int offset = DensityUtils.dpToPx(50);
                LeadingMarginSpan indentSpan = new LeadingMarginSpan.Standard(offset, 0);
                spannableStr.setSpan(indentSpan, 0, spannableStr.length(), 0);
                productName.setText(spannableStr);
            } else {
                // Plain text replaces any indent span left by an earlier type-2 bind, and the tag
                // is hidden.
                holder.setText(R.id.product_name, productBean.getName());
                holder.setVisible(R.id.product_tag, false);
            }
            ImageView productImage = (ImageView) holder.getView(R.id.product_pic);
            ImageLoader.loadUrl(productImage, productBean.getMainImageUrl());
        }
        // Payment type "21" swaps the total price for the pay_by_other view.
        holder.setVisible(R.id.pay_by_other, TextUtils.equals(bean.getPaymentType(), "21"))
                .setVisible(R.id.total_price, !TextUtils.equals(bean.getPaymentType(), "21"));

        // Action visibility by state code: delete for 21, 41, 42 and 32; buy again for 21 and 32;
        // pay only for 12 when the payment type is not 21; confirm receipt for 15; after-sale for
        // 21. A state that matches none of these hides all five.
        holder.setVisible(R.id.delete_action, TextUtils.equals(bean.getState(), "21")
                || TextUtils.equals(bean.getState(), "41") || TextUtils.equals(bean.getState(), "42") ||
                TextUtils.equals(bean.getState(), "32"))
                .setVisible(R.id.buy_again_action, TextUtils.equals(bean.getState(), "21") ||
                        TextUtils.equals(bean.getState(), "32"))
                .setVisible(R.id.pay_action, TextUtils.equals(bean.getState(), "12") &&
                        !TextUtils.equals(bean.getPaymentType(), "21"))
                .setVisible(R.id.confirm_receipt_action, TextUtils.equals(bean.getState(), "15"))
                .setVisible(R.id.after_sale_action, TextUtils.equals(bean.getState(), "21"));

        // Branches are tested in order and the first match wins; a null or unlisted state reaches
        // the last branch. Cancelled (32) uses the lighter 999999 color, and the last branch uses
        // 666666.
        TextView orderStatus = (TextView) holder.getView(R.id.order_status);
        if (TextUtils.equals(bean.getState(), "11")) {
            //待审核
            orderStatus.setText(R.string.order_detail_status_checking);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "12")) {
            //待支付
            orderStatus.setText(R.string.order_detail_status_wait_pay);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "13")) {
            //待配送
            orderStatus.setText(R.string.order_list_status_wait_delivery);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "14")
                || TextUtils.equals(bean.getState(), "15")) {
            //待签收
            orderStatus.setText(R.string.order_wait_signfor);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "14")) {
            //待签收
            orderStatus.setText(R.string.order_detail_status_wait_sign);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "41")
                || TextUtils.equals(bean.getState(), "42")) {
            orderStatus.setText(R.string.order_reject);
            holder.setTextColorRes(R.id.order_status, R.color.cr_333333);
        } else if (TextUtils.equals(bean.getState(), "32")) {
            //已取消
            orderStatus.setText(R.string.order_cancel);
            holder.setTextColorRes(R.id.order_status, R.color.cr_999999);
        } else {
            //已完成
            orderStatus.setText(R.string.order_detail_status_done);
            holder.setTextColorRes(R.id.order_status, R.color.cr_666666);
        }

        // Only orders whose type equals ResultCode.PRODUCT_ORDER open the detail screen and show
        // the action bar. Other orders get a null listener, so a recycled card does not keep the
        // previous order's click handler.
        if (StringUtils.equalsCode(AppPaths.ResultCode.PRODUCT_ORDER, bean.getOrderType())) {
            holder.setOnClickListener(R.id.container_layout, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailAct.class);
                    intent.putExtra("extra_source", bean);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.setOnClickListener(R.id.container_layout, null);
        }
        // Uses the same order-type check as the click listener above, so the action bar is shown
        // only for cards that open the detail screen.
        holder.setVisible(R.id.action_layout, StringUtils.equalsCode(AppPaths.ResultCode.PRODUCT_ORDER,
                bean.getOrderType()));
        // Each action listener captures the position and bean of this bind, so a recycled card
        // reports the order it now shows.
        holder.setOnClickListener(R.id.delete_action, new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onValues(position, 1000);
            }
        });
        holder.setOnClickListener(R.id.buy_again_action, new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onValues(position, 1004);
            }
        });
        holder.setOnClickListener(R.id.pay_action, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay screen gets the whole OrderBean under extra_source, the same key the
                // detail screen uses.
                Intent intent = new Intent(context, OnlinePayAct.class);
                intent.putExtra("extra_source", bean);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.after_sale_action, new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AfterSaleApplyAct.class);
                // The after-sale screen gets only the order id, under extra_id.
                intent.putExtra("extra_id", bean.getOrderId());
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.remind_delivery_action, new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.setOnClickListener(R.id.confirm_receipt_action, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm receipt is reported to the list screen with code 1005 instead of being
                // handled here.
                listener.onValues(position, 1005);
            }
        });
    }
}
