/*
 * Binds the product title block as one vlayout row: the name, an optional subtitle, an optional
 * group tag, and either a normal price or a promotional price panel. bindTitle stores the price,
 * original-price, tips, time and panel views in fields so that updateCountdown can rewrite them on
 * each tick without rebinding. updateCountdown does nothing until bindTitle has run. After that,
 * it splits the remaining milliseconds into hours, minutes and seconds and, by status, sets the
 * panel background, the label and the time text.
 */
package com.valberio.shop.module.product.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

public class TitleDelegate extends DelegateAdapter.Adapter {

    private BaseActivity activity;
    private ProductDetail product;

    private SingleLayoutHelper layoutHelper;

    /**
     * Filled by bindTitle from the bound holder and used by updateCountdown; they always point at
     * the views of the most recently bound row.
     */
    private TextView priceView, originalPriceView, tipsView, timeView, priceTipsView;

    private View activityView;

    /**
     * group adds a tag before the title; a type above 0 selects the promotional price layout, and
     * type 1 versus any other positive value picks its background.
     */
    private boolean group;
    private Integer type;

    public TitleDelegate(BaseActivity activity, ProductDetail product, boolean group, Integer type) {
        this.product = product;
        this.activity = activity;
        this.group = group;
        this.type = type;
        this.layoutHelper = new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTitle((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_title, parent, false));
    }

    public void bindTitle(@NonNull CommonViewHolder holder, int position) {

        priceView = holder.getView(R.id.tvPrice);
        originalPriceView = holder.getView(R.id.tvOriginal);
        activityView = holder.getView(R.id.viewActivity);
        tipsView = holder.getView(R.id.tvTips);
        timeView = holder.getView(R.id.tvTime);
        priceTipsView = holder.getView(R.id.tvPriceTips);

        // An empty subName hides the line; otherwise the text is set and shown, so recycled
        // holders are correct either way.
        if (StringUtils.isEmpty(product.getSubName())) {
            holder.setVisible(R.id.tvSalesVolume, false);
        } else {
            holder.setText(R.id.tvSalesVolume, product.getSubName());
            holder.setVisible(R.id.tvSalesVolume, true);
        }

        // Group products show the tag and an indented title; other products get the plain title
        // with the tag hidden.
        if (group) {
            holder.setText(R.id.tvIndent, activity.getString(R.string.group_product));
            setIndentedText((TextView)holder.getView(R.id.tvTitle), product.getName());
            holder.setVisible(R.id.tvIndent, true);
        } else {
            holder.setText(R.id.tvTitle, product.getName());
            holder.setVisible(R.id.tvIndent, false);
        }

        // The promotional layout shows the bursting price in white text; type 1 gets one
        // background drawable and any other positive type the other, the same two drawables
        // updateCountdown uses for status 0 and for statuses 1 and 2.
        if (type > 0) {
            holder.setVisible(R.id.viewActivity, true);
            holder.setVisible(R.id.viewNormal, false);
            holder.setText(R.id.tvPrice, activity.getString(R.string.price_float, StringUtils.formatPrice(product.getBurstingPrice())));
            if(type == 1) {
                activityView.setBackgroundResource(R.drawable.shape_e7c88a_d2a860_bg);
            }else {
                activityView.setBackgroundResource(R.drawable.shape_ff2866_f4003e_bg);
            }
            priceView.setTextColor(Color.parseColor("#ffffff"));
            priceTipsView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.setVisible(R.id.viewActivity, false);
            holder.setVisible(R.id.viewNormal, true);
            // The normal layout uses its own price view, tvPriceNormal, with the list price from
            // getPrice.
            holder.setText(R.id.tvPriceNormal, activity.getString(R.string.price_float, StringUtils.formatPrice(product.getPrice())));
        }
    }

    // Indents the first line so the title leaves room for the tag in front of it
    private void setIndentedText(TextView textView, String mIndentedText) {
        SpannableString spannableString = new SpannableString(mIndentedText);
        // LeadingMarginSpan.Standard takes the first-line margin and then the margin for the
        // remaining lines, so this gives 50 dp on the first line and 0 on wrapped lines, applied
        // over the whole string.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp2px(50), 0), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    public void updateCountdown(int status, long countdown) {
        // Returns early when called before the first bind, while these fields are still null.
        if(priceView == null || originalPriceView == null || timeView == null || priceTipsView == null) {
            return;
        }
        // For 3,725,000 ms: 3725 s gives hour 1, minute (3725 - 3600) / 60 = 2 and second 3725 -
        // 3600 - 120 = 5; hours are not capped at 24.
        long hour = countdown / 1000 / 3600;
        long minute = (countdown / 1000 - hour * 60 * 60) / 60;
        long second = countdown / 1000 - hour * 60 * 60 - minute * 60;

        // Both prices are written again on every tick: the bursting price in the main view and the
        // list price in the original-price view.
        priceView.setText(activity.getString(R.string.price_float, StringUtils.formatPrice(product.getBurstingPrice())));
        originalPriceView.setText(activity.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
        // Adds strike-through while keeping the paint's existing flags.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Status 0 uses the to_start label and status 1 the to_end label, both with the time text;
        // status 2 shows sale_end and hides the time. Any other status changes nothing here beyond
        // the prices set above.
        switch (status) {
            case 0:
                activityView.setBackgroundResource(R.drawable.shape_e7c88a_d2a860_bg);
                tipsView.setText(R.string.to_start);
                timeView.setText(activity.getString(R.string.product_detail_wait_pay_top_short_tip, hour, minute, second));
                priceView.setTextColor(Color.parseColor("#ffffff"));
                priceTipsView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                activityView.setBackgroundResource(R.drawable.shape_ff2866_f4003e_bg);
                tipsView.setText(R.string.to_end);
                timeView.setText(activity.getString(R.string.product_detail_wait_pay_top_short_tip, hour, minute, second));
                priceView.setTextColor(Color.parseColor("#ffffff"));
                priceTipsView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                activityView.setBackgroundResource(R.drawable.shape_ff2866_f4003e_bg);
                tipsView.setText(R.string.sale_end);
                timeView.setVisibility(View.GONE);
                priceView.setTextColor(Color.parseColor("#ffffff"));
                priceTipsView.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }
}
