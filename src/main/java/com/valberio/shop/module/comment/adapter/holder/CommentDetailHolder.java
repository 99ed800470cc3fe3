/*
 * Fills a comment-detail row from a CommentDetailBean. It shows the SKU image, a read-only
 * five-star rating, the comment text, a flexbox of 110dp images taken from the comma-separated
 * content-image string, and the creation time with seconds.
 */
package com.valberio.shop.module.comment.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CommentDetailBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

public class CommentDetailHolder extends CommonViewHolder {
    private Context context;

    public CommentDetailHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(CommentDetailBean comment) {
        ImageLoader.loadUrl((ImageView) getView(R.id.userAvatar), comment.getSkuImage());

        RatingBar ratingBar = (RatingBar) getView(R.id.ratingbar);
        // Integer division halves the score onto five stars: a score of 9 gives 4 stars, and 10
        // gives 5.
        int star = comment.getScore() / 2;
        ratingBar.setStarCount(5);
        ratingBar.setStar(star);
        // Turning off clicks makes the bar display-only.
        ratingBar.setmClickable(false);

        setText(R.id.tvCommentDesc, comment.getContent());

        // String.split returns at least one element, so an empty getContentImage() is treated as
        // having no images.
        String[] images = comment.getContentImage().isEmpty()
                ? new String[0] : comment.getContentImage().split(",");
        FlexboxLayout flexboxLayout = (FlexboxLayout) getView(R.id.fblSku);
        if (images.length > 0) {
            // Holders are recycled, so views from an earlier bind are removed before adding new
            // ones. When there are no images the box is only hidden and keeps its old children.
            flexboxLayout.removeAllViews();

            // Each URL gets a new 110dp square ImageView with 3dp side margins and a 5dp top
            // margin.
            for (int i = 0; i < images.length; i++) {
                ImageView view = new ImageView(context);
                FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(
                        DensityUtils.dpToPx(110f),
                        DensityUtils.dpToPx(110f));
                param.setMargins(
                        DensityUtils.dpToPx(3f),
                        DensityUtils.dpToPx(5f),
                        DensityUtils.dpToPx(3f),
                        0);
                view.setLayoutParams(param);

                ImageLoader.loadUrl(view, images[i]);
                flexboxLayout.addView(view);
            }
            flexboxLayout.setVisibility(View.VISIBLE);
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }

        // The pattern gives the full date and a 24-hour time to the second.
        setText(R.id.tvTime, comment.getCreateTime().toString("yyyy-MM-dd HH:mm:ss"));
    }

}
