/*
 * Fills a fixed grid of avatars on a coupon detail screen, using a six-column vlayout grid with
 * side margins and gaps. It always shows 18 cells, each with an avatar URL from the list or a
 * default image. The final cell is reserved for the more icon.
 */
package com.valberio.shop.module.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class CouponDetailUsersAdapter extends BaseListAdapter {

    /**
     * Six columns and 18 cells give exactly three full rows, so no row is ever partial.
     */
    private GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(6);

    public CouponDetailUsersAdapter(Context context, List items) {
        super(context, items);

        // dpToPx converts the 42 dp margins and the 15 dp gap into pixels for the current screen
        // density.
        gridLayoutHelper.setMarginLeft(DensityUtils.dpToPx(42.0F));
        gridLayoutHelper.setMarginRight(DensityUtils.dpToPx(42.0F));
        gridLayoutHelper.setGap(DensityUtils.dpToPx(15.0F));
        gridLayoutHelper.setAutoExpand(false);

        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_coupon_detail_users);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(android.support.v7.widget.RecyclerView.ViewHolder rawHolder, int position, int offsetTotal) {
        CommonViewHolder holder = (CommonViewHolder) rawHolder;
        // Items are cast to String, so the list must hold avatar URLs as strings; an empty value
        // shows the default image.
        String userAvatar = (String) getItem(position);
        // The last of the 18 cells shows the "more" icon instead of a user's avatar
        if (position < 17) {
            if (StringUtils.isEmpty(userAvatar)) {
                ImageLoader.loadResource((Activity) context,
                        (ImageView) holder.getView(R.id.userAvatar), R.drawable.icon_coupon_avater_default);
            } else {
                ImageLoader.loadUrl((Activity) context,
                        (ImageView) holder.getView(R.id.userAvatar), userAvatar);
            }
        } else {
            // Position 17 shows the more icon only when its list entry has a value; with an empty
            // entry it falls back to the default avatar like the other cells.
            if (StringUtils.isEmpty(userAvatar)) {
                ImageLoader.loadResource((Activity) context,
                        (ImageView) holder.getView(R.id.userAvatar), R.drawable.icon_coupon_avater_default);
            } else {
                ImageLoader.loadResource((Activity) context,
                        (ImageView) holder.getView(R.id.userAvatar), R.drawable.icon_coupon_avater_more);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count ignores the list size, so getItem is asked for all 18 positions whatever the
        // list holds.
        return 18;
    }
}
