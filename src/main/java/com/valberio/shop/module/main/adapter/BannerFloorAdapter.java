/*
 * Shows one auto-playing image banner as a single row of a vlayout page. createBannerHolder
 * inflates the row, and initViews wires the banner, its indicator and its page-count texts,
 * keeping them in fields. Later binds use those fields rather than the holder: they pass the
 * banner list in again and restart play on the kept page. startAutoPlay and stopAutoPlay let the
 * owner pause and resume play. Tapping an image opens its link either in the web view screen or as
 * a custom-scheme intent.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.BannerBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.main.widget.BannerIndicator;
import com.valberio.shop.module.main.widget.SimpleBanner;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.utils.ImageLoader;

import java.util.List;

public class BannerFloorAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    /**
     * Width-to-height ratio for the layout helper, so a row 1080 px wide is about 577 px tall.
     */
    private static float bannerRatio = 1.87f;
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private SimpleBanner banner;
    private BannerIndicator indicator;
    private TextView currentPageText;
    private TextView totalPageText;

    /**
     * The caller's list is passed to the banner again on every bind, so the banner shows that list
     * as it is at bind time.
     */
    private List<BannerBean> banners;
    /**
     * Page to resume on: a banner at item 0 is moved to 1, and any other item is kept.
     */
    private int currentPosition = 1;

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The banner work happens here; the plain onBindViewHolder only forwards to bindHolder,
        // which is empty.
        bindBanner((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void bindHolder(CommonViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createBannerHolder(parent, viewType);
    }

    public BannerFloorAdapter(Context context, List<BannerBean> banners) {
        this.context = context;
        this.banners = banners;

        layoutHelper = new LinearLayoutHelper();
        layoutHelper.setAspectRatio(bannerRatio);
    }

    /**
     * initViews overwrites the banner, indicator and text fields with this row's views, so the
     * methods below drive the holder created most recently.
     */
    public CommonViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        initViews(view);
        return CommonViewHolder.fromView(context, view);
    }


    protected void bindBanner(CommonViewHolder holder, int position, int offsetTotal) {
        // The current page is read before setDataSource so it can be restored afterwards; on page
        // 3 it resumes on 3, and on page 0 it goes to 1.
        currentPosition = banner.getCurrentItem() == 0 ? 1 : banner.getCurrentItem();
        banner.setDataSource(banners);
        // The indicator is bound on every bind; initViews only sets its drawables.
        banner.bindIndicator(indicator);
        banner.startAutoPlay();
        banner.setCurrentItem(currentPosition);
    }

    public void startAutoPlay() {
        // banner stays null until the first holder is created, so earlier calls are ignored.
        if (null != banner) {
            banner.startAutoPlay();
        }
    }

    public void stopAutoPlay() {
        if (null != banner) {
            banner.stopAutoPlay();
        }
    }


    private void initViews(View view) {
        banner = view.findViewById(R.id.bannerView);
        indicator = view.findViewById(R.id.biView);
        banner.setInterval(15000L);//15秒轮播一次
        banner.setPageChangeDuration(500);

        currentPageText = view.findViewById(R.id.tvCurrent);
        totalPageText = view.findViewById(R.id.tvTotle);

        //init data into banner
        banner.setBannerDataInit(new SimpleBanner.BannerItemFactory<BannerBean>() {
            @Override
            public ImageView createItemView() {
                return new ImageView(context);
            }

            @Override
            public void bindItemView(ImageView view, final BannerBean bean) {
                ImageLoader.loadUrl(view, bean.getImageUrl());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = bean.getHrefUrl();
                        // A link containing "http" anywhere goes to the in-app web view in the
                        // "extra_key" extra. A link starting with the custom scheme is sent as an
                        // ACTION_VIEW intent. Any other link does nothing.
                        if (url.contains("http")) {
                            context.startActivity(new Intent(context, WebViewAct.class).putExtra("extra_key", url));
                        } else if (url.startsWith("wanqiannative")) {
                            Uri uri = Uri.parse(url);
                            if (uri != null) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }
                    }
                });
            }
        });

        Drawable selectedShape = ContextCompat.getDrawable(context, R.drawable.se_guess_indicator_n);
        // The se_guess_indicator_s drawable is passed first and the drawable held in selectedShape
        // second; the second one's intrinsic height is the third argument.
        indicator.setIndicatorDrawables(ContextCompat.getDrawable(context, R.drawable.se_guess_indicator_s), selectedShape, selectedShape.getIntrinsicHeight());

        // Same start-up as bindBanner, except that the page-count texts are attached here and the
        // indicator binding is left to bindBanner.
        currentPosition = banner.getCurrentItem() == 0 ? 1 : banner.getCurrentItem();
        banner.setDataSource(banners);
        banner.setTvCurrent(currentPageText);
        banner.setTvTotle(totalPageText);
        banner.startAutoPlay();
        banner.setCurrentItem(currentPosition);

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}
