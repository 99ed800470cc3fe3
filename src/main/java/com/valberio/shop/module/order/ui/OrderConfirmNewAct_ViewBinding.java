/*
 * Connects the order confirmation activity to its layout. The constructor finds each required view
 * in the given root by id, checks its type and stores it in the matching field of the activity.
 * Seven clickable views also get a debouncing listener that forwards to the activity's onClick,
 * and those views are kept here. unbind clears every activity field and detaches those listeners,
 * then marks itself cleared by nulling target. The constructor runs once per binding and unbind
 * may run at most once after it.
 */
package com.valberio.shop.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.spcart.widget.CustomSPCartPriceView;

public class OrderConfirmNewAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, and that null is what makes a second
   * unbind call fail.
   */
  private OrderConfirmNewAct target;

  /**
   * The seven view fields below each hold one clickable view only so that unbind can remove its
   * listener later; none of them is read anywhere else.
   */
  private View addAddressTipView;

  private View addressLayoutView;

  private View deliveryDateView;

  private View couponEnableLayoutView;

  private View zeroTipLayoutView;

  private View zeroTipView;

  private View confirmView;

  /**
   * Throws as soon as any listed id is missing from the source or has the wrong type, so the
   * layout has to match every field in the activity.
   */
  @UiThread
  public OrderConfirmNewAct_ViewBinding(final OrderConfirmNewAct target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    // Finds and type-checks in one call. The quoted text names the field in the error raised if
    // the id is missing or the type does not match.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Finding and casting are split here because the same view is stored in a field and also given
    // a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.add_address_tip, "field 'mAddAddress' and method 'onClick'");
    target.mAddAddress = Utils.castView(view, R.id.add_address_tip, "field 'mAddAddress'", TextView.class);
    addAddressTipView = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being dispatched, then forwards the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout' and method 'onClick'");
    // The address layout field is typed as a plain View, so it is stored without a cast.
    target.mAddressLayout = view;
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressTel = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'mAddressTel'", TextView.class);
    target.mAddressLocation = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'mAddressLocation'", TextView.class);
    target.mSkuTitle = Utils.findRequiredViewAsType(source, R.id.sku_title, "field 'mSkuTitle'", TextView.class);
    target.mSkuContainer = Utils.findRequiredViewAsType(source, R.id.sku_container, "field 'mSkuContainer'", LinearLayout.class);
    // The delivery date is wired the same way: stored as a TextView and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'mDeliveryDate' and method 'onClick'");
    target.mDeliveryDate = Utils.castView(view, R.id.delivery_date, "field 'mDeliveryDate'", TextView.class);
    deliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", ViewGroup.class);
    target.mCoinsLayout = Utils.findRequiredViewAsType(source, R.id.coins_layout, "field 'mCoinsLayout'", ViewGroup.class);
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCoupon'", TextView.class);
    // Cast to ViewGroup to match the field type; its clicks map to coupon selection in the
    // activity.
    view = Utils.findRequiredView(source, R.id.coupon_enable_layout, "field 'mCouponEnableLayout' and method 'onClick'");
    target.mCouponEnableLayout = Utils.castView(view, R.id.coupon_enable_layout, "field 'mCouponEnableLayout'", ViewGroup.class);
    couponEnableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCouponNone = Utils.findRequiredViewAsType(source, R.id.coupon_none, "field 'mCouponNone'", TextView.class);
    target.mCoins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'mCoins'", TextView.class);
    target.mCoinsSwitch = Utils.findRequiredViewAsType(source, R.id.coins_switch, "field 'mCoinsSwitch'", SwitchCompat.class);
    target.mSettlementLayout = Utils.findRequiredViewAsType(source, R.id.settlement_layout, "field 'mSettlementLayout'", ViewGroup.class);
    target.mOriginalPriceSettlement = Utils.findRequiredViewAsType(source, R.id.original_price_settlement, "field 'mOriginalPriceSettlement'", CustomSPCartPriceView.class);
    target.mOtherDiscountSettlement = Utils.findRequiredViewAsType(source, R.id.other_discount_settlement, "field 'mOtherDiscountSettlement'", CustomSPCartPriceView.class);
    target.mDiscountSettlement = Utils.findRequiredViewAsType(source, R.id.discount_settlement, "field 'mDiscountSettlement'", CustomSPCartPriceView.class);
    target.mCoinsDiscountSettlement = Utils.findRequiredViewAsType(source, R.id.coins_discount_settlement, "field 'mCoinsDiscountSettlement'", CustomSPCartPriceView.class);
    target.mPaymentAmountSettlement = Utils.findRequiredViewAsType(source, R.id.payment_amount_settlement, "field 'mPaymentAmountSettlement'", TextView.class);
    // The zero tip layout and the zero tip text below get separate listeners, so each one forwards
    // its own id.
    view = Utils.findRequiredView(source, R.id.zero_tip_layout, "field 'mZeroTipLayout' and method 'onClick'");
    target.mZeroTipLayout = Utils.castView(view, R.id.zero_tip_layout, "field 'mZeroTipLayout'", ViewGroup.class);
    zeroTipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_tip, "field 'mZeroTip' and method 'onClick'");
    target.mZeroTip = Utils.castView(view, R.id.zero_tip, "field 'mZeroTip'", TextView.class);
    zeroTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mZeroSwitch = Utils.findRequiredViewAsType(source, R.id.zero_switch, "field 'mZeroSwitch'", SwitchCompat.class);
    target.mZeroSettleLayout = Utils.findRequiredViewAsType(source, R.id.zero_settlement_layout, "field 'mZeroSettleLayout'", ViewGroup.class);
    target.mZeroOriginalPrice = Utils.findRequiredViewAsType(source, R.id.zero_original_price_settlement, "field 'mZeroOriginalPrice'", CustomSPCartPriceView.class);
    target.mZeroOtherDiscount = Utils.findRequiredViewAsType(source, R.id.zero_other_discount_settlement, "field 'mZeroOtherDiscount'", CustomSPCartPriceView.class);
    target.mZeroValidPrice = Utils.findRequiredViewAsType(source, R.id.zero_valid_price_settlement, "field 'mZeroValidPrice'", CustomSPCartPriceView.class);
    target.mZeroValidPercent = Utils.findRequiredViewAsType(source, R.id.zero_valid_price_percent, "field 'mZeroValidPercent'", CustomSPCartPriceView.class);
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'mPaymentLayout'", ViewGroup.class);
    target.mPaymentTitle = Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'mPaymentTitle'", TextView.class);
    target.mPaymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'mPaymentPrice'", TextView.class);
    target.mPaymentPriceDesc = Utils.findRequiredViewAsType(source, R.id.payment_price_desc, "field 'mPaymentPriceDesc'", TextView.class);
    // The confirm view is the last clickable one; its id sends onClick to order submission.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only stored in fields; none of them gets a listener.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mZeroReducePrice = Utils.findRequiredViewAsType(source, R.id.zero_reduce_price_settlement, "field 'mZeroReducePrice'", CustomSPCartPriceView.class);
    target.mZeroDeductionPrice = Utils.findRequiredViewAsType(source, R.id.zero_deduction_price_settlement, "field 'mZeroDeductionPrice'", CustomSPCartPriceView.class);
    target.mFreePriceSettlement = Utils.findRequiredViewAsType(source, R.id.free_price_settlement, "field 'mFreePriceSettlement'", CustomSPCartPriceView.class);
    // This view is looked up without a type, since its field is a plain View.
    target.viewPersonDisc = Utils.findRequiredView(source, R.id.viewPersonDisc, "field 'viewPersonDisc'");
    target.install_cost = Utils.findRequiredViewAsType(source, R.id.install_cost, "field 'install_cost'", CustomSPCartPriceView.class);
    target.transport_cost = Utils.findRequiredViewAsType(source, R.id.transport_cost, "field 'transport_cost'", CustomSPCartPriceView.class);
    target.accessies_cost = Utils.findRequiredViewAsType(source, R.id.accessies_cost, "field 'accessies_cost'", CustomSPCartPriceView.class);
    target.mActivityReducePriceSettlement = Utils.findRequiredViewAsType(source, R.id.activity_reduce_price_settlement, "field 'mActivityReducePriceSettlement'", CustomSPCartPriceView.class);
    target.install_cost_single = Utils.findRequiredViewAsType(source, R.id.install_cost_single, "field 'install_cost_single'", CustomSPCartPriceView.class);
    target.transport_cost_single = Utils.findRequiredViewAsType(source, R.id.transport_cost_single, "field 'transport_cost_single'", CustomSPCartPriceView.class);
    target.accessies_cost_single = Utils.findRequiredViewAsType(source, R.id.accessies_cost_single, "field 'accessies_cost_single'", CustomSPCartPriceView.class);
    // The last two fields are filled in the same pass as the rest, even though the activity
    // declares them after its getters.
    target.deductionView = Utils.findRequiredViewAsType(source, R.id.deductionView, "field 'deductionView'", LinearLayout.class);
    target.llAllAmount = Utils.findRequiredViewAsType(source, R.id.llAllAmount, "field 'llAllAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is cleared, so the fields below can still
    // be reset while a repeat call hits the null check and throws.
    OrderConfirmNewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field in the activity is set back to null so the activity no longer holds
    // references to these views.
    target.mToolbar = null;
    target.mAddAddress = null;
    target.mAddressLayout = null;
    target.mAddressName = null;
    target.mAddressTel = null;
    target.mAddressLocation = null;
    target.mSkuTitle = null;
    target.mSkuContainer = null;
    target.mDeliveryDate = null;
    target.mRemark = null;
    target.mCouponLayout = null;
    target.mCoinsLayout = null;
    target.mCoupon = null;
    target.mCouponEnableLayout = null;
    target.mCouponNone = null;
    target.mCoins = null;
    target.mCoinsSwitch = null;
    target.mSettlementLayout = null;
    target.mOriginalPriceSettlement = null;
    target.mOtherDiscountSettlement = null;
    target.mDiscountSettlement = null;
    target.mCoinsDiscountSettlement = null;
    target.mPaymentAmountSettlement = null;
    target.mZeroTipLayout = null;
    target.mZeroTip = null;
    target.mZeroSwitch = null;
    target.mZeroSettleLayout = null;
    target.mZeroOriginalPrice = null;
    target.mZeroOtherDiscount = null;
    target.mZeroValidPrice = null;
    target.mZeroValidPercent = null;
    target.mPaymentLayout = null;
    target.mPaymentTitle = null;
    target.mPaymentPrice = null;
    target.mPaymentPriceDesc = null;
    target.mConfirm = null;
    target.mRadioGroup = null;
    target.mZeroReducePrice = null;
    target.mZeroDeductionPrice = null;
    target.mFreePriceSettlement = null;
    target.viewPersonDisc = null;
    target.install_cost = null;
    target.transport_cost = null;
    target.accessies_cost = null;
    target.mActivityReducePriceSettlement = null;
    target.install_cost_single = null;
    target.transport_cost_single = null;
    target.accessies_cost_single = null;
    target.deductionView = null;
    target.llAllAmount = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // activity reachable, and nulling the fields here drops this object's own references.
    addAddressTipView.setOnClickListener(null);
    addAddressTipView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    couponEnableLayoutView.setOnClickListener(null);
    couponEnableLayoutView = null;
    zeroTipLayoutView.setOnClickListener(null);
    zeroTipLayoutView = null;
    zeroTipView.setOnClickListener(null);
    zeroTipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
