/*
 * A vlayout section that lays out a mixed list of CommentBean, CommentDetailBean and
 * CommentReplyBean objects in a single vertical column. getItemViewType maps each item's class to
 * a type code, createHolder inflates the matching layout and holder, and bindViewHolder casts the
 * item back to its bean class for that holder. A non-null list passed in is kept and used as the
 * live list, and setItems and appendItems change it in place before notifying. The listener is
 * handed only to comment rows, and only when they are bound.
 */
package com.valberio.shop.module.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.CommentBean;
import com.valberio.shop.model.entity.CommentDetailBean;
import com.valberio.shop.model.entity.CommentReplyBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.comment.adapter.holder.CommentDetailHolder;
import com.valberio.shop.module.comment.adapter.holder.CommentHolder;
import com.valberio.shop.module.comment.adapter.holder.CommentReplyHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * Holds the caller's list itself when one is given, so changes the caller makes to it alter
     * what is shown without any notify call.
     */
    private List<Object> items;
    private IntPairCallback listener;

    /**
     * These codes are produced by getItemViewType and read by createHolder, so the two methods
     * must agree on them.
     */
    private final int typeComment = 1;
    private final int typeCommentDetail = 2;
    private final int typeCommentReply = 3;

    public CommentListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.items = items == null ? new ArrayList<Object>() : items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here is made by createHolder.
        bindViewHolder((CommonViewHolder) holder, position);
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeComment) {
            return new CommentHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        } else if (viewType == typeCommentDetail) {
            return new CommentDetailHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.item_comment_detail_product, parent, false));
        } else if (viewType == typeCommentReply) {
            return new CommentReplyHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.item_comment_detail_normal, parent, false));
        }

        // Reached only for codes other than 1 to 3, which getItemViewType never returns.
        return null;
    }

    public void bindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Only comment rows receive the listener and their position, so clicks can be reported
        // only from CommentBean items.
        if (holder instanceof CommentHolder) {
            ((CommentHolder)holder).bind((CommentBean) items.get(position), listener, position);
        } else if (holder instanceof CommentDetailHolder) {
            ((CommentDetailHolder)holder).bind((CommentDetailBean) items.get(position));
        } else if (holder instanceof CommentReplyHolder) {
            ((CommentReplyHolder)holder).bind((CommentReplyBean) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);

        if (o instanceof CommentBean) {
            return typeComment;
        } else if (o instanceof CommentDetailBean) {
            return typeCommentDetail;
        } else if (o instanceof CommentReplyBean) {
            return typeCommentReply;
        }

        // Any object of another class is given the comment type.
        return typeComment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, not a copy, so edits to it must be followed by a notify call.
     */
    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        // The argument must be a different list from getItems(), because clearing first would
        // empty it before the copy and leave nothing to add.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<Object> items) {
        // The old size is where the new rows start: with 10 items and 5 appended, rows 10 to 14
        // are reported as inserted.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }
}
