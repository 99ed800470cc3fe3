/*
 * A horizontal RecyclerView that scrolls itself without end through a list of banner strings, each
 * shown as an image. setupPolling installs a layout manager and an adapter whose item count is
 * unbounded, then starts a task that scrolls a few pixels per tick and reposts itself. Each tick
 * goes on only while both running and polling are true. Touch events are consumed, so the user
 * cannot drag the list against the automatic scroll.
 */
package com.valberio.shop.module.design.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseViewHolder;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Delay in milliseconds between ticks; 16 ms gives about 60 ticks a second.
     */
    public long pollInterval = 16;
    /**
     * One shared runnable, so removeCallbacks in stopPolling can find and cancel the pending tick.
     */
    PollRunnable pollTask = new PollRunnable(this);
    private boolean running;
    private boolean polling;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        // Stopping first removes any tick already queued, so calling startPolling twice leaves one
        // chain of posts rather than two scrolling at double speed.
        if (running) stopPolling();
        polling = true;
        running = true;
        postDelayed(pollTask, pollInterval);
    }

    public void stopPolling() {
        // Clearing running also ends a tick that has already been dequeued, because run checks the
        // flag before reposting.
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Swallow touches so the user cannot scroll the list manually
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                // Returning true claims these events for the list, so child item views never
                // receive them.
                return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each call builds a new adapter over banners and restarts polling; banners must not be empty
     * (see bindBannerItem).
     */
    public void setupPolling(List<String> banners, Activity activity) {
        PollAdapter adapter = new PollAdapter(activity, banners);
        setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
        startPolling();
    }

    /**
     * The new interval applies from the next post onward; a tick already queued keeps its old
     * delay.
     */
    public void setTIME_AUTO_POLL(long TIME_AUTO_POLL) {
        this.pollInterval = TIME_AUTO_POLL;
    }

    static class PollRunnable implements Runnable {

        /**
         * Weak, so a tick still queued on the handler does not keep a detached view alive; once
         * the view is collected, run ends the chain.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.running && view.polling) {
                // Moves 2 px per tick, about 125 px a second at the default 16 ms. The layout
                // manager set in setupPolling is horizontal, so only the x step moves the list.
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, view.pollInterval);
            }
        }
    }

    public class PollAdapter extends RecyclerView.Adapter {

        private final Activity activity;
        private final List<String> items;

        public PollAdapter(Activity activity, List<String> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createBannerHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindBannerItem((BaseViewHolder) holder, position);
        }

        // Effectively endless so the banners keep looping
        @Override
        public int getItemCount() {
            // With Integer.MAX_VALUE positions the list in practice never reaches its end;
            // bindBannerItem maps each position back into items.
            return Integer.MAX_VALUE;
        }

        public BaseViewHolder createBannerHolder(final ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(activity).inflate(R.layout.view_banner, parent, false);
            // Each item is fixed at 80 × 30 dp with a 30 dp left margin, converted to pixels for
            // the current screen.
            LayoutParams lp = new LayoutParams(ScreenUtils.dp2px(80.0F), ScreenUtils.dp2px(30.0F));
            lp.setMargins(ScreenUtils.dp2px(30.0F), 0, 0, 0);
            item.setLayoutParams(lp);
            return new BaseViewHolder(activity, item);
        }

        public void bindBannerItem(final BaseViewHolder holder, final int position) {
            // Wraps the position: with 3 banners, position 7 gives index 1. items must hold at
            // least one element, since a modulo by zero throws ArithmeticException.
            int index = position % items.size();
            String banner = items.get(index);
            ImageLoader2.displayImage(activity, (ImageView) holder.getView(R.id.icon), banner);
        }
    }
}
