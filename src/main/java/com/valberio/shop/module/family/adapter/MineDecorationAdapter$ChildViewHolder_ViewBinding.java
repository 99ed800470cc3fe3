/*
 * Butter Knife view binding for MineDecorationAdapter.ChildViewHolder: the constructor finds five
 * views under the given root by id and writes them into the holder's fields, and unbind nulls
 * those fields again. Each lookup is required, so a layout lacking one of the ids fails at
 * construction instead of leaving a null field behind.
 */
package com.valberio.shop.module.family.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MineDecorationAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MineDecorationAdapter.ChildViewHolder target;

  @UiThread
  public MineDecorationAdapter$ChildViewHolder_ViewBinding(MineDecorationAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.viewChildContent = Utils.findRequiredViewAsType(source, R.id.viewChildContent, "field 'viewChildContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDecorationAdapter.ChildViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewChildContent = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.lineTop = null;
    target.lineBottom = null;
  }
}
