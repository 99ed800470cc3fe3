/*
 * Binds MainAct's five tab layouts and routes a click on any of them to MainAct.onClick. Each tab
 * is looked up once, cast to LinearLayout for its field, and saved in a local view field. unbind
 * nulls the activity's fields and then removes each listener through those saved views.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  /**
   * These five views mirror the tab fields so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View homeView;

  private View categoryView;

  private View familyView;

  private View spCartView;

  private View mineView;

  @UiThread
  public MainAct_ViewBinding(final MainAct target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'main_home' and method 'onClick'");
    target.main_home = Utils.castView(view, R.id.main_home, "field 'main_home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_category, "field 'main_category' and method 'onClick'");
    target.main_category = Utils.castView(view, R.id.main_category, "field 'main_category'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id main_focus is stored in the activity field main_family and kept here as
    // familyView.
    view = Utils.findRequiredView(source, R.id.main_focus, "field 'main_family' and method 'onClick'");
    target.main_family = Utils.castView(view, R.id.main_focus, "field 'main_family'", LinearLayout.class);
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_spcart, "field 'main_spcart' and method 'onClick'");
    target.main_spcart = Utils.castView(view, R.id.main_spcart, "field 'main_spcart'", LinearLayout.class);
    spCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine, "field 'main_mine' and method 'onClick'");
    target.main_mine = Utils.castView(view, R.id.main_mine, "field 'main_mine'", LinearLayout.class);
    mineView = view;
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
    MainAct target = this.target;
    // Throws if the bindings were already cleared, so release happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home = null;
    target.main_category = null;
    target.main_family = null;
    target.main_spcart = null;
    target.main_mine = null;

    // The listeners are removed only after the activity fields are nulled, using the saved views.
    homeView.setOnClickListener(null);
    homeView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    familyView.setOnClickListener(null);
    familyView = null;
    spCartView.setOnClickListener(null);
    spCartView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
