/*
 * Generated view binding for SkuBannerDetailAct. The constructor looks up the toolbar and pager in
 * the inflated source view and assigns them into the activity's fields. unbind clears those fields
 * again and may run only once per binding.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.valberio.shop.R;

public class SkuBannerDetailAct_ViewBinding implements Unbinder {
  private SkuBannerDetailAct target;

  @UiThread
  public SkuBannerDetailAct_ViewBinding(SkuBannerDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has a different view
    // type. The quoted field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUlTraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUlTraViewPager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuBannerDetailAct target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUlTraViewPager = null;
  }
}
