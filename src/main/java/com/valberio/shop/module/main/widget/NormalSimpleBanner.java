package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Endless image banner. With two or more items it has two extra pages, a copy of the last item at
 * page 0 and of the first at the last page, and jumps back into the real pages when a swipe
 * settles on a copy. So with n items, pages 1..n show items 0..n-1; with one item there is just
 * page 0. The image views come from a BannerDataInit.
 */
public class NormalSimpleBanner<T> extends ViewPager {

    public interface BannerDataInit<T> {
        ImageView createImageView();

        void bindData(ImageView imageView, T data);
    }

    private final List<T> data = new ArrayList<>();
    private BannerDataInit<T> dataInit;
    private BannerIndicator indicator;
    private final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();

    public NormalSimpleBanner(Context context) {
        this(context, null);
    }

    public NormalSimpleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(pagerAdapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(toIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || data.size() < 2) {
                    return;
                }
                int current = getCurrentItem();
                if (current == 0) {
                    setCurrentItem(data.size(), false);
                } else if (current == data.size() + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    public void setBannerDataInit(BannerDataInit<T> dataInit) {
        this.dataInit = dataInit;
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the items; null clears them. The current page number is kept when it still exists.
     */
    public void setDataSource(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        pagerAdapter.notifyDataSetChanged();
        showIndex(toIndex(getCurrentItem()));
    }

    public List<T> getDataSource() {
        return data;
    }

    /**
     * The indicator follows the real item; it gets one dot per item if its dot count differs.
     */
    public void attachIndicator(BannerIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null && indicator.getChildCount() != data.size()) {
            indicator.setImageIndicator(data.size());
        }
        showIndex(toIndex(getCurrentItem()));
    }

    /**
     * Duration of an animated page change, in milliseconds. Swipes and setCurrentItem(item) both
     * use it.
     */
    public void setPageChangeDuration(int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scrollerField.set(this, new FixedDurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null), duration));
        } catch (ReflectiveOperationException e) {
            // Without access to the scroller the ViewPager keeps its own duration.
        }
    }

    /**
     * Index of the real item on a page; -1 when there are no items.
     */
    protected int toIndex(int position) {
        int size = data.size();
        if (size == 0) {
            return -1;
        }
        if (size == 1) {
            return 0;
        }
        return ((position - 1) % size + size) % size;
    }

    /**
     * Called with the real item index whenever the page or data changes.
     */
    protected void showIndex(int index) {
        if (indicator != null && index >= 0) {
            indicator.setSelectItem(index);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size() < 2 ? data.size() : data.size() + 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = dataInit != null ? dataInit.createImageView() : new ImageView(getContext());
            if (dataInit != null) {
                dataInit.bindData(imageView, data.get(toIndex(position)));
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt after a data change.
            return POSITION_NONE;
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
