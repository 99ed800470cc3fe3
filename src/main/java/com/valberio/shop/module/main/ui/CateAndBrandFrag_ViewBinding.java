/*
 * Binds the fragment's radio group and search button to the views of an inflated layout, and later
 * releases them. The constructor fills mRadioGroup and routes search clicks to onClick. unbind
 * nulls the field and removes the listener.
 */
package com.valberio.shop.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class CateAndBrandFrag_ViewBinding implements Unbinder {
  private CateAndBrandFrag target;

  private View searchView;

  @UiThread
  public CateAndBrandFrag_ViewBinding(final CateAndBrandFrag target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // The search view is only a click target with no field in the fragment, so it is kept here so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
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
    CateAndBrandFrag target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
