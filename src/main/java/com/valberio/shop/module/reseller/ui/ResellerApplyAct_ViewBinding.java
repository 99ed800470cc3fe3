/*
 * Wires ResellerApplyAct's toolbar, six text inputs, two photo views and submit button to views
 * under a layout root, and routes taps on the photos and on submit to its onClick. Views that are
 * both a field and a click target are found once, cast for the field and kept here so unbind can
 * remove their listeners. unbind clears the activity's fields and the listeners, and works once.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerApplyAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, where null is the guard against a second call.
   */
  private ResellerApplyAct target;

  private View picFrontView;

  private View picBackView;

  private View submitView;

  @UiThread
  public ResellerApplyAct_ViewBinding(final ResellerApplyAct target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each input must exist and be a CustomEditTextWithDeleteView, or the lookup throws naming the
    // field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.reseller_name, "field 'mName'", CustomEditTextWithDeleteView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.reseller_mobile, "field 'mMobile'", CustomEditTextWithDeleteView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.reseller_email, "field 'mEmail'", CustomEditTextWithDeleteView.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.reseller_job, "field 'mJob'", CustomEditTextWithDeleteView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.reseller_area, "field 'mArea'", CustomEditTextWithDeleteView.class);
    // Here reseller_code is an input. In ResellerAct's layout the same id is a plain clickable
    // view.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.reseller_code, "field 'mCode'", CustomEditTextWithDeleteView.class);
    view = Utils.findRequiredView(source, R.id.pic_front, "field 'mFront' and method 'onClick'");
    // castView checks that the found view is an ImageView. The untyped reference is kept
    // separately for removing the listener.
    target.mFront = Utils.castView(view, R.id.pic_front, "field 'mFront'", ImageView.class);
    picFrontView = view;
    // Debouncing drops repeat taps in quick succession, so one tap cannot start two image picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.pic_back, "field 'mBack'", ImageView.class);
    picBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitView' and method 'onClick'");
    // The submit button is also bound as a field so the presenter can reach it through
    // getSubmitButton.
    target.mSubmitView = Utils.castView(view, R.id.submit, "field 'mSubmitView'", TextView.class);
    submitView = view;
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
    ResellerApplyAct target = this.target;
    // A second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mName = null;
    target.mMobile = null;
    target.mEmail = null;
    target.mJob = null;
    target.mArea = null;
    target.mCode = null;
    target.mFront = null;
    target.mBack = null;
    target.mSubmitView = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    picFrontView.setOnClickListener(null);
    picFrontView = null;
    picBackView.setOnClickListener(null);
    picBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
