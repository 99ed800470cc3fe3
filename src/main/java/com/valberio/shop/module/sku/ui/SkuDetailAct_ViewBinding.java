/*
 * Connects SkuDetailAct to its layout. The constructor looks up eleven views by id and stores them
 * in the activity's fields. It also attaches debouncing click listeners to seven views, and all of
 * them forward to the activity's single onClick(View), which has to branch on the view id. The
 * clickable views are kept here so unbind can detach their listeners, and unbind nulls every field
 * and may be called only once.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.valberio.shop.R;

public class SkuDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding has already been released.
   */
  private SkuDetailAct target;

  /**
   * Each click view is held only so unbind can remove its listener; the call center, buy and
   * add-to-cart views have no matching field on the activity.
   */
  private View backClickView;

  private View spCartClickView;

  private View shareClickView;

  private View favoriteClickView;

  private View callCenterView;

  private View toBuyView;

  private View toSpCartView;

  /**
   * Must run on the UI thread after the layout holding every id is in place; a missing id or a
   * wrong view type throws IllegalStateException whose message carries the description string,
   * such as "field 'mToolbar'".
   */
  @UiThread
  public SkuDetailAct_ViewBinding(SkuDetailAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // One local is reused for each clickable view: it is found untyped first, so the same View can
    // be cast into the field and also registered for clicks.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onClick'");
    target.mBackView = Utils.castView(view, R.id.back, "field 'mBackView'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity's onClick can tell the seven sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spcart, "field 'mSpCartView' and method 'onClick'");
    target.mSpCartView = Utils.castView(view, R.id.spcart, "field 'mSpCartView'", ImageView.class);
    spCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShareView' and method 'onClick'");
    target.mShareView = Utils.castView(view, R.id.share, "field 'mShareView'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collocation_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favorite, "field 'mFavorite' and method 'onClick'");
    target.mFavorite = Utils.castView(view, R.id.favorite, "field 'mFavorite'", TextView.class);
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast is done and any view type with this id is accepted.
    target.mEmptyStock = Utils.findRequiredView(source, R.id.empty_stock, "field 'mEmptyStock'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mBanner'", UltraViewPager.class);
    target.mBannerNum = Utils.findRequiredViewAsType(source, R.id.bn_num, "field 'mBannerNum'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.call_center, "method 'onClick'");
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_buy, "method 'onClick'");
    toBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_spcart, "method 'onClick'");
    toSpCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws instead of running twice. It then nulls
   * the activity's view fields and removes every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    SkuDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mBackView = null;
    target.mSpCartView = null;
    target.mShareView = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
    target.mFavorite = null;
    target.mEmptyStock = null;
    target.mBanner = null;
    target.mBannerNum = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity
    // through the constructor's target parameter.
    backClickView.setOnClickListener(null);
    backClickView = null;
    spCartClickView.setOnClickListener(null);
    spCartClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    callCenterView.setOnClickListener(null);
    callCenterView = null;
    toBuyView.setOnClickListener(null);
    toBuyView = null;
    toSpCartView.setOnClickListener(null);
    toSpCartView = null;
  }
}
