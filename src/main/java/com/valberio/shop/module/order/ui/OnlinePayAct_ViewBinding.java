/*
 * Assigns the eighteen view fields of OnlinePayAct from the activity's layout and attaches a
 * debouncing click listener on R.id.pay_action that calls onClick. Unbind nulls every one of those
 * fields and detaches the listener. The pay button is not stored on the activity; it is kept only
 * in payActionButton here, so that unbind can reach it.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class OnlinePayAct_ViewBinding implements Unbinder {
  private OnlinePayAct target;

  /**
   * Held only for unbind, since the activity has no field for the pay button.
   */
  private View payActionButton;

  @UiThread
  public OnlinePayAct_ViewBinding(OnlinePayAct target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws with a message
    // naming the field, so the layout and these ids must change together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fields declared as plain View skip the type cast, so any view type satisfies them.
    target.mViewTimeLayout = Utils.findRequiredView(source, R.id.viewTime, "field 'mViewTimeLayout'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mPaymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'mPaymentPrice'", TextView.class);
    target.mWalletSwitch = Utils.findRequiredViewAsType(source, R.id.wallet_switch, "field 'mWalletSwitch'", SwitchCompat.class);
    target.mVoucherSwitch = Utils.findRequiredViewAsType(source, R.id.voucher_switch, "field 'mVoucherSwitch'", SwitchCompat.class);
    target.mVouchTips = Utils.findRequiredViewAsType(source, R.id.vouch_tips, "field 'mVouchTips'", TextView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.ivWallet, "field 'ivWallet'", ImageView.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'rbWx'", RadioButton.class);
    target.rbPos = Utils.findRequiredViewAsType(source, R.id.radio_pos, "field 'rbPos'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.radio_pay_another, "field 'rbOther'", RadioButton.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.llBalance = Utils.findRequiredView(source, R.id.llBalance, "field 'llBalance'");
    target.tvWechat = Utils.findRequiredView(source, R.id.tvWechat, "field 'tvWechat'");
    target.tvPost = Utils.findRequiredView(source, R.id.tvPost, "field 'tvPost'");
    view = Utils.findRequiredView(source, R.id.pay_action, "method 'onClick'");
    payActionButton = view;
    // Repeated taps in quick succession are collapsed into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws rather than clearing twice.
    this.target = null;

    // Dropping every field lets the views be collected even if the activity object lingers.
    target.mToolbar = null;
    target.mViewTimeLayout = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.mRadioGroup = null;
    target.mPaymentPrice = null;
    target.mWalletSwitch = null;
    target.mVoucherSwitch = null;
    target.mVouchTips = null;
    target.ivWallet = null;
    target.rbWx = null;
    target.rbPos = null;
    target.rbOther = null;
    target.tvOther = null;
    target.llBalance = null;
    target.tvWechat = null;
    target.tvPost = null;

    // Detaching the listener means taps after unbind no longer call onClick on this activity.
    payActionButton.setOnClickListener(null);
    payActionButton = null;
  }
}
