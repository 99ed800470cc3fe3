/*
 * Shows recommended products as one vlayout row holding a ViewPager of fragments, with a dot
 * indicator that follows the current page. The constructor sizes the pager from the screen's
 * aspect ratio and, when there are products, cuts them into pages of six and builds the pager
 * adapter over those fragments. Binding attaches that adapter, returns to the first page and gives
 * the indicator pageCount dots. The delegate registers itself as the page listener, so
 * onPageSelected moves the indicator. pageCount and pagerAdapter are set only in createFragments,
 * so an empty list leaves them at 0 and null.
 */
package com.valberio.shop.module.product.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.main.widget.BannerIndicator;
import com.valberio.shop.module.order.adapter.OrderPagerAdapter;
import com.valberio.shop.module.product.ui.RecomProductFragment;
import com.valberio.shop.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RecomPagerDelegate extends DelegateAdapter.Adapter implements ViewPager.OnPageChangeListener {

    private LayoutHelper layoutHelper;
    private BaseActivity activity;

    private List<Fragment>   fragments;
    private OrderPagerAdapter pagerAdapter;

    private BannerIndicator indicator;

    private List<RelatedProductBean> products;

    private LinearLayout.LayoutParams pagerParams;

    private int pageCount;

    public RecomPagerDelegate(BaseActivity activity, List<RelatedProductBean> products) {
        this.activity = activity;
        this.layoutHelper = new SingleLayoutHelper();
        this.products = products == null ? new ArrayList<RelatedProductBean>() : products;

        this.fragments = new ArrayList<>();
        // Pager height is a fraction of the screen width, chosen by the screen's aspect ratio
        int width;
        // For a 1920 x 1080 screen the ratio is about 1.78, so the second branch gives (int) (1080
        // * 0.905) = 977 px; a ratio of exactly 1.3 fails the first test and falls to the last
        // branch with 0.88, while exactly 1.6 takes the second branch.
        double d = (double) DensityUtils.getScreenHeight(activity) / (double) DensityUtils.getScreenWidth(activity);
        if ((d > 1.3) && (d < 1.6)) {
            d = 0.89;
            width = (int) (DensityUtils.getScreenWidth(activity) * d);
        } else if (d >= 1.6) {
            d = .905;
            width = (int) (DensityUtils.getScreenWidth(activity) * d);
        } else {
            width = (int) (DensityUtils.getScreenWidth(activity) * .88);
        }
        // The computed value is used as the pager's height; this one LayoutParams object is reused
        // and its top margin set again on every bind.
        pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        if (!this.products.isEmpty()) {
            createFragments();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    public void bindHolder(CommonViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindPager((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_detail_recom_product, parent, false);
        return CommonViewHolder.fromView(activity, view);
    }

    protected void bindPager(CommonViewHolder holder, int position, int offsetTotal) {
        ViewPager pager = holder.getView(R.id.rvRecomProducts);
        // Registering this delegate as the page listener is what lets onPageSelected move the
        // indicator.
        pager.setOnPageChangeListener(this);
        pager.setAdapter(pagerAdapter);
        // Each bind returns the pager to page 0, matching setSelectItem(0) on the indicator
        // further down.
        pager.setCurrentItem(0);

        pagerParams.setMargins(0, DensityUtils.dp2px(10), 0, 0);
        pager.setLayoutParams(pagerParams);

        indicator = holder.getView(R.id.biView);
        // One dot per page; pageCount is 0 when no fragments were built.
        indicator.setImageIndicator(pageCount);

        Drawable nd = ContextCompat.getDrawable(activity, R.drawable.detail_indicator_n);
        // The indicator gets the selected and normal drawables together with the normal drawable's
        // intrinsic height.
        indicator.setIndicatorDrawables(ContextCompat.getDrawable(activity, R.drawable.detail_indicator_s),
                nd, nd.getIntrinsicHeight());
        indicator.setSelectItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // Splits the products into pages of six, one fragment per page
    private void createFragments() {

        // Ceiling division: 13 products give 13 / 6 + 1 = 3 pages, while 12 products give exactly
        // 2.
        pageCount = products.size() % 6 == 0 ? products.size() / 6 : products.size() / 6 + 1;
        List<RelatedProductBean> temp;
        for (int i = 0; i < pageCount; i++) {
            // A new list per page gives each fragment its own sublist: with 13 products the pages
            // hold 6, 6 and 1 items, the index check stopping the last page at the end of the
            // list.
            temp = new ArrayList<>();
            if (!temp.isEmpty()) {
                temp.clear();
            }
            for (int j = 0; j < 6; j++) {
                int currIndex = i * 6 + j;
                if (currIndex < products.size()) {
                    temp.add(products.get(currIndex));
                }
            }
            fragments.add(RecomProductFragment.newInstance(temp));
        }
        // The fragments reach the activity's support FragmentManager through OrderPagerAdapter;
        // this runs once from the constructor, so pages are not rebuilt when products changes
        // later.
        pagerAdapter = new OrderPagerAdapter(activity.getSupportFragmentManager(), fragments);
    }
}
