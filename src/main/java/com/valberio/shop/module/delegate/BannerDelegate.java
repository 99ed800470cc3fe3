/*
 * Renders a single banner image as one section of a vlayout-based RecyclerView page. The
 * constructor builds a LinearLayoutHelper, which the layout manager obtains through
 * onCreateLayoutHelper. Holders are inflated from the banner item layout. At bind time the
 * BannerBean held by the SingleItemAdapter base is fetched with getItem, and its image URL is
 * loaded into the pic ImageView through the hosting activity.
 */
package com.valberio.shop.module.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.BannerBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;
import com.valberio.shop.utils.ImageLoader;

/**
 * Banner广告栏
 *
 */
public class BannerDelegate extends SingleItemAdapter {

    private BaseActivity host;

    public LinearLayoutHelper layoutHelper;
    /**
     * Static default shared by all instances, used when the two-argument constructor is called.
     */
    private static float defaultSpacing = 2.5F;

    public BannerDelegate(BaseActivity activity, BannerBean data) {
        this(activity, defaultSpacing, data);
    }

    public BannerDelegate(BaseActivity activity, float verticalMargin, BannerBean data) {
        super(activity, data);
        this.host = activity;
        layoutHelper = new LinearLayoutHelper();
        // The value is applied as the helper's aspect ratio, so vlayout sets height to width
        // divided by it; with the default 2.5, a 1080px-wide section is 432px tall.
        layoutHelper.setAspectRatio(verticalMargin);
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createHolder returns the concrete CommonViewHolder, which is the type
        // onBindViewHolderWithOffset casts back to.
        return createHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(
                R.layout.item_base_banner, parent, false));
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindBanner((CommonViewHolder) holder, position, offsetTotal);
    }

    protected void bindBanner(CommonViewHolder holder, int position, int offsetTotal) {
        // The cast assumes the adapter was built with a BannerBean; with a null item the holder is
        // left untouched, so a recycled view keeps its previous image.
        BannerBean item = (BannerBean) getItem();
        if (null == item) {
            return;
        }
        ImageView bannerView = (ImageView) holder.getView(R.id.pic);
        ImageLoader.loadUrl(host, bannerView, item.getImageUrl());
    }
}
