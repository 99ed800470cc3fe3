/*
 * Copies the FilterDialogFrag price fields, section titles and tag containers into the fragment's
 * fields, and routes the reset and confirm buttons to its onClick. The button views are kept in
 * this object so unbind can remove their listeners. unbind nulls the fragment fields, then
 * detaches and forgets both buttons. A second unbind throws IllegalStateException.
 */
package com.valberio.shop.module.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;

public class FilterDialogFrag_ViewBinding implements Unbinder {
  private FilterDialogFrag target;

  /**
   * Kept only so unbind can detach the reset button's listener.
   */
  private View resetView;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View confirmView;

  @UiThread
  public FilterDialogFrag_ViewBinding(final FilterDialogFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing or the view has the wrong type, and the quoted text
    // names the field.
    target.mMiniPrice = Utils.findRequiredViewAsType(source, R.id.viewMini, "field 'mMiniPrice'", EditText.class);
    target.mMaxPrice = Utils.findRequiredViewAsType(source, R.id.viewMax, "field 'mMaxPrice'", EditText.class);
    target.mBrandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'mBrandTitle'", TextView.class);
    target.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'mCategoryTitle'", TextView.class);
    target.mBContainer = Utils.findRequiredViewAsType(source, R.id.brand_container, "field 'mBContainer'", FlexboxLayout.class);
    target.mCContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'mCContainer'", FlexboxLayout.class);
    // Looked up without a type check, because only a click listener is attached; the description
    // names the target method for the error text.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same routing as reset; the fragment's onClick tells the two buttons apart by view id.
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
    FilterDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the guard.
    this.target = null;

    target.mMiniPrice = null;
    target.mMaxPrice = null;
    target.mBrandTitle = null;
    target.mCategoryTitle = null;
    target.mBContainer = null;
    target.mCContainer = null;

    // Detaching the listeners stops the buttons from calling back into the fragment after unbind.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
