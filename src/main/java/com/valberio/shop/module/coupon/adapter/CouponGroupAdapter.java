/*
 * Binds each group coupon row: name, percent with a matching progress bar, price, minimum-spend
 * text, tag, an hours/minutes/seconds countdown, a button whose text and colours depend on whether
 * time remains, and an image. onCreateViewHolder and onBindViewHolderWithOffset hand off to
 * createItemHolder and bindCouponItem. Tapping a row opens CouponDetailAct with the coupon as the
 * extra_source extra. CouponListPresenter lowers every coupon's time by one each second and asks
 * for a rebind, which is how the countdown on screen moves.
 */
package com.valberio.shop.module.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.coupon.ui.CouponDetailAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * 拼团优惠券列表项
 */
public class CouponGroupAdapter extends BaseListAdapter {
  /**
   * Built once and returned from onCreateLayoutHelper(); the constructor passes it 10dp converted
   * to pixels through setDividerHeight().
   */
  private LinearLayoutHelper spacingHelper = new LinearLayoutHelper();

  /**
   * Items are read back as CouponBean in bindCouponItem, so the list must hold only that type. The
   * -1 and -2 layout params are MATCH_PARENT width and WRAP_CONTENT height.
   */
  public CouponGroupAdapter(Context context, List mData) {
    super(context, mData);
    spacingHelper.setDividerHeight(DensityUtils.dp2px(10.0F));
    layoutParams = new VirtualLayoutManager.LayoutParams(-1, -2);
  }

  /**
   * The same helper instance is returned on every call, so its 10dp divider is the spacing between
   * all rows.
   */
  @Override
  public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
    return spacingHelper;
  }

  @NonNull
  public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
    return CommonViewHolder.fromLayout(context, parent, R.layout.item_coupon_group);
  }

  /**
   * Every view is set on each bind, in both the running and ended branches, so a recycled row
   * never keeps values from the coupon it showed before.
   */
  protected void bindCouponItem(CommonViewHolder holder, int position, int offsetTotal) {
    final CouponBean coupon = (CouponBean) getItem(position);
    holder
        .setText(R.id.coupon_name, coupon.getName())
        .setText(R.id.coupon_percent_tip, context.getString(R.string.coupon_percent_tip,
            coupon.getPercent()))
        .setText(R.id.coupon_price,
            context.getString(R.string.price, StringUtils.formatPrice(coupon.getPrice())))
        .setText(R.id.coupon_limit,
            coupon.getMinMoney().longValue() > 0L ? context.getString(R.string.coupon_limit_price,
                StringUtils.formatPrice(coupon.getMinMoney()))
                : context.getString(R.string.coupon_limit_empty_price))
        .setText(R.id.coupon_tag,
            context.getString(R.string.coupon_tag, coupon.getMinLimit()));

    ((ProgressBar) holder.getView(R.id.coupon_percent)).setProgress(coupon.getPercent().intValue());

    // The time is read as whole seconds: 3725 gives 1 hour, 2 minutes and 5 seconds. Hours are not
    // wrapped at 24, so 90000 shows 25 hours.
    long time = coupon.getTime();
    if (time > 0) {
      long hour = time / 3600;
      long minutes = (time - (hour * 60 * 60)) / 60;
      long secs = time - (hour * 3600) - (minutes * 60);
      holder
          .setText(R.id.limit_item_now_last_hour, String.valueOf(hour))
          .setText(R.id.limit_item_now_last_minutes, String.valueOf(minutes))
          .setText(R.id.limit_item_now_last_sec, String.valueOf(secs))
          .setText(R.id.coupon_countdown_tip, R.string.coupon_time_tip)
          .setText(R.id.coupon_btn, R.string.coupon_list_btn_join_soon)
          .setBackgroundRes(R.id.coupon_btn, R.drawable.shape_coupon_list_btn_state_normal)
          .setTextColorRes(R.id.coupon_btn, R.color.white);
    } else {
      // Zero or a negative time, which the per-second decrement in the list presenter can reach,
      // shows 0:0:0 with the over text and the grey button.
      holder
          .setText(R.id.limit_item_now_last_hour, String.valueOf(0))
          .setText(R.id.limit_item_now_last_minutes, String.valueOf(0))
          .setText(R.id.limit_item_now_last_sec, String.valueOf(0))
          .setText(R.id.coupon_countdown_tip, R.string.coupon_time_over_tip)
          .setText(R.id.coupon_btn, R.string.coupon_list_btn_over)
          .setBackgroundRes(R.id.coupon_btn, R.drawable.shape_coupon_list_btn_state_over)
          .setTextColorRes(R.id.coupon_btn, R.color.cr_999999);
    }
    holder.getItemView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, CouponDetailAct.class);
        intent.putExtra("extra_source", coupon);
        context.startActivity(intent);
      }
    });
    ImageView imageView = (ImageView) holder.getView(R.id.coupon_img);
    // Clearing the drawable when there is no image stops a recycled row from showing the previous
    // coupon's picture.
    if (StringUtils.isEmpty(coupon.getImage())) {
      imageView.setImageDrawable(null);
    } else {
      // The cast needs the adapter's context to be an Activity; the list presenter passes its host
      // activity.
      ImageLoader.loadUrl((Activity) context, imageView,
          coupon.getImage());
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    return createItemHolder(parent, i);
  }

  @Override
  protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
    bindCouponItem((CommonViewHolder) holder, position, offsetTotal);
  }
}
