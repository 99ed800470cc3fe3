/*
 * Binds SubpageAct's toolbar and list fields and routes clicks on the search view to
 * SubpageAct.onClick. The search view has no field on the activity, so it is saved here so that
 * unbind can remove its listener.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class SubpageAct_ViewBinding implements Unbinder {
  private SubpageAct target;

  private View searchView;

  @UiThread
  public SubpageAct_ViewBinding(final SubpageAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
    // A layout without R.id.search makes this lookup throw, even though no field depends on that
    // view.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubpageAct target = this.target;
    // The check and the nulling of target make unbind work only once. A repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvData = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
