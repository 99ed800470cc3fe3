/*
 * Generated view binding for SkuChooseDialogFrag. The constructor assigns twelve required views
 * into the fragment's fields. It then attaches debouncing click listeners to the cancel, minus,
 * plus and confirm views, and each listener calls the fragment's onClick. The four clickable views
 * are also kept in fields so that unbind can detach their listeners. unbind must run at most once
 * and leaves both the fragment's fields and the binding's own view fields null.
 */
package com.valberio.shop.module.sku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.spcart.widget.CustomSPCartPriceView;

public class SkuChooseDialogFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the binding as already cleared.
   */
  private SkuChooseDialogFrag target;

  /**
   * These four fields exist only so unbind can reach the same views again and remove their
   * listeners.
   */
  private View cancelView;

  private View confirmView;

  private View minusActionView;

  private View plusActionView;

  @UiThread
  public SkuChooseDialogFrag_ViewBinding(final SkuChooseDialogFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type. A mismatched
    // layout therefore fails when the dialog is built, not later when the presenter touches the
    // view.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", ViewGroup.class);
    target.mSkuImg = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'mSkuImg'", ImageView.class);
    target.mSkuPrice = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'mSkuPrice'", TextView.class);
    target.mSkuInventory = Utils.findRequiredViewAsType(source, R.id.sku_inventory, "field 'mSkuInventory'", TextView.class);
    target.mSkuCount = Utils.findRequiredViewAsType(source, R.id.sku_count, "field 'mSkuCount'", EditText.class);
    target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.spec_container, "field 'mSpecContainer'", LinearLayout.class);
    target.mVasContainer = Utils.findRequiredViewAsType(source, R.id.vas_container, "field 'mVasContainer'", LinearLayout.class);
    target.mCollocationContainer = Utils.findRequiredViewAsType(source, R.id.collocation_container, "field 'mCollocationContainer'", LinearLayout.class);
    target.install_switch = Utils.findRequiredViewAsType(source, R.id.install_switch, "field 'install_switch'", SwitchCompat.class);
    target.install_cost = Utils.findRequiredViewAsType(source, R.id.install_cost, "field 'install_cost'", CustomSPCartPriceView.class);
    target.transport_cost = Utils.findRequiredViewAsType(source, R.id.transport_cost, "field 'transport_cost'", CustomSPCartPriceView.class);
    target.accessies_cost = Utils.findRequiredViewAsType(source, R.id.accessies_cost, "field 'accessies_cost'", CustomSPCartPriceView.class);
    // findRequiredView only checks that the id exists. The quoted method name appears in the error
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread. A
    // second tap in the same moment is therefore dropped before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Minus and plus are bound in the same way as cancel. Which of them was pressed is decided
    // later from v.getId() in the fragment.
    view = Utils.findRequiredView(source, R.id.minus_action, "method 'onClick'");
    minusActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_action, "method 'onClick'");
    plusActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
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
    SkuChooseDialogFrag target = this.target;
    // A second call throws instead of silently passing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog's views be collected even while the fragment object stays
    // alive.
    target.mRootView = null;
    target.mSkuImg = null;
    target.mSkuPrice = null;
    target.mSkuInventory = null;
    target.mSkuCount = null;
    target.mSpecContainer = null;
    target.mVasContainer = null;
    target.mCollocationContainer = null;
    target.install_switch = null;
    target.install_cost = null;
    target.transport_cost = null;
    target.accessies_cost = null;

    // Each listener is removed before its field is dropped, so the views no longer hold listeners
    // that reference the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    minusActionView.setOnClickListener(null);
    minusActionView = null;
    plusActionView.setOnClickListener(null);
    plusActionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
