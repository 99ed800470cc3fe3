/*
 * Connects the views of an after-sale application detail screen to fields of ApplyDetailAct and
 * later disconnects them. The constructor finds each view by resource id inside the given root
 * view and assigns it to the matching field on the activity, so the root must already hold every
 * id. unbind then nulls those same fields and forgets the activity. The pair is one-time: the
 * constructor runs first, and unbind may run at most once afterward.
 */
package com.valberio.shop.module.aftersale.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.widget.CustomLineView;
import com.valberio.shop.widget.CustomRoundImageView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.LoadingView;
import com.valberio.shop.widget.PriceTagTextView;

public class ApplyDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays non-null from construction until unbind, and its
   * null value is how unbind detects a repeated call.
   */
  private ApplyDetailAct target;

  @UiThread
  public ApplyDetailAct_ViewBinding(ApplyDetailAct target, View source) {
    this.target = target;

    // Every lookup uses ButterKnife's required variants, so a missing id raises
    // IllegalStateException naming the field from the quoted description. The AsType form also
    // fails that way when the view is not of the stated class, while plain findRequiredView
    // accepts any View.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // Progress steps use numbered ids mapped to named fields: two is review, three is check, four
    // is refund and five is finish. Each step binds a left connector, an icon and a text, and all
    // but finish also bind a right connector.
    target.reviewLeft = Utils.findRequiredView(source, R.id.twoLeft, "field 'reviewLeft'");
    target.reviewIcon = Utils.findRequiredViewAsType(source, R.id.twoIcon, "field 'reviewIcon'", ImageView.class);
    target.reviewRight = Utils.findRequiredView(source, R.id.twoRight, "field 'reviewRight'");
    target.finishLeft = Utils.findRequiredView(source, R.id.fiveLeft, "field 'finishLeft'");
    target.finishIcon = Utils.findRequiredViewAsType(source, R.id.fiveIcon, "field 'finishIcon'", ImageView.class);
    target.checkLeft = Utils.findRequiredView(source, R.id.threeLeft, "field 'checkLeft'");
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.threeIcon, "field 'checkIcon'", ImageView.class);
    target.checkRight = Utils.findRequiredView(source, R.id.threeRight, "field 'checkRight'");
    target.refundLeft = Utils.findRequiredView(source, R.id.fourLeft, "field 'refundLeft'");
    target.refundIcon = Utils.findRequiredViewAsType(source, R.id.fourIcon, "field 'refundIcon'", ImageView.class);
    target.refundRight = Utils.findRequiredView(source, R.id.fourRight, "field 'refundRight'");
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.twoText, "field 'reviewText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.threeText, "field 'checkText'", TextView.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'refundText'", TextView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.fiveText, "field 'finishText'", TextView.class);
    target.statusInfo = Utils.findRequiredViewAsType(source, R.id.statusInfo, "field 'statusInfo'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", LinearLayout.class);
    target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", CustomRoundImageView.class);
    target.sku_name = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'sku_name'", PriceTagTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.applyNum = Utils.findRequiredViewAsType(source, R.id.applyNum, "field 'applyNum'", TextView.class);
    // The six detail rows are CustomLineView instances, each showing a title and a value.
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", CustomLineView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", CustomLineView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", CustomLineView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", CustomLineView.class);
    target.linkmanView = Utils.findRequiredViewAsType(source, R.id.linkmanView, "field 'linkmanView'", CustomLineView.class);
    target.linkphoneView = Utils.findRequiredViewAsType(source, R.id.linkphoneView, "field 'linkphoneView'", CustomLineView.class);
    // The field is named action but its id is actionView, and the id is what the layout must
    // contain.
    target.action = Utils.findRequiredViewAsType(source, R.id.actionView, "field 'action'", TextView.class);
    target.twoView = Utils.findRequiredViewAsType(source, R.id.twoView, "field 'twoView'", LinearLayout.class);
    target.threeView = Utils.findRequiredViewAsType(source, R.id.threeView, "field 'threeView'", LinearLayout.class);
    target.fourView = Utils.findRequiredViewAsType(source, R.id.fourView, "field 'fourView'", LinearLayout.class);
    target.fiveView = Utils.findRequiredViewAsType(source, R.id.fiveView, "field 'fiveView'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.viewBottom, "field 'viewBottom'", RelativeLayout.class);
    target.viewInfo = Utils.findRequiredView(source, R.id.viewInfo, "field 'viewInfo'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the guard and the clearing share one reference, so a second call
    // finds null and throws.
    ApplyDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is forgotten before its fields are nulled, so this binding no longer holds it
    // once unbind returns.
    this.target = null;

    // Each field set in the constructor is reset here, and the activity reads them as null from
    // now on.
    target.toolbar = null;
    target.state = null;
    target.reviewLeft = null;
    target.reviewIcon = null;
    target.reviewRight = null;
    target.finishLeft = null;
    target.finishIcon = null;
    target.checkLeft = null;
    target.checkIcon = null;
    target.checkRight = null;
    target.refundLeft = null;
    target.refundIcon = null;
    target.refundRight = null;
    target.reviewText = null;
    target.checkText = null;
    target.refundText = null;
    target.finishText = null;
    target.statusInfo = null;
    target.bill = null;
    target.sku_img = null;
    target.sku_name = null;
    target.price = null;
    target.number = null;
    target.applyNum = null;
    target.numberView = null;
    target.timeView = null;
    target.typeView = null;
    target.addressView = null;
    target.linkmanView = null;
    target.linkphoneView = null;
    target.action = null;
    target.twoView = null;
    target.threeView = null;
    target.fourView = null;
    target.fiveView = null;
    target.viewBottom = null;
    target.viewInfo = null;
    target.loading = null;
  }
}
