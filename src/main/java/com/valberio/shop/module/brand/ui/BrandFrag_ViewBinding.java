/*
 * Points BrandFrag's six view fields at the views in an inflated layout and clears them again on
 * unbind. The constructor looks up each id under source and casts the view it finds. unbind nulls
 * every field and drops its own target, so each binding can be unbound only once.
 */
package com.valberio.shop.module.brand.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.design.widget.AutoPollRecyclerView;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SideBarView;

public class BrandFrag_ViewBinding implements Unbinder {
  private BrandFrag target;

  @UiThread
  public BrandFrag_ViewBinding(BrandFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class; the quoted string names the field in that error.
    target.mBrandWall = Utils.findRequiredViewAsType(source, R.id.brand_wall, "field 'mBrandWall'", LinearLayout.class);
    target.mPollRecy1 = Utils.findRequiredViewAsType(source, R.id.brand_wall1, "field 'mPollRecy1'", AutoPollRecyclerView.class);
    target.mPollRecy2 = Utils.findRequiredViewAsType(source, R.id.brand_wall2, "field 'mPollRecy2'", AutoPollRecyclerView.class);
    target.mPollRecy3 = Utils.findRequiredViewAsType(source, R.id.brand_wall3, "field 'mPollRecy3'", AutoPollRecyclerView.class);
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCustomRecyclerView'", CustomRecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", SideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFrag target = this.target;
    // On a second call target is already null, so unbind fails at once instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandWall = null;
    target.mPollRecy1 = null;
    target.mPollRecy2 = null;
    target.mPollRecy3 = null;
    target.mCustomRecyclerView = null;
    target.bar = null;
  }
}
