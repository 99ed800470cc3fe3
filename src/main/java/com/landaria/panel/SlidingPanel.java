/*
 * Lays out one content child with an optional header above and footer below, and turns vertical
 * drags at the content's scroll limits into pull-to-refresh and pull-to-load gestures.
 * onInterceptTouchEvent takes over a gesture once startDirection picks a direction. onTouchEvent
 * then maps finger travel through dragOffset into moveTo, and release decides from the final
 * offset whether to call the listener. offset, state, dragDirection and the slide animator are
 * shared by the touch path, slideTo and refreshComplete. While refreshing, loading or sliding, no
 * new drag can start, so a held refresh lasts until refreshComplete is called.
 */
package com.landaria.panel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载的面板
 *
 * Holds one content child (the first child that is neither header nor footer) and an optional
 * header and footer. Pulling the content down where it cannot scroll up, past the header's height,
 * calls onRefresh and holds the header open until refreshComplete. Pulling up where the content
 * cannot scroll down, past bottomOffset, calls onLoadMore.
 */
public class SlidingPanel extends ViewGroup {

    // Trigger distance used while the header or footer has no measured height.
    private static final int DEFAULT_OFFSET_DP = 60;
    private static final int SLIDE_DURATION = 300;

    /**
     * Any state other than idle makes startDirection refuse new drags; release enters the busy
     * states and refreshComplete leaves them.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    // Read by SlidePanelHelper.
    View topView;
    View bottomView;
    /**
     * Refresh threshold and the offset where the header is held during a refresh; onMeasure
     * replaces it with the header's measured height.
     */
    int topOffset;
    int bottomOffset;

    private final SlidePanelHelper helper = new SlidePanelHelper(this);
    private final int touchSlop;
    private final int defaultOffset;

    private View contentView;
    private OnRefreshListener listener;
    private boolean refreshEnable = true;
    private int state = STATE_IDLE;
    // Current distance of the content from its rest place: positive when pulled down.
    private int offset;
    /**
     * Each move measures travel from here, slop included: with a slop of 8, the first accepted
     * move of 9 pixels moves the content 9 pixels at once.
     */
    private float downY;
    // 1 while pulling down, -1 while pulling up, 0 when no drag is going on.
    private int dragDirection;
    private ValueAnimator animator;

    public SlidingPanel(Context context) {
        this(context, null);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Rounds to the nearest pixel: density 2.0 gives 120.5, stored as 120; density 1.5 gives
        // 90.
        defaultOffset = (int) (DEFAULT_OFFSET_DP * getResources().getDisplayMetrics().density + 0.5f);
        topOffset = defaultOffset;
        bottomOffset = defaultOffset;
    }

