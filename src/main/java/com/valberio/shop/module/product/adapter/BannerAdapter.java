/*
 * Shows a product's image carousel as a single square item in a virtual layout section. The banner
 * and its indicator are looked up and set up once, when the holder is created, and are kept in
 * fields. Each offset bind then reloads the image list into the banner, reattaches the indicator
 * and restores the current page.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.main.widget.BannerIndicator;
import com.valberio.shop.module.main.widget.NormalSimpleBanner;
import com.valberio.shop.utils.ImageLoader;

import java.util.List;

public class BannerAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    /**
     * A width-to-height ratio of 1, shared by all instances and applied to the section's layout
     * helper, so the banner is as tall as it is wide.
     */
    private static float aspectRatio = 1.0F;
    private Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * Page to restore on bind; it starts at 1 and is refreshed from the banner on each bind.
     */
    private int currentPosition = 1;
    private NormalSimpleBanner banner;
    private BannerIndicator indicator;
    private IntPairCallback listener;

    private List<String> images;

    public BannerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        layoutHelper = new LinearLayoutHelper();
        layoutHelper.setAspectRatio(aspectRatio);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one item, the whole banner; the images are pages inside it.
        return 1;
    }

    public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_detail_banner, parent, false);
        // initBanner stores the banner and indicator in fields, so bind acts on the views of the
        // most recently created holder.
        initBanner(root);
        return CommonViewHolder.fromView(context, root);
    }

    public void bindItem(CommonViewHolder holder, int position) {
    }

    protected void bindBanner(CommonViewHolder holder, int position, int offsetTotal) {
        // Keeps the current page across rebinds but maps page 0 to 1. For example, a current item
        // of 0 restores page 1, and a current item of 3 restores page 3.
        currentPosition = banner.getCurrentItem() == 0 ? 1 : banner.getCurrentItem();
        banner.setDataSource(images);
        banner.attachIndicator(indicator);
        banner.setCurrentItem(currentPosition);
    }

    private void initBanner(View root) {
        banner = (NormalSimpleBanner) root.findViewById(R.id.bannerView);
        indicator = (BannerIndicator) root.findViewById(R.id.biView);
        // The indicator gets one dot per image, counted from the list size when the holder is
        // created.
        indicator.setImageIndicator(images.size());
        banner.setPageChangeDuration(500);
        banner.setBannerDataInit(new NormalSimpleBanner.BannerDataInit<String>() {
            @Override
            public ImageView createImageView() {
                return new ImageView(context);
            }

            @Override
            public void bindData(ImageView imageView, String data) {
                ImageLoader.loadUrl(imageView, data);
            }
        });

        // The unselected drawable is used twice: once as the normal dot, and once, through its
        // intrinsic height, as the size argument.
        Drawable normal = ContextCompat.getDrawable(context, R.drawable.detail_indicator_n);
        indicator.setIndicatorDrawables(
                ContextCompat.getDrawable(context, R.drawable.detail_indicator_s),
                normal,
                normal.getIntrinsicHeight()
        );

        // Before any bind, the first dot is selected and the first page is shown.
        indicator.setSelectItem(0);

        banner.setDataSource(images);
        banner.setCurrentItem(0);

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                banner.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The real binding happens here; the plain onBindViewHolder goes to an empty bindItem.
        bindBanner((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
