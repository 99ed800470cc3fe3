/*
 * Looks up all nine views that CommentEditAct uses from the inflated layout and stores them in its
 * fields; unbind nulls every one of them and detaches the target.
 */
package com.valberio.shop.module.comment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;

public class CommentEditAct_ViewBinding implements Unbinder {
  private CommentEditAct target;

  @UiThread
  public CommentEditAct_ViewBinding(CommentEditAct target, View source) {
    // target is kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view is not of the expected
    // class; the quoted field name only appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    // The rating widget comes from an external rating bar library, so for this type check to pass
    // the layout must declare that class, not the platform RatingBar.
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rbScore, "field 'rbScore'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tvContentSize, "field 'tvContentSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEditAct target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.rbScore = null;
    target.etComment = null;
    target.rvImage = null;
    target.tvTips = null;
    target.tvCommit = null;
    target.tvContentSize = null;
  }
}
