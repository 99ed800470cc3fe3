package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * NormalSimpleBanner that can turn its pages by itself and show "current" and "total" page
 * numbers in two text views, for example "2" and "5".
 */
public class SimpleBanner<T> extends NormalSimpleBanner<T> {

    public interface BannerItemFactory<T> {
        ImageView createItemView();

        void bindItemView(ImageView view, T bean);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 5000L;
    private boolean autoPlay;
    private TextView tvCurrent;
    private TextView tvTotle;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay) {
                return;
            }
            int size = getDataSource().size();
            if (size > 1) {
                // A turn that ended on the copy of the first item continues from the real one.
                int current = getCurrentItem();
                if (current >= size + 1) {
                    setCurrentItem(1, false);
                    current = 1;
                }
                setCurrentItem(current + 1);
            }
            handler.postDelayed(this, interval);
        }
    };

    public SimpleBanner(Context context) {
        super(context);
    }

    public SimpleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerDataInit(final BannerItemFactory<T> factory) {
        setBannerDataInit(new BannerDataInit<T>() {
            @Override
            public ImageView createImageView() {
                return factory.createItemView();
            }

            @Override
            public void bindData(ImageView imageView, T data) {
                factory.bindItemView(imageView, data);
            }
        });
    }

    public void bindIndicator(BannerIndicator indicator) {
        attachIndicator(indicator);
    }

    /**
     * Time between automatic page turns, in milliseconds; it applies from the next turn.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Turns one page every interval while there are two or more items. Calling it again restarts
     * the wait.
     */
    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(nextPage);
    }

    public void setTvCurrent(TextView tvCurrent) {
        this.tvCurrent = tvCurrent;
        showIndex(toIndex(getCurrentItem()));
    }

    public void setTvTotle(TextView tvTotle) {
        this.tvTotle = tvTotle;
        showIndex(toIndex(getCurrentItem()));
    }

    @Override
    protected void showIndex(int index) {
        super.showIndex(index);
        if (tvCurrent != null) {
            tvCurrent.setText(String.valueOf(index + 1));
        }
        if (tvTotle != null) {
            tvTotle.setText(String.valueOf(getDataSource().size()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }
}
