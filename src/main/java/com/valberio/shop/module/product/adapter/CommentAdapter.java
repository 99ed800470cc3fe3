/*
 * Shows a single recommended comment summary on a product page: the total count, the praise
 * percentage, the reviewer's avatar and name, a read-only five-star rating, and the comment text.
 * A tap anywhere on the item sends 0 and 1011 to an optional listener.
 */
package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.RecommendCommentBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

/**
 * 描述：推荐评论
 */
public class CommentAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private BaseActivity activity;
    private LinearLayoutHelper layoutHelper;
    private RecommendCommentBean comment;
    private IntPairCallback listener;

    public CommentAdapter(BaseActivity activity, RecommendCommentBean comment) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.comment = comment;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_comment, parent, false));
    }

    public void bindItem(@NonNull CommonViewHolder holder, int position) {
        // The total is turned into text and formatted into the comment_total string resource.
        holder.setText(R.id.tvTotal, activity.getString(R.string.comment_total, String.valueOf(comment.getTotal())));
        // The percentage is joined with a fixed suffix; for example, a value of 96 shows as 96,
        // the percent sign, then the suffix.
        holder.setText(R.id.tvGoodComment, comment.getPraisePercent() + "%好评");
        ImageLoader.loadUrl(activity, (ImageView) holder.getView(R.id.ivUserComment), comment.getUserImage());
        holder.setText(R.id.tvUserName, comment.getUserName());
        RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
        // Star images are set again on every bind, before the count and score.
        ratingbar.setStarEmptyDrawable(activity.getResources().getDrawable(R.drawable.star_empty));
        ratingbar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.star_full));
        // Five stars and not clickable, so the score is for display only; the tap on the whole
        // item is handled separately below.
        ratingbar.setStarCount(5);
        ratingbar.setStar(comment.getScore());
        ratingbar.halfStar(false);
        ratingbar.setmClickable(false);
        // Each star is converted from dp to pixels, 11 wide and 10 tall, with no padding between
        // stars.
        ratingbar.setStarImageWidth(DensityUtils.dp2px(11));
        ratingbar.setStarImageHeight(DensityUtils.dp2px(10));
        ratingbar.setImagePadding(DensityUtils.dp2px(0));

        holder.setText(R.id.tvCommentDesc, comment.getContent());
        // The listener is read inside onClick, so a listener set after binding still works.
        holder.setOnClickListener(R.id.viewParent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1011);
                }
            }
        });
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
