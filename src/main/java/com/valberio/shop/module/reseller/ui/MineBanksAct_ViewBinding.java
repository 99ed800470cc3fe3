/*
 * Binds MineBanksAct's toolbar, list, action and unbound views, and routes taps on action and
 * unbound to the same onClick, which tells them apart by view id. The binder keeps its own
 * references to the two clickable views so that unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class MineBanksAct_ViewBinding implements Unbinder {
  private MineBanksAct target;

  private View action;

  private View unbound;

  @UiThread
  public MineBanksAct_ViewBinding(final MineBanksAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    action = view;
    // Debouncing drops a quick second tap, which would otherwise toggle edit mode twice and end up
    // back where it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbound, "field 'unbound' and method 'onClick'");
    target.unbound = Utils.castView(view, R.id.unbound, "field 'unbound'", TextView.class);
    unbound = view;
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
    MineBanksAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvData = null;
    target.action = null;
    target.unbound = null;

    // Uses the binder's own references because the activity's fields were set to null just above.
    action.setOnClickListener(null);
    action = null;
    unbound.setOnClickListener(null);
    unbound = null;
  }
}
