/*
 * Shows the flash-sale floor, with separate slots for a product on sale, one coming soon and one
 * sold out, chosen by product status. bindProducts fills the slots from the floor bean, keeps the
 * on-sale product in nowItem and passes its remaining time to the CountdownListener.
 * updateCountDown then redraws the timer and buy button in the row saved by createHolder. It also
 * stores the new time back into nowItem, so a later bind starts from that value. Every slot opens
 * its goods detail page through the shared onClick.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.HomeFloorBean;
import com.valberio.shop.model.entity.HomeFloorItemBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.module.main.listener.CountdownListener;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class LimitFloorAdapter extends SingleItemAdapter implements View.OnClickListener {

    private LinearLayoutHelper layoutHelper;
    private BaseFragment host;

    /**
     * Supplied by the host; on every bind it receives the on-sale product's countdown.
     */
    private CountdownListener countdownHelper;

    /**
     * The on-sale product bound last; updateCountDown writes the remaining time into it.
     */
    private HomeFloorItemBean nowItem;


    public LimitFloorAdapter(@NonNull BaseFragment host, HomeFloorBean floorBean, CountdownListener countdownHelper) {
        super(host.getContext(), floorBean);
        this.host = host;
        layoutHelper = new LinearLayoutHelper();
        this.countdownHelper = countdownHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_home_limit_floor, parent, false);
        // Kept so updateCountDown can find the timer views without a holder; each new holder
        // replaces it.
        this.itemView = itemView;
        return CommonViewHolder.fromView(context, itemView);
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        bindProducts((CommonViewHolder) rawHolder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    protected void bindProducts(CommonViewHolder holder, int position, int offsetTotal) {

        HomeFloorBean limitData = (HomeFloorBean) getItem();
        holder.setText(R.id.floor_title, limitData.getTitle());
        List<HomeFloorItemBean> products = limitData.getProducts();

        // When StringUtils.isEmpty reports the product list empty, only the title is updated and
        // the slots keep what they showed.
        if (!StringUtils.isEmpty(products)) {
            for (HomeFloorItemBean product : products) {
                // Products without a status are skipped, and statuses other than 1 to 3 match no
                // case and bind nothing.
                if (null == product.getStatus()) {
                    continue;
                }
                // If several products have status 1, the last one wins: it fills the same views
                // and becomes nowItem.
                switch (product.getStatus()) {
                    case 1:
                        //正在秒杀的商品，需计时
                        nowItem = product;
                        holder.setText(R.id.limit_item_now_name, product.getName());
                        ImageView nowPic = (ImageView) holder.getView(R.id.limit_item_now_pic);
                        ImageLoader.loadUrl(host, nowPic, product.getImage());
                        holder.setText(R.id.price1, context.getString(R.string.price_float, StringUtils.formatPrice(product.getSecKillPrice())));
                        TextView origPrice = (TextView) holder.getView(R.id.price2);
                        origPrice.setText(context.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
                        // setFlags replaces all paint flags, so anti-aliasing is set again
                        // together with strike-through.
                        origPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        //秒杀剩余时间
                        countdownHelper.onCountdown(product.getCountDown());

                        holder.setTag(R.id.limit_item_now_layout, product);
                        holder.setOnClickListener(R.id.limit_item_now_layout, this);
                        break;
                    case 2:
                        //即将开始的商品，不需要计时
                        ImageView comingPic = (ImageView) holder.getView(R.id.limit_item_coming_pic);
                        ImageLoader.loadUrl(host, comingPic, product.getImage());
                        holder.setText(R.id.limit_item_coming_main_desc, product.getMainDesc());
                        holder.setText(R.id.limit_item_coming_sub_desc, product.getSubDesc());

                        holder.setTag(R.id.limit_item_coming_layout, product);
                        holder.setOnClickListener(R.id.limit_item_coming_layout, this);
                        break;
                    case 3:
                        //结束销售

                        ImageView overPic = (ImageView) holder.getView(R.id.limit_item_over_pic);
                        ImageLoader.loadUrl(host, overPic, product.getImage());
                        holder.setTag(R.id.limit_item_over_layout, product);
                        holder.setOnClickListener(R.id.limit_item_over_layout, this);
                        break;
                }
            }
        }
    }

    private View itemView;
    private TextView countdownTip;
    private TextView hourText, minuteText, secondText;
    private ViewGroup countdownLayout;
    private TextView buyButton;

    /**
     * Needs a row in itemView and an on-sale product in nowItem, so it can only run after
     * createHolder and after a bind that found status 1. countdown is in seconds.
     */
    public void updateCountDown(Long countdown) {

        // The views are looked up again on every call, so the fields always point into the current
        // row.
        countdownTip = (TextView) itemView.findViewById(R.id.countdown_tip);
        hourText = (TextView) itemView.findViewById(R.id.limit_item_now_last_hour);
        minuteText = (TextView) itemView.findViewById(R.id.limit_item_now_last_minutes);
        secondText = (TextView) itemView.findViewById(R.id.limit_item_now_last_sec);
        countdownLayout = (ViewGroup) itemView.findViewById(R.id.countdown_layout);
        buyButton = (TextView) itemView.findViewById(R.id.home_limit_now_buy);

        if (countdown > 0) {
            countdownTip.setText(R.string.home_limit_now_last_time);
            countdownLayout.setVisibility(View.VISIBLE);

            // Splits seconds into hours, minutes and seconds; 3725 gives 1, 2 and 5, shown as
            // "01", "02", "05". Hours do not wrap, so 360000 shows "100".
            long hour = countdown / 3600;
            long minute = (countdown - hour * 60 * 60) / 60;
            long sec = countdown - hour * 3600 - minute * 60;

            hourText.setText(hour < 10 ? "0" + hour : String.valueOf(hour));
            minuteText.setText(minute < 10 ? "0" + minute : String.valueOf(minute));
            secondText.setText(sec < 10 ? "0" + sec : String.valueOf(sec));

            // While the sale is running the buy button is red and shows the buy text.
            buyButton.setBackgroundResource(R.color.cr_f4003e);
            buyButton.setText(R.string.home_limit_now_buy);
            countdownLayout.setVisibility(View.VISIBLE);

        } else {
            // A zero or negative time switches the slot to the ended state: the timer is hidden
            // and the button turns grey with the sold-out text.
            countdownTip.setText(R.string.home_limit_over);
            countdownLayout.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.color.cr_999999);
            buyButton.setText(R.string.sell_out);
        }

        // Keeping the latest value on the bean means a rebind passes it, rather than the first
        // value, to the listener.
        nowItem.setCountDown(countdown);

    }

    @Override
    public void onClick(View v) {
        if (null != v.getTag()) {
            HomeFloorItemBean product = (HomeFloorItemBean) v.getTag();
            // The product supplies only id and type; invitationCode and shopId are always sent
            // empty.
            Uri uri = Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", product.getId(), "", "", product.getType()));
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
