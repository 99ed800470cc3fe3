/*
 * Binds HomeFrag's seven view fields to the views of its layout and wires two of those views to
 * HomeFrag.onClick. The constructor looks up each view by id and casts it to the field's type. It
 * keeps the two clickable views, so unbind can null every field and remove both listeners.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  private View scanActionView;

  private View inputRelView;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    // scan_action is both a field and a click target. It is found once, cast for the field, and
    // then kept in scanActionView for unbind.
    view = Utils.findRequiredView(source, R.id.scan_action, "field 'mScanAction' and method 'onClick'");
    target.mScanAction = Utils.castView(view, R.id.scan_action, "field 'mScanAction'", ImageView.class);
    scanActionView = view;
    // Clicks pass through a debouncing listener before they reach onClick, so rapid repeated taps
    // are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are bound as fields only and get no click handling.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // inputRel follows the same pattern as scan_action: one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.inputRel, "field 'inputRel' and method 'onClick'");
    target.inputRel = Utils.castView(view, R.id.inputRel, "field 'inputRel'", LinearLayout.class);
    inputRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id shop_action is stored in the field named ivSlogn and has no click handler.
    target.ivSlogn = Utils.findRequiredViewAsType(source, R.id.shop_action, "field 'ivSlogn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanAction = null;
    target.mAppBarLayout = null;
    target.mTopImg = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.inputRel = null;
    target.ivSlogn = null;

    // Both click-listener removals need the views saved in the constructor, because the fields on
    // the fragment have already been nulled.
    scanActionView.setOnClickListener(null);
    scanActionView = null;
    inputRelView.setOnClickListener(null);
    inputRelView = null;
  }
}
