/*
 * Wraps whatever adapter is set in a FooterAdapter that passes every item and change through at
 * the same position and appends the load-more row. Each downward scroll compares the last visible
 * position with the wrapped adapter's own count, so the footer row never counts toward the
 * trigger. The loading flag is the only gate: loadMore or a triggering scroll raises it, and only
 * finishLoadMore or resetLoadMoreState lower it. The caller must call one of them after every
 * load, or no further load fires.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView that asks for more data when a downward scroll brings the end of the list into
 * view. It fires when the last visible position is within loadMoreTrigger items of the end, then
 * stays quiet until finishLoadMore or resetLoadMoreState. A view set with setLoadMoreView is shown
 * as an extra last row after the adapter's items.
 */
public class BaseLoadMoreRecycler extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * How many items before the end a scroll already triggers loading; 1 fires when the
     * second-to-last item shows.
     */
    protected int loadMoreTrigger = 1;
    /**
     * Copied from loadMoreTrigger once, when the object is built; onScrolled reads only this
     * field, so later changes must go through setCurrentLoadMoreTrigger.
     */
    private int currentTrigger = loadMoreTrigger;
    private boolean loading;
    private LoadMoreListener loadMoreListener;
    private View loadMoreView;
    /**
     * The wrapper actually handed to RecyclerView; null until an adapter is set, and onScrolled
     * does nothing while it is null.
     */
    private FooterAdapter footerAdapter;

    public BaseLoadMoreRecycler(Context context) {
        this(context, null);
    }

    public BaseLoadMoreRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setCurrentLoadMoreTrigger(int trigger) {
        this.currentTrigger = trigger;
    }

    /**
     * The row shown after the last item; null removes it. Takes effect for the adapter set next,
     * and at once for the current one.
     */
    public void setLoadMoreView(View view) {
        this.loadMoreView = view;
        if (footerAdapter != null) {
            // Refreshes all rows because getItemCount reads loadMoreView live, so adding or
            // removing the footer changes the count.
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks a load as running and calls the listener, if any.
     */
    public void loadMore() {
        // The flag is set before the listener runs, so a listener that loads at once and calls
        // finishLoadMore inside onLoadMore leaves the flag cleared.
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void resetLoadMoreState() {
        loading = false;
    }

    /**
     * Called when a load has ended, with or without data, so the next scroll can fire again.
     */
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Ignores upward and purely horizontal scrolls (dy <= 0), and any scroll while a load
        // runs.
        if (dy <= 0 || loading || footerAdapter == null) {
            return;
        }
        int itemCount = footerAdapter.inner.getItemCount();
        // Example: 20 items and trigger 1 give 20 - 1 - 1 = 18, so loading starts once position
        // 18, the second-to-last item, is visible; an empty list never triggers.
        if (itemCount > 0 && lastVisiblePosition() >= itemCount - 1 - currentTrigger) {
            loading = true;
            loadMore();
        }
    }

    /**
     * Linear managers report the last visible position directly; for any other manager the last
     * attached child's adapter position is used, which is a wrapper position, and -1 (NO_POSITION)
     * when there are no children.
     */
    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int childCount = getChildCount();
        return childCount == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(childCount - 1));
    }

    /**
     * Shows the adapter's items unchanged and adds the load-more row at the end.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        /**
         * Footer holders are told apart by this view type in the recycle and attach callbacks
         * below.
         */
        private static final int FOOTER_TYPE = -0x4c4d52;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter adapter) {
            inner = adapter;
            // Copies the inner adapter's stable-id setting; RecyclerView refuses setHasStableIds
            // once an observer is registered, and this runs before super.setAdapter registers one.
            setHasStableIds(inner.hasStableIds());
            // Forwards every change of the inner adapter at the same positions, which holds
            // because the footer sits after all inner items; moves are reported as a full refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * The footer position equals the inner count, e.g. 20 for inner positions 0..19, and
         * exists only while a load-more view is set.
         */
        private boolean isFooter(int position) {
            return loadMoreView != null && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loadMoreView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? FOOTER_TYPE : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? NO_ID : inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                // One view serves every footer holder, so it is detached from any earlier parent
                // first; a view can have only one parent.
                if (loadMoreView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
                }
                return new ViewHolder(loadMoreView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFooter(position)) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isFooter(position)) {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_TYPE) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return holder.getItemViewType() != FOOTER_TYPE && inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_TYPE) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_TYPE) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // RecyclerView calls these only on the wrapper, so they are passed on to the inner
            // adapter.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
