/*
 * Attaches ProjectDetailAct to its layout. The constructor looks up each required view, assigns
 * the activity's fields, and gives call_center, viewCollect, ivBack, ivShare and viewBuy a
 * debouncing listener that forwards to the activity's onClick. These five clickable views are also
 * held in private fields so unbind can strip their listeners after nulling every activity field.
 * viewBuy is held only here, since the activity has no field for it. The field viewService is
 * bound from the call_center id, so the layout id and the field name differ.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.design.widget.NormalSimpleBanner;
import com.valberio.shop.widget.LoadingView;

public class ProjectDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private ProjectDetailAct target;

  private View callCenterView;

  private View collectView;

  private View backView;

  private View shareView;

  private View buyView;

  /**
   * If any of the thirteen ids is missing from the layout, Utils throws IllegalStateException
   * naming the field. It does the same when a view's class does not match its field. toolbar is
   * bound as a plain View, so only its presence is checked.
   */
  @UiThread
  public ProjectDetailAct_ViewBinding(ProjectDetailAct target, View source) {
    this.target = target;

    target.crvDetail = Utils.findRequiredViewAsType(source, R.id.crvDetail, "field 'crvDetail'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.call_center, "field 'viewService' and method 'onClick'");
    target.viewService = Utils.castView(view, R.id.call_center, "field 'viewService'", TextView.class);
    callCenterView = view;
    // The debouncing listener ignores further debounced clicks until its re-enable callback runs
    // on the main thread, so a double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCollect, "field 'viewCollect' and method 'onClick'");
    target.viewCollect = Utils.castView(view, R.id.viewCollect, "field 'viewCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", NormalSimpleBanner.class);
    target.ctModule = Utils.findRequiredViewAsType(source, R.id.ctModule, "field 'ctModule'", TabLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // viewBuy is bound for clicks only, and its single reference is kept in buyView.
    view = Utils.findRequiredView(source, R.id.viewBuy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls all twelve activity fields first, then removes the five listeners, which capture the
   * activity, and drops their views. Calling it again throws IllegalStateException because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crvDetail = null;
    target.viewService = null;
    target.viewCollect = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.bannerView = null;
    target.ctModule = null;
    target.app_bar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvProjectTitle = null;
    target.loadingView = null;

    callCenterView.setOnClickListener(null);
    callCenterView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
