/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry this
 * build can reach serves. A RecyclerView on a LinearLayoutManager (horizontal unless
 * setOrientation says otherwise) with a PagerSnapHelper, so one item at a time snaps to the
 * centre. Padding on both ends lets the first and last items reach the centre; the neighbours show
 * in it. After every scroll the item transformer gets each item's distance from the centre, and
 * when the centred item changes (including after the first layout of an adapter) the
 * OnItemChangedListeners are told. setOffscreenItems lays out that many extra items beyond the
 * visible ones.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private DiscreteScrollItemTransformer itemTransformer;
    private int offscreenItems;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected int getExtraLayoutSpace(State state) {
                View first = getChildAt(0);
                if (first == null) {
                    return 0;
                }
                return offscreenItems * (getOrientation() == HORIZONTAL ? first.getWidth() : first.getHeight());
            }
        };
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyIfCurrentChanged();
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setOffscreenItems(int items) {
        offscreenItems = Math.max(0, items);
        requestLayout();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.remove(listener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centringPadding() != null) {
            // A layout request made inside onLayout is dropped, so the padding goes on afterwards;
            // the centred item is known after the layout that follows.
            post(new Runnable() {
                @Override
                public void run() {
                    int[] padding = centringPadding();
                    if (padding != null) {
                        setPadding(padding[0], padding[1], padding[2], padding[3]);
                        scrollToPosition(currentPosition == NO_POSITION ? 0 : currentPosition);
                    }
                }
            });
            return;
        }
        applyItemTransformer();
        notifyIfCurrentChanged();
    }

    private boolean isHorizontal() {
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    /**
     * The padding that gives both ends half the free space around one item, so the end items can
     * reach the centre; null when the current padding already does.
     */
    private int[] centringPadding() {
        View first = getChildAt(0);
        if (first == null) {
            return null;
        }
        if (isHorizontal()) {
            int pad = Math.max(0, (getWidth() - first.getWidth()) / 2);
            if (pad != getPaddingLeft() || pad != getPaddingRight()) {
                return new int[]{pad, getPaddingTop(), pad, getPaddingBottom()};
            }
        } else {
            int pad = Math.max(0, (getHeight() - first.getHeight()) / 2);
            if (pad != getPaddingTop() || pad != getPaddingBottom()) {
                return new int[]{getPaddingLeft(), pad, getPaddingRight(), pad};
            }
        }
        return null;
    }

    /** Signed distance of the child's centre from ours, in child sizes. */
    private float offsetFromCentre(View child) {
        if (isHorizontal()) {
            float size = Math.max(1, child.getWidth());
            return ((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f) / size;
        }
        float size = Math.max(1, child.getHeight());
        return ((child.getTop() + child.getBottom()) / 2f - getHeight() / 2f) / size;
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromCentre(child));
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyIfCurrentChanged() {
        View centre = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(offsetFromCentre(child));
            if (distance < best) {
                best = distance;
                centre = child;
            }
        }
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(centre);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
