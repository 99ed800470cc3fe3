/*
 * Connects ProductReplaceAct to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and gives every clickable one a ButterKnife
 * DebouncingOnClickListener that forwards to the activity's onClick. The clickable views are also
 * kept in private fields here, including viewPrice, viewFilter and tvConfirm, which the activity
 * has no field for. Keeping them lets unbind later detach their listeners and drop every
 * reference. Construction needs the layout to exist already, and unbind may run only once.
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
import com.valberio.shop.widget.CustomRecyclerView;

public class ProductReplaceAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ProductReplaceAct target;

  private View viewAllView;

  private View viewProductView;

  private View viewCollectView;

  private View ivBackView;

  private View viewPriceView;

  private View viewFilterView;

  private View tvConfirmView;

  /**
   * Utils throws IllegalStateException naming the field when any of the seventeen ids is missing
   * from the layout, or when the view found is not of the expected class. The activity's fields
   * are therefore either all set or construction fails.
   */
  @UiThread
  public ProductReplaceAct_ViewBinding(ProductReplaceAct target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewAll, "field 'viewAll' and method 'onClick'");
    target.viewAll = Utils.castView(view, R.id.viewAll, "field 'viewAll'", TextView.class);
    viewAllView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its re-enable callback runs
    // on the main thread, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewProduct, "field 'viewProduct' and method 'onClick'");
    target.viewProduct = view;
    viewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tvProductCode, "field 'tvProductCode'", TextView.class);
    target.viewProductCode = Utils.findRequiredView(source, R.id.viewProductCode, "field 'viewProductCode'");
    view = Utils.findRequiredView(source, R.id.viewCollect, "field 'viewCollect' and method 'onClick'");
    target.viewCollect = view;
    viewCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCollectCode = Utils.findRequiredViewAsType(source, R.id.tvCollectCode, "field 'tvCollectCode'", TextView.class);
    target.viewCollectCode = Utils.findRequiredView(source, R.id.viewCollectCode, "field 'viewCollectCode'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filter = Utils.findRequiredView(source, R.id.filter, "field 'filter'");
    // viewPrice, viewFilter and tvConfirm are bound for clicks only, so their references live
    // solely in this class's private fields.
    view = Utils.findRequiredView(source, R.id.viewPrice, "method 'onClick'");
    viewPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFilter, "method 'onClick'");
    viewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fourteen activity fields first. It then removes the seven stored listeners so the
   * views no longer hold the anonymous classes that capture the activity. A second call throws
   * IllegalStateException because target was nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductReplaceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.viewAll = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.viewProduct = null;
    target.tvProductCode = null;
    target.viewProductCode = null;
    target.viewCollect = null;
    target.tvCollectCode = null;
    target.viewCollectCode = null;
    target.ivBack = null;
    target.filter = null;

    viewAllView.setOnClickListener(null);
    viewAllView = null;
    viewProductView.setOnClickListener(null);
    viewProductView = null;
    viewCollectView.setOnClickListener(null);
    viewCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewPriceView.setOnClickListener(null);
    viewPriceView = null;
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
