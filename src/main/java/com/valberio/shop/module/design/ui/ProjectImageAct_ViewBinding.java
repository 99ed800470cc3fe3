/*
 * Assigns ProjectImageAct's six view fields from the views with matching ids under a root view,
 * and routes back-icon clicks to the activity's onClick. unbind reverses every assignment and
 * detaches the listener. The constructor must run before any of the fields are used, and unbind
 * can succeed only once.
 */
package com.valberio.shop.module.design.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.design.widget.ProjectImageBanner;
import com.valberio.shop.widget.CustomTabLayout;

public class ProjectImageAct_ViewBinding implements Unbinder {
  private ProjectImageAct target;

  private View ivBackView;

  @UiThread
  public ProjectImageAct_ViewBinding(final ProjectImageAct target, View source) {
    this.target = target;

    View view;
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ProjectImageBanner.class);
    target.ctModule = Utils.findRequiredViewAsType(source, R.id.ctModule, "field 'ctModule'", CustomTabLayout.class);
    target.tvModuleDesc = Utils.findRequiredViewAsType(source, R.id.tvModuleDesc, "field 'tvModuleDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Keeps its own reference to the back view so unbind can detach the listener after
    // target.ivBack has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectImageAct target = this.target;
    // The first call clears target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.bannerView = null;
    target.ctModule = null;
    target.tvModuleDesc = null;
    target.ivBack = null;
    target.toolbar = null;

    // Removing the listener cuts the path from the view back to the activity through the target
    // captured by the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
