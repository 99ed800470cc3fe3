/*
 * Connects the views of a UserBindingAct screen to that activity's fields, and later disconnects
 * them. The constructor looks up each view by id under `source` and assigns it to a field on
 * `target`. It also gives the two choice views, viewHave and viewNo, debounced click listeners
 * that forward to `target.onClick`. `unbind` reverses this: it nulls every field it filled and
 * removes both listeners. The constructor must run first, and `unbind` can succeed only once.
 */
package com.valberio.shop.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomToolbar;

public class UserBindingAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first `unbind`; a null here is how a repeated
   * `unbind` is detected.
   */
  private UserBindingAct target;

  /**
   * Kept apart from `target.viewHave` so that `unbind` can still reach the view to remove its
   * listener after the target fields are nulled.
   */
  private View viewHaveView;

  private View viewNoView;

  @UiThread
  public UserBindingAct_ViewBinding(UserBindingAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvTabTips = Utils.findRequiredViewAsType(source, R.id.tvTabTips, "field 'tvTabTips'", TextView.class);
    target.vpBinding = Utils.findRequiredViewAsType(source, R.id.vpBinding, "field 'vpBinding'", ViewPager.class);
    View view;
    // `findRequiredView` fails when the id is absent from `source`; the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.viewHave, "field 'viewHave' and method 'onClick'");
    target.viewHave = view;
    viewHaveView = view;
    // Both choice views call the same `target.onClick`, so that method has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHaveCode = Utils.findRequiredViewAsType(source, R.id.tvHaveCode, "field 'tvHaveCode'", TextView.class);
    target.viewHaveCode = Utils.findRequiredView(source, R.id.viewHaveCode, "field 'viewHaveCode'");
    view = Utils.findRequiredView(source, R.id.viewNo, "field 'viewNo' and method 'onClick'");
    target.viewNo = view;
    viewNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoCode = Utils.findRequiredViewAsType(source, R.id.tvNoCode, "field 'tvNoCode'", TextView.class);
    target.viewNoCode = Utils.findRequiredView(source, R.id.viewNoCode, "field 'viewNoCode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindingAct target = this.target;
    // A second call throws here, before any state is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTabTips = null;
    target.vpBinding = null;
    target.viewHave = null;
    target.tvHaveCode = null;
    target.viewHaveCode = null;
    target.viewNo = null;
    target.tvNoCode = null;
    target.viewNoCode = null;

    // Uses the references kept in this object, because the target's own fields were already
    // cleared above.
    viewHaveView.setOnClickListener(null);
    viewHaveView = null;
    viewNoView.setOnClickListener(null);
    viewNoView = null;
  }
}
