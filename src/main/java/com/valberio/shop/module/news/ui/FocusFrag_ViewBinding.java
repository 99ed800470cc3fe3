/*
 * Binds a FocusFrag's list, store label and more-store icon by id. It attaches debouncing click
 * listeners to the store label and the scan button, and both call the fragment's onClick. unbind
 * nulls the three fields, removes both listeners and throws if the binding was already cleared.
 */
package com.valberio.shop.module.news.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class FocusFrag_ViewBinding implements Unbinder {
  private FocusFrag target;

  private View tvStoreView;

  /**
   * The scan button has a listener but no field on the fragment, so this reference is the only way
   * unbind can reach it.
   */
  private View scanView;

  @UiThread
  public FocusFrag_ViewBinding(final FocusFrag target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvStore, "field 'tvStore' and method 'onClick'");
    target.tvStore = Utils.castView(view, R.id.tvStore, "field 'tvStore'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The more-store icon is only looked up and cast here; it gets no listener.
    target.moreStore = Utils.findRequiredViewAsType(source, R.id.moreStore, "field 'moreStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    scanView = view;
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
    FocusFrag target = this.target;
    // Clearing target right after this check means a repeated call fails here, before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvStore = null;
    target.moreStore = null;

    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
