/*
 * Feeds a ViewPager one ImageView per image URL in the list it was given. Pages are built when the
 * pager asks for them and removed when it drops them, and each page's ImageView also serves as its
 * key object.
 */
package com.valberio.shop.module.sku.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valberio.shop.utils.ImageLoader2;

import java.util.List;

/**
 * One page per image URL, each an ImageView loaded through ImageLoader2.
 */
public class SkuBannerAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> media;

    public SkuBannerAdapter(Activity activity, List<String> media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public int getCount() {
        return media.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the ImageView itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // Shows the whole image, scaled to fit inside the page without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader2.loadImage(activity, imageView, media.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the ImageView added in instantiateItem, so removing it takes away exactly
        // that page.
        container.removeView((View) object);
    }
}
