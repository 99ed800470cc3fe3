/*
 * A horizontal strip of images that scrolls itself one pixel at a time and loops without end.
 * setData installs a BrandAdapter and a looping LooperLayoutManager, then start() posts a
 * PollRunnable. Each run calls scrollBy with +1 or −1 according to direction and reposts itself
 * after pollInterval ms. A finger down or drag pauses the loop, a drag moves the strip by the
 * finger's horizontal delta, and release restarts it. During each scroll the layout manager adds
 * the next or previous item at the exposed edge, wrapping between the last item and the first, and
 * recycles children that have left the view.
 */
package com.valberio.shop.module.main.widget;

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
import com.valberio.shop.listener.OnItemClickListener;
import com.valberio.shop.module.base.BaseViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AutoPollRecyclerViewX extends RecyclerView {
    /**
     * True while ticks should keep coming; stop() clears it, so a tick that is already queued
     * finds it false and does not repost.
     */
    private boolean running;
    /**
     * Set by start() and never cleared in this class, so after an external stop() a touch release
     * still restarts polling; PollRunnable requires it as well.
     */
    private boolean resumeOnRelease;
    /**
     * Milliseconds between one-pixel steps; at 18 ms the strip moves about 55 px per second.
     */
    public long pollInterval = 18;
    /**
     * 0 正向滚动 1 反向滚动
     */
    public int direction = 0;

    public AutoPollRecyclerViewX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * A single shared runnable lets removeCallbacks(pollTask) drop the pending post before a new
     * one is queued, so at most one tick is ever waiting.
     */
    PollRunnable pollTask = new PollRunnable(this);

    public void start() {
        // Stopping first removes any pending post, so repeated calls do not queue a second loop
        // that would double the speed; both touch handlers can call start() on the same release.
        if (running)
            stop();
        resumeOnRelease = true;
        running = true;
        postDelayed(pollTask, pollInterval);
    }

    public void stop() {
        running = false;

        removeCallbacks(pollTask);
    }

    /**
     * True from ACTION_DOWN until up, cancel or outside; fillHorizontal records lastScrollDelta
     * only while it is false.
     */
    private boolean touching;
    // 非触摸状态下最近一次的滚动距离
    private int lastScrollDelta;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Recorded here because the intercept hook sees the down event; ACTION_MOVE in
                // onTouchEvent scrolls relative to this position.
                lastTouchX = ev.getX();
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (resumeOnRelease)
                    start();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private float lastTouchX;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (resumeOnRelease)
                    start();
                return super.onTouchEvent(ev);
            // Moves are handled here and not passed to RecyclerView, so the strip follows the
            // finger exactly. Example: lastTouchX 300 and x 280 give scrollBy(20), which moves the
            // content 20 px left.
            case MotionEvent.ACTION_MOVE:
                if (running)
                    stop();

                scrollBy((int) (lastTouchX - ev.getX()), 0);
                lastTouchX = ev.getX();
                return true;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Polling is stopped while the adapter and layout manager are swapped; each call builds new
     * ones and always restarts polling.
     */
    public void setData(List<String> imgs, Activity activity,int directions,OnItemClickListener listener) {
        stop();
        this.direction = directions;
        BrandAdapter adapter = new BrandAdapter(activity, imgs,listener);
        LooperLayoutManager layoutManager = new LooperLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setLooping(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        start();
    }

    /**
     * Static, and holding only a weak reference, so a post still in the queue does not keep the
     * view strongly reachable; once the view is gone, run() returns without reposting and the loop
     * ends.
     */
    static class PollRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerViewX> ownerRef;

        public PollRunnable(AutoPollRecyclerViewX owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            AutoPollRecyclerViewX owner = ownerRef.get();
            if (owner == null) {
                return;
            }

            if (owner.running && owner.resumeOnRelease) {
                // direction 0 scrolls +1 px per tick, which moves the content left; any other
                // value scrolls −1.
                if (owner.direction == 0){
                    owner.scrollBy(1, 0);
                }else {
                    owner.scrollBy(-1, 0);
                }

                // Removing before posting leaves exactly one pending tick, even if start() queued
                // one in the meantime.
                owner.removeCallbacks(owner.pollTask);
                owner.postDelayed(owner.pollTask, owner.pollInterval);
            }
        }
    }

    /**
     * Lays items out in a single row starting at x = 0. With looping on, it treats the adapter as
     * circular: past the last item the row continues with item 0, and before the first item it
     * continues with the last.
     */
    public class LooperLayoutManager extends LinearLayoutManager {

        /**
         * When false, fillHorizontal returns 0 once an end item is reached, so scrolling stops
         * there.
         */
        private boolean looping = true;

        public LooperLayoutManager(Context context) {
            super(context);
        }

        public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public LooperLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            if (getItemCount() <= 0)                    // 如果Item个数为0，不进行布局。否则Crash
                return;
            if (state.isPreLayout())                  // 不支持动画效果
                return;

            // Every child is scrapped and the row is rebuilt from position 0, so a full layout
            // discards the current scroll offset.
            detachAndScrapAttachedViews(recycler);

            int width = 0;
            int itemCount = 0;
            // Items are placed until the right edge passes the view width, and the item that
            // crosses the edge is kept. Example: in a 500 px view with 200 px items, items 0, 1
            // and 2 land at 0–200, 200–400 and 400–600, then the loop stops.
            while (itemCount < getItemCount()) {
                View item = recycler.getViewForPosition(itemCount);
                addView(item);                      // 添加子View，记住，既然是自定义LayoutManager，那么就必须手动添加子View
                measureChildWithMargins(item, 0, 0);  // 测量子View

                int childWidth = getDecoratedMeasuredWidth(item);
                int childHeight = getDecoratedMeasuredHeight(item);
                // Arguments are evaluated left to right, so left takes the old width and width +=
                // childWidth then advances the running x to this item's right edge.
                layoutDecorated(item, width, 0, (width += childWidth), childHeight);  // 实际布局子View
                if (width > getWidth()) {
                    break;
                }
                itemCount++;
            }
        }

        /**
         * 填充子View
         * @param dx 左右滑动的距离
         * @return 偏移后的新dx
         */
        private int fillHorizontal(int dx, Recycler recycler, State state) {
            if (!touching) {
                lastScrollDelta = dx;
            }
            //向右滚动
            if (dx > 0) {
                // Only the rightmost child is checked, and at most one item is added per call; the
                // one-pixel polling step keeps the edge filled.
                View lastChild = getChildAt(getChildCount() - 1);
                if (lastChild == null) {
                    return 0;
                }
                int lastPos = getPosition(lastChild);
                int right = lastChild.getRight();
                // A new item is needed only when a gap has opened at the right edge. Example: a
                // last child ending at 498 in a 500 px view gets the next item placed at 498.
                if (right < getWidth()) {
                    View newChild;
                    if (lastPos == getItemCount() - 1) {    // 如果移动到了最后一个Item,重置为第一个View
                        if (looping) {
                            // With looping on, 3 items continue in the order 1, 2, 0, 1.
                            newChild = recycler.getViewForPosition(0);
                        } else {
                            dx = 0;
                            newChild = null;
                        }
                    } else {
                        newChild = recycler.getViewForPosition(lastPos + 1);
                    }
                    if (newChild == null) {
                        // In non-looping mode dx was set to 0 above, so the scroll is refused.
                        return dx;
                    }
                    addView(newChild);
                    measureChildWithMargins(newChild, 0, 0);
                    int width = getDecoratedMeasuredWidth(newChild);
                    int height = getDecoratedMeasuredHeight(newChild);
                    layoutDecorated(newChild, lastChild.getRight(), 0,
                            lastChild.getRight() + width,
                            height);
                }
            }
            //向左滚动
            else {
                View firstChild = getChildAt(0);
                if (firstChild == null) {
                    return 0;
                }
                int firstPos = getPosition(firstChild);
                int left = firstChild.getLeft();
                // dx of 0 also lands in this branch; an item is prepended once the first child's
                // left edge is at 0 or beyond.
                if (left >= 0) {
                    View newView;
                    if (firstPos == 0) {
                        if (looping) {
                            newView = recycler.getViewForPosition(getItemCount() - 1);
                        } else {
                            dx = 0;
                            newView = null;
                        }
                    } else {
                        newView = recycler.getViewForPosition(firstPos - 1);
                    }
                    if (newView == null) {
                        return 0;
                    }
                    // Inserting at index 0 keeps child order equal to screen order, which the
                    // getChildAt(0) and last-child checks depend on.
                    addView(newView, 0);
                    measureChildWithMargins(newView, 0, 0);
                    int width = getDecoratedMeasuredWidth(newView);
                    int height = getDecoratedMeasuredHeight(newView);
                    layoutDecorated(newView, firstChild.getLeft() - width, 0,
                            firstChild.getLeft(),
                            height);
                }
            }
            // The full dx is returned, so RecyclerView treats the whole distance as consumed.
            return dx;
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            // The new item is attached before the offset, so it slides in together with the
            // others.
            int consume = fillHorizontal(dx, recycler, state);
            // Zero comes back when there are no children, when a non-looping row reaches its end,
            // or when dx is 0.
            if (consume == 0)
                return 0;
            // Children move opposite to dx: a dx of 20 shifts every child 20 px to the left.
            offsetChildrenHorizontal(consume * -1);
            // Recycling runs after the offset, so the edges it tests are the new positions.
            recycleOffscreenViews(dx, recycler, state);
            return consume;
        }

        /**
         * 将滚出屏幕的子View进行回收
         * @param dx 左右滑动的距离
         */
        private void recycleOffscreenViews(int dx, Recycler recycler, State state) {
            // A forward scroll removes only children that lie wholly past the left edge; a
            // backward scroll removes only those wholly past the right edge.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null)
                    continue;
                if (dx > 0)//向右滚动
                {
                    if (child.getRight() < 0) {
                        removeAndRecycleView(child, recycler);
                    }
                } else//向左滚动
                {
                    if (child.getLeft() > getWidth()) {
                        removeAndRecycleView(child, recycler);
                    }
                }
            }
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;    // 要支持水平滚动
        }

        @Override
        public boolean canScrollVertically() {
            return false;    // 不支持垂直滚动
        }
    }

    public  class BrandAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final Activity activity;
        private final List<String> items;
        private OnItemClickListener listener;

        public BrandAdapter(Activity activity, List<String> items,OnItemClickListener listener) {
            this.activity = activity;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = (LayoutInflater.from(activity).inflate(R.layout.view_brand_img, parent, false));
            // Each item is a fixed 103 × 88 dp, converted to pixels by ScreenUtils, regardless of
            // the inflated layout's own size.
            view.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.dp2px(103.0F), ScreenUtils.dp2px(88.0F)));
            return new BaseViewHolder(activity, view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // Since getItemCount returns items.size(), position is already in range and the modulo
            // leaves it unchanged.
            String img = items.get(position % items.size());
            ImageLoader.loadUrl(activity, (ImageView) holder.getView(R.id.icon), img);
            if (listener!=null){
                holder.setOnClickListener(R.id.icon, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the bound position and a fixed 0 as its second
                        // argument.
                        listener.onItemClick(position,0);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Takes effect on the next tick, because PollRunnable reads pollInterval each time it reposts.
     */
    public void setTIME_AUTO_POLL(long time){
        this.pollInterval = time;
    }
}
