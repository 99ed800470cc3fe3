/*
 * Binds ProductDialog's count label, cancel icon and product list from the given source. It also
 * forwards cancel-icon taps to the dialog's onClick and undoes all of this on unbind.
 */
package com.valberio.shop.module.cart.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ProductDialog_ViewBinding implements Unbinder {
  private ProductDialog target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View cancelView;

  @UiThread
  public ProductDialog_ViewBinding(final ProductDialog target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // Fetched as a plain View first, so the field and the click wiring share it.
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    // Debounced, so rapid repeat taps on cancel do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Throws if rvDiaProd is missing or is not a RecyclerView.
    target.rvDiaProd = Utils.findRequiredViewAsType(source, R.id.rvDiaProd, "field 'rvDiaProd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind throw.
    this.target = null;

    target.tvNum = null;
    target.ivCancel = null;
    target.rvDiaProd = null;

    // Detaches the listener so taps after unbind cannot reach the cleared dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
