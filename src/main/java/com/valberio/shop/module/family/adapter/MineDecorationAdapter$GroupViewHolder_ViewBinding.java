/*
 * Butter Knife view binding for MineDecorationAdapter.GroupViewHolder: the constructor fills the
 * holder's four view fields from the root it is given, failing if any id is missing or its view is
 * not the expected type, and unbind clears them again.
 */
package com.valberio.shop.module.family.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MineDecorationAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MineDecorationAdapter.GroupViewHolder target;

  @UiThread
  public MineDecorationAdapter$GroupViewHolder_ViewBinding(MineDecorationAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // ivMore is requested as an ImageView, so the layout's view under this id must be one.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDecorationAdapter.GroupViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivMore = null;
  }
}