    public void setHeaderView(View view) {
        if (topView != null) {
            removeView(topView);
        }
        topView = view;
        if (view != null) {
            addView(view, 0, edgeParams(view));
        }
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh or load and slides the content back. A drag in progress is left to its
     * release.
     */
    public void refreshComplete() {
        state = STATE_IDLE;
        // While a finger is still dragging, release will choose where the content goes.
        if (dragDirection == 0) {
            slideTo(0);
        }
    }

    public void finishRefresh() {
        refreshComplete();
    }

    /**
     * measureChildWithMargins casts to MarginLayoutParams, so other params become full width with
     * the view's own height, or WRAP_CONTENT when it has none.
     */
    private ViewGroup.LayoutParams edgeParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            return lp;
        }
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
    }

    private View content() {
        // Rescans when nothing is cached or the cached child was removed; header and footer are
        // skipped by identity, so the first other child becomes the content, or null when there is
        // none.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != topView && child != bottomView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            // Only the content sets the panel's size, as its measured size plus margins and
            // padding; header and footer never add to it.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));

        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // UNSPECIFIED lets header and footer report their natural height even when taller than the
        // panel, while their width is forced to the panel's.
        int edgeHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (topView != null) {
            measureChildWithMargins(topView, edgeWidthSpec, 0, edgeHeightSpec, 0);
            // A zero-height header falls back to defaultOffset so a pull still has a threshold.
            topOffset = topView.getMeasuredHeight() > 0 ? topView.getMeasuredHeight() : defaultOffset;
        }
        if (bottomView != null) {
            measureChildWithMargins(bottomView, edgeWidthSpec, 0, edgeHeightSpec, 0);
            bottomOffset = bottomView.getMeasuredHeight() > 0 ? bottomView.getMeasuredHeight() : defaultOffset;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // The content is laid out at rest; the drag offset lives in translationY, which a
            // relayout does not reset.
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The helper places header and footer in this panel's own coordinates.
        helper.layoutChildren(0, 0, r - l, b - t);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    // Once a direction is set, returning true takes the gesture from the child,
                    // which receives a cancel, and later events arrive at onTouchEvent.
                    dragDirection = startDirection(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. over an empty list.
                downY = ev.getY();
                dragDirection = 0;
                return content.getVisibility() == VISIBLE;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = startDirection(dy);
                }
                // Moves within the slop or against a scroll limit are consumed without moving
                // anything.
                if (dragDirection != 0) {
                    moveTo(dragOffset(dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag slides back without calling the listener.
                if (dragDirection != 0) {
                    dragDirection = 0;
                    slideTo(0);
                }
                return true;
        }
        return true;
    }

    // A drag starts only at rest, past the touch slop, where the content cannot scroll further.
    private int startDirection(float dy) {
        // Busy or mid-slide, every move returns 0, so the gesture stays with the children.
        if (state != STATE_IDLE || (animator != null && animator.isRunning())) {
            return 0;
        }
        // Example with a slop of 8: dy 5 returns 0 and waits; dy 12 with the content at its top
        // returns 1. Pulling down also needs refreshEnable, pulling up does not.
        if (dy > touchSlop && refreshEnable && !contentView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !contentView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    // Follows the finger up to the header (or footer) height, then at half speed.
    private int dragOffset(float dy) {
        if (dragDirection > 0) {
            // Clamping at 0 keeps a finger moved back past its start from pushing the content the
            // other way.
            return resist(Math.max(0f, dy), topOffset);
        }
        return -resist(Math.max(0f, -dy), bottomOffset);
    }

    private static int resist(float distance, int limit) {
        // Example with limit 120: distance 100 stays 100; distance 200 becomes 120 + 40 = 160.
        return (int) (distance <= limit ? distance : limit + (distance - limit) / 2);
    }

    private void release() {
        int direction = dragDirection;
        // Cleared first so a refreshComplete called inside the listener slides the content back at
        // once.
        dragDirection = 0;
        // Since resist is one to one up to the limit, offset reaches topOffset only after the
        // finger travels the full header height; a null listener always slides back.
        if (direction > 0 && offset >= topOffset && listener != null) {
            state = STATE_REFRESHING;
            slideTo(topOffset);
            listener.onRefresh();
        } else if (direction < 0 && offset <= -bottomOffset && listener != null) {
            // Without a footer there is nothing to hold open, so the content goes straight back.
            if (bottomView != null) {
                state = STATE_LOADING;
                slideTo(-bottomOffset);
            } else {
                slideTo(0);
            }
            listener.onLoadMore();
        } else {
            slideTo(0);
        }
    }

    private void moveTo(int value) {
        // Header gets only the positive part and footer only the negative: value -50 sends 0 to
        // translateTop and -50 to translateBottom.
        offset = value;
        if (content() != null) {
            contentView.setTranslationY(value);
        }
        helper.translateTop(Math.max(value, 0));
        helper.translateBottom(Math.min(value, 0));
    }

    private void slideTo(int target) {
        if (animator != null) {
            // Cancelling leaves offset where the last frame put it, so the new slide starts from
            // there and two animators never drive moveTo together.
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(SLIDE_DURATION);
        animator.setInterpolator(new DecayInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Jumps a running slide to its end so the panel is not left half open.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    public interface OnRefreshListener {
        void onRefresh();

        /**
         * Empty default: a listener that only refreshes need define onRefresh alone.
         */
        default void onLoadMore() {
        }
    }

    public interface RefreshListener extends OnRefreshListener {
    }

    /**
     * Both callbacks are empty, so a subclass overrides just the ones it needs.
     */
    public abstract static class OnRefreshListenerAdapter implements OnRefreshListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    }
}
