/*
 * Connects ApplyAfterSaleAct to its inflated layout. The constructor fills each of the thirteen
 * bound fields and registers a click listener on each of four controls, and every listener
 * forwards to the activity's onClick. The four click views are kept in fields so unbind can remove
 * their listeners. unbind clears the target first, nulls every bound field, then detaches and
 * forgets each listener, so neither the activity nor its views stay reachable through this object.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRoundImageView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.PriceTagTextView;

public class ApplyAfterSaleAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what guards against unbinding twice.
   */
  private ApplyAfterSaleAct target;

  private View minusActionView;

  private View plusActionView;

  private View viewBackView;

  private View viewChangeView;

  @UiThread
  public ApplyAfterSaleAct_ViewBinding(final ApplyAfterSaleAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", CustomRoundImageView.class);
    target.sku_name = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'sku_name'", PriceTagTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // viewLine is declared as a plain View, so no type check is needed and findRequiredView is
    // enough.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.editNum = Utils.findRequiredViewAsType(source, R.id.editNum, "field 'editNum'", LinearLayout.class);
    target.iconChange = Utils.findRequiredViewAsType(source, R.id.iconChange, "field 'iconChange'", ImageView.class);
    target.changeTitle = Utils.findRequiredViewAsType(source, R.id.changeTitle, "field 'changeTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.applyNum = Utils.findRequiredViewAsType(source, R.id.applyNum, "field 'applyNum'", TextView.class);
    target.sku_count = Utils.findRequiredViewAsType(source, R.id.sku_count, "field 'sku_count'", EditText.class);
    target.changeDesc = Utils.findRequiredViewAsType(source, R.id.changeDesc, "field 'changeDesc'", TextView.class);
    // The description names the method instead of a field, so a missing minus_action reports that
    // onClick cannot be bound.
    view = Utils.findRequiredView(source, R.id.minus_action, "method 'onClick'");
    minusActionView = view;
    // The debouncing listener shares one enabled flag with all such listeners. It drops further
    // clicks until the re-enable runnable it posts to the view has run, so two very quick taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is passed through so that onClick can switch on its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_action, "method 'onClick'");
    plusActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBack, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewChange, "method 'onClick'");
    viewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sku_img = null;
    target.sku_name = null;
    target.price = null;
    target.number = null;
    target.viewLine = null;
    target.editNum = null;
    target.iconChange = null;
    target.changeTitle = null;
    target.ivMore = null;
    target.applyNum = null;
    target.sku_count = null;
    target.changeDesc = null;

    // The listeners capture the final target, so removing them is what breaks the reference from
    // these views back to the activity.
    minusActionView.setOnClickListener(null);
    minusActionView = null;
    plusActionView.setOnClickListener(null);
    plusActionView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewChangeView.setOnClickListener(null);
    viewChangeView = null;
  }
}
