/*
 * Binds ReportAct's toolbar, period tabs, figure text views and viewMandP container from the
 * inflated layout, and sends clicks on the day, week and month tabs to ReportAct.onClick. Only the
 * three tabs get listeners, so only they have private references kept here for unbind to detach.
 * unbind clears the activity's fields and the listeners, and it may be called only once.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomToolbar;

public class ReportAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ReportAct target;

  /**
   * Each tab reference is the same object as the activity's field. It is kept separately so the
   * listener can still be removed after unbind has nulled the activity field.
   */
  private View viewDay;

  private View viewWeek;

  private View viewMonth;

  /**
   * Runs on the UI thread. Each required lookup throws IllegalStateException, naming the field,
   * when the id is absent from source or the view is not the expected class. The lookups do not
   * follow the field order in ReportAct, which does not matter because each call is independent.
   */
  @UiThread
  public ReportAct_ViewBinding(final ReportAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    // The debouncing listener ignores repeat taps until its re-enable runs on the main thread,
    // then passes the tapped tab to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.saleTotal = Utils.findRequiredViewAsType(source, R.id.saleTotal, "field 'saleTotal'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.totalSales = Utils.findRequiredViewAsType(source, R.id.totalSales, "field 'totalSales'", TextView.class);
    target.totalMember = Utils.findRequiredViewAsType(source, R.id.totalMember, "field 'totalMember'", TextView.class);
    target.totalPartner = Utils.findRequiredViewAsType(source, R.id.totalPartner, "field 'totalPartner'", TextView.class);
    target.todayAddBalance = Utils.findRequiredViewAsType(source, R.id.todayAddBalance, "field 'todayAddBalance'", TextView.class);
    target.todayAddWithdraw = Utils.findRequiredViewAsType(source, R.id.todayAddWithdraw, "field 'todayAddWithdraw'", TextView.class);
    target.totalBalance = Utils.findRequiredViewAsType(source, R.id.totalBalance, "field 'totalBalance'", TextView.class);
    target.totalWithdraw = Utils.findRequiredViewAsType(source, R.id.totalWithdraw, "field 'totalWithdraw'", TextView.class);
    target.memberTotal = Utils.findRequiredViewAsType(source, R.id.memberTotal, "field 'memberTotal'", TextView.class);
    target.partnerTotal = Utils.findRequiredViewAsType(source, R.id.partnerTotal, "field 'partnerTotal'", TextView.class);
    // viewMandP is typed as LinearLayout, so a different container class for this id in the layout
    // makes the cast here throw.
    target.viewMandP = Utils.findRequiredViewAsType(source, R.id.viewMandP, "field 'viewMandP'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAct target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the listener fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.day = null;
    target.week = null;
    target.month = null;
    target.saleTotal = null;
    target.orderNum = null;
    target.totalSales = null;
    target.totalMember = null;
    target.totalPartner = null;
    target.todayAddBalance = null;
    target.todayAddWithdraw = null;
    target.totalBalance = null;
    target.totalWithdraw = null;
    target.memberTotal = null;
    target.partnerTotal = null;
    target.viewMandP = null;

    // The listeners capture the final target, so removing them ends the views' reference to the
    // activity.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
  }
}
