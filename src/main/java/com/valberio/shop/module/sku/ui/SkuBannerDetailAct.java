/*
 * Shows a full-screen image carousel with a toolbar title, both read from the launching Intent.
 * initData reads the "extra_key" title and the "extra_source" list of media strings. It sets up
 * the toolbar and then hands the list to setupBanner. setupBanner wires a SkuBannerAdapter into
 * the UltraViewPager and configures its dot indicator. The view fields are filled by the generated
 * binding before initData runs, so initData can use them directly.
 */
package com.valberio.shop.module.sku.ui;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;

import butterknife.BindView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.sku.adapter.SkuBannerAdapter;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuBannerDetailAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUlTraViewPager;

    private SkuBannerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sku_banner;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    protected void initData() {
        // Both extras are optional as far as this code goes. A missing title still goes to
        // setupToolbar, and a missing list is left to the StringUtils.isEmpty check.
        String title = getIntent().getStringExtra("extra_key");
        ArrayList<String> media = getIntent().getStringArrayListExtra("extra_source");

        setupToolbar(mToolbar, title);
        // The banner is built only when StringUtils.isEmpty reports false for the list. Otherwise
        // the pager is left without an adapter and the screen shows just the toolbar.
        if (!StringUtils.isEmpty(media)) setupBanner(media);
    }

    /**
     * Builds the pager in a fixed order: adapter first, then scroll and loop settings, then the
     * indicator. This order matters because the indicator is created against a pager that already
     * has its pages.
     */
    private void setupBanner(List<String> media) {

        adapter = new SkuBannerAdapter(activity, media);
        mUlTraViewPager.setAdapter(adapter);

        mUlTraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // Infinite looping lets a swipe past the last image wrap to the first, and a swipe before
        // the first wrap to the last.
        mUlTraViewPager.setInfiniteLoop(true);

        // initIndicator must run before getIndicator. Without it the later chained calls would
        // have no indicator to configure.
        mUlTraViewPager.initIndicator();
        // The dot radius is 4dp converted to pixels for the current screen density. For example,
        // at density 3.0 this gives (int) 12.0, which is 12 px.
        mUlTraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.cr_d31925))
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                        getResources().getDisplayMetrics()));
        mUlTraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Unlike the radius, the bottom margin of 30 is passed as raw pixels and is not converted
        // from dp.
        mUlTraViewPager.getIndicator().setMargin(0, 0, 0, 30);
        // build() comes last so that every setting above is applied when the indicator is drawn.
        mUlTraViewPager.getIndicator().build();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
