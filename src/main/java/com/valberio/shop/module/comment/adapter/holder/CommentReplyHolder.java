/*
 * Fills a reply row from a CommentReplyBean with an optional avatar, the name, a full timestamp to
 * the second and the content text.
 */
package com.valberio.shop.module.comment.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.CommentReplyBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

public class CommentReplyHolder extends CommonViewHolder {

    public CommentReplyHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(CommentReplyBean comment) {
        // Visibility is set on both branches, so a recycled holder does not keep the avatar state
        // from an earlier reply.
        if (StringUtils.isEmpty(comment.getUserIcon())) {
            setVisible(R.id.userAvatar, false);
        } else {
            setVisible(R.id.userAvatar, true);
            ImageLoader.loadUrl(((ImageView)getView(R.id.userAvatar)), comment.getUserIcon());
        }
        setText(R.id.tvName, comment.getName());

        setText(R.id.tvTime, comment.getCreateTime().toString("yyyy-MM-dd HH:mm:ss"));
        setText(R.id.tvCommentDesc, comment.getContent());
    }

}
