/*
 * Wires ProjectChangeAct to its layout. The constructor finds nine required views by id and
 * assigns them to the activity's fields. tvCall, tvSave and action also get a debouncing listener
 * that forwards taps to the activity's onClick. Whichever layout the activity inflates must
 * contain all nine ids, or construction throws IllegalStateException.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomTabLayout;
import com.valberio.shop.widget.LoadingView;

public class ProjectChangeAct_ViewBinding implements Unbinder {
  private ProjectChangeAct target;

  /**
   * These three references exist so unbind can remove the click listeners from the same views they
   * were set on.
   */
  private View tvCallView;

  private View tvSaveView;

  private View actionView;

  @UiThread
  public ProjectChangeAct_ViewBinding(ProjectChangeAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'mTabLayout'", CustomTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.viewFreeDecoration = Utils.findRequiredView(source, R.id.viewFreeDecoration, "field 'viewFreeDecoration'");
    View view;
    // tvCall, tvSave and action are each looked up once as a plain View. The same instance is cast
    // for the activity field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  /**
   * Clears the nine activity fields, then detaches and drops the three listeners, which capture
   * the activity. Because target is nulled first, a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectChangeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.viewFreeDecoration = null;
    target.tvCall = null;
    target.tvSave = null;
    target.tvTotal = null;
    target.action = null;
    target.loadingView = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
