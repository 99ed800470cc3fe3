/*
 * Declares the contract for composing a product comment: the view only hands its widgets and
 * hosting activity to the presenter, which wires and fills them itself, while the presenter adds
 * nothing to the generic base presenter bound to this view.
 */
package com.valberio.shop.module.comment.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public interface CommentEditContract {
    interface View extends BaseView {
        ImageView getProductImage();

        TextView getProductName();

        RecyclerView getPicRecycler();

        RatingBar getRatingBar();

        EditText getContentEdit();

        TextView getPicHint();

        TextView getSubmitButton();

        BaseActivity getActivity();

        TextView getWordCount();
    }

    interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }
}
