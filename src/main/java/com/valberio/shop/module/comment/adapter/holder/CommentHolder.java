/*
 * Fills a top-level comment row from a CommentBean. It shows the user name, the score halved onto
 * five stars, the comment text, content images parsed from a comma-separated string into a
 * flexbox, the date, and the reply count. A row click is reported to the shared IntPairCallback
 * only when the comment has a reply.
 */
package com.valberio.shop.module.comment.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.CommentBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

public class CommentHolder extends CommonViewHolder {
    private Context context;

    public CommentHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final CommentBean comment, final IntPairCallback listener, final int position) {
        setText(R.id.tvUserName, comment.getUserName());
        RatingBar ratingBar = (RatingBar) getView(R.id.ratingbar);
        // Integer division: a score of 7 shows 3 stars.
        int star = comment.getScore() / 2;
        ratingBar.setStarCount(5);
        ratingBar.setStar(star);
        ratingBar.setmClickable(false);
        setText(R.id.tvCommentDesc, comment.getContent());

        // split drops trailing empty strings. "" gives one empty element, which the isEmpty test
        // below hides, and "," gives zero elements, which the length test hides.
        String[] images = comment.getContentImage().split(",");
        FlexboxLayout flexboxLayout = (FlexboxLayout) getView(R.id.fblSku);
        if (!StringUtils.isEmpty(comment.getContentImage()) && images.length > 0) {
            // Clears images left from an earlier bind of this recycled holder.
            flexboxLayout.removeAllViews();

            for (int i = 0; i < images.length; i++) {
                ImageView view = new ImageView(context);
                FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(
                        DensityUtils.dpToPx(110f),
                        DensityUtils.dpToPx(110f));
                param.setMargins(0, DensityUtils.dpToPx(15f), 0, 0);
                view.setLayoutParams(param);

                ImageLoader.loadUrl(view, images[i]);
                flexboxLayout.addView(view);
            }
            flexboxLayout.setVisibility(View.VISIBLE);
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }

        // Shows only the date, after the comment_time string.
        setText(R.id.tvTime, context.getString(R.string.comment_time) + comment.getCreateTime().toString("YYYY-MM-dd"));

        // No replies shows the comment label instead of "0".
        if (comment.getReplyTotal() == 0) {
            setText(R.id.tvNums, "评论");
        } else {
            setText(R.id.tvNums, comment.getReplyTotal() + "");
        }

        setOnClickListener(R.id.viewParent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose reply is empty ignore clicks; other rows report (position, 3).
                if (listener != null && !StringUtils.isEmpty(comment.getReply())) {
                    listener.onValues(position, 3);
                }
            }
        });

        setText(R.id.tvSaleProp, "规格： " + "");
    }

}
