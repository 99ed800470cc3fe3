/*
 * Binds CouponDetailAct's annotated fields to views in its layout and routes the join button's
 * clicks to its onClick. The constructor looks up each id in source and writes the result straight
 * into the activity's fields. unbind reverses this by nulling those fields and removing the click
 * listener. After unbind, target is null, so a second unbind throws.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponDetailAct_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private CouponDetailAct target;

  /**
   * Kept so that unbind can remove the listener even after target.mJoinBtn has been nulled.
   */
  private View joinView;

  @UiThread
  public CouponDetailAct_ViewBinding(CouponDetailAct target, View source) {
    this.target = target;

    // These required lookups throw if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCRView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mCRView'", CustomRecyclerView.class);
    target.mLastTimeLayout = Utils.findRequiredView(source, R.id.last_time_layout, "field 'mLastTimeLayout'");
    target.mLastDay = Utils.findRequiredViewAsType(source, R.id.last_day, "field 'mLastDay'", TextView.class);
    target.mLastHour = Utils.findRequiredViewAsType(source, R.id.last_hour, "field 'mLastHour'", TextView.class);
    target.mLastMinute = Utils.findRequiredViewAsType(source, R.id.last_minute, "field 'mLastMinute'", TextView.class);
    target.mLastSecond = Utils.findRequiredViewAsType(source, R.id.last_second, "field 'mLastSecond'", TextView.class);
    target.mOverResult = Utils.findRequiredViewAsType(source, R.id.over_result, "field 'mOverResult'", TextView.class);
    // The join view is both a field and a click source, so it is found once, cast for the field,
    // and then given the listener.
    View view = Utils.findRequiredView(source, R.id.join, "field 'mJoinBtn' and method 'onClick'");
    target.mJoinBtn = Utils.castView(view, R.id.join, "field 'mJoinBtn'", TextView.class);
    joinView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then calls the activity's onClick.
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
    CouponDetailAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCRView = null;
    target.mLastTimeLayout = null;
    target.mLastDay = null;
    target.mLastHour = null;
    target.mLastMinute = null;
    target.mLastSecond = null;
    target.mOverResult = null;
    target.mJoinBtn = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
