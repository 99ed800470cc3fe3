/*
 * Runs the order confirmation screen. It supplies the layout, asks the component to inject this
 * activity, styles the status bar and toolbar, then passes the launching intent to the presenter.
 * The presenter reaches the bound views through the View2 getters below. Clicks and successful
 * activity results go straight back to the presenter, so this class holds no order state of its
 * own; every decision about addresses, dates, coupons, coins and submission sits behind those
 * presenter calls.
 */
package com.valberio.shop.module.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.order.contract.OrderConfirmContract;
import com.valberio.shop.module.order.presenter.OrderConfirmPresenter;
import com.valberio.shop.module.spcart.widget.CustomSPCartPriceView;

/**
 * Serves as both the click listener for the annotated views and the View2 contract handed to the
 * presenter. Most work is delegated to the presenter through the shared view fields.
 */
public class OrderConfirmNewAct extends BaseActivity<OrderConfirmPresenter> implements View.OnClickListener,
        OrderConfirmContract.View2 {

    /**
     * Each annotated field is filled by id when the views are bound. It is null before binding and
     * again after unbind, so the presenter must only use the getters while the activity is bound.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * The add-address tip and the address layout both open address selection in onClick.
     */
    @BindView(R.id.add_address_tip)
    TextView mAddAddress;
    @BindView(R.id.address_layout)
    View mAddressLayout;
    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.address_tel)
    TextView mAddressTel;
    @BindView(R.id.address_location)
    TextView mAddressLocation;


    /**
     * The SKU container is exposed through getSkuContainer so the presenter can fill it.
     */
    @BindView(R.id.sku_title)
    TextView mSkuTitle;
    @BindView(R.id.sku_container)
    LinearLayout mSkuContainer;

    /**
     * Tapping the delivery date view asks the presenter to pick a date.
     */
    @BindView(R.id.delivery_date)
    TextView mDeliveryDate;


    @BindView(R.id.remark)
    EditText mRemark;


    @BindView(R.id.coupon_layout)
    ViewGroup mCouponLayout;
    @BindView(R.id.coins_layout)
    ViewGroup mCoinsLayout;
    @BindView(R.id.coupon)
    TextView mCoupon;
    @BindView(R.id.coupon_enable_layout)
    ViewGroup mCouponEnableLayout;
    @BindView(R.id.coupon_none)
    TextView mCouponNone;
    @BindView(R.id.coins)
    TextView mCoins;
    /**
     * The coins switch is exposed through getCoinsSwitch so the presenter can read it or listen to
     * it.
     */
    @BindView(R.id.coins_switch)
    SwitchCompat mCoinsSwitch;


    @BindView(R.id.settlement_layout)
    ViewGroup mSettlementLayout;
    @BindView(R.id.original_price_settlement)
    CustomSPCartPriceView mOriginalPriceSettlement;
    @BindView(R.id.other_discount_settlement)
    CustomSPCartPriceView mOtherDiscountSettlement;
    @BindView(R.id.discount_settlement)
    CustomSPCartPriceView mDiscountSettlement;
    @BindView(R.id.coins_discount_settlement)
    CustomSPCartPriceView mCoinsDiscountSettlement;
    @BindView(R.id.payment_amount_settlement)
    TextView mPaymentAmountSettlement;

    /**
     * The zero tip layout and the zero tip text are bound separately, and each has its own click
     * route to showZeroTip.
     */
    @BindView(R.id.zero_tip_layout)
    ViewGroup mZeroTipLayout;
    @BindView(R.id.zero_tip)
    TextView mZeroTip;
    @BindView(R.id.zero_switch)
    SwitchCompat mZeroSwitch;
    @BindView(R.id.zero_settlement_layout)
    ViewGroup mZeroSettleLayout;
    @BindView(R.id.zero_original_price_settlement)
    CustomSPCartPriceView mZeroOriginalPrice;
    @BindView(R.id.zero_other_discount_settlement)
    CustomSPCartPriceView mZeroOtherDiscount;
    @BindView(R.id.zero_valid_price_settlement)
    CustomSPCartPriceView mZeroValidPrice;
    @BindView(R.id.zero_valid_price_percent)
    CustomSPCartPriceView mZeroValidPercent;


    @BindView(R.id.payment_layout)
    ViewGroup mPaymentLayout;
    @BindView(R.id.payment_title)
    TextView mPaymentTitle;
    @BindView(R.id.payment_price)
    TextView mPaymentPrice;
    @BindView(R.id.payment_price_desc)
    TextView mPaymentPriceDesc;

    /**
     * Tapping the confirm view is the only path in this class to presenter.submitOrder.
     */
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.zero_reduce_price_settlement)
    CustomSPCartPriceView mZeroReducePrice;
    @BindView(R.id.zero_deduction_price_settlement)
    CustomSPCartPriceView mZeroDeductionPrice;
    @BindView(R.id.free_price_settlement)
    CustomSPCartPriceView mFreePriceSettlement;
    @BindView(R.id.viewPersonDisc)
    View viewPersonDisc;
    @BindView(R.id.install_cost)
    CustomSPCartPriceView install_cost;
    @BindView(R.id.transport_cost)
    CustomSPCartPriceView transport_cost;
    @BindView(R.id.accessies_cost)
    CustomSPCartPriceView accessies_cost;
    @BindView(R.id.activity_reduce_price_settlement)
    CustomSPCartPriceView mActivityReducePriceSettlement;
    @BindView(R.id.install_cost_single)
    CustomSPCartPriceView install_cost_single;
    @BindView(R.id.transport_cost_single)
    CustomSPCartPriceView transport_cost_single;
    @BindView(R.id.accessies_cost_single)
    CustomSPCartPriceView accessies_cost_single;

    /**
     * The resource returned here must contain every id bound below, or binding fails at startup.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_order_confirm_new;
    }

    @Override
    protected void inject() {
        // Passes this exact activity type to the component, so the injection method chosen is the
        // one for this screen.
        getComponent().inject(OrderConfirmNewAct.this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applies dark status-bar icons on the primary colour; init() must come last because the
        // chained calls only record settings until then.
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    protected void initData() {
        // The toolbar is set up first so that the presenter finds a ready title bar when it reads
        // the intent.
        setupToolbar(mToolbar, R.string.order_confirm_title);
        // The presenter reads whatever extras started this screen and fills the bound views from
        // them, so the views must already be bound here.
        presenter.handleIntent(getIntent());
    }

    /**
     * One handler serves all seven ids listed in the annotation. Any other id reaching it falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.add_address_tip, R.id.address_layout, R.id.delivery_date, R.id.coupon_enable_layout,
            R.id.zero_tip_layout,R.id.zero_tip,R.id.confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the empty-address tip and the filled address block lead to the same address
            // selection.
            case R.id.add_address_tip:
            case R.id.address_layout:
                presenter.selectAddress();
                break;
            case R.id.delivery_date:
                presenter.selectDeliveryDate();
                break;
            case R.id.coupon_enable_layout:
                presenter.selectCoupon();
                break;
            // The tip layout and the tip text trigger the same call, so a tap on either one shows
            // the zero tip.
            case R.id.zero_tip_layout:
                presenter.showZeroTip();
                break;
            case R.id.zero_tip:
                presenter.showZeroTip();
                break;

            case R.id.confirm:
                presenter.submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is even checked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 13002 is passed to the presenter; results for any other
                // request are ignored.
                case 13002:
                    presenter.handleActivityResult(requestCode, data);
                    break;
            }
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public BaseActivity getPresenter() {
        return activity;
    }

    /**
     * Getters from here down return the bound views as they are, so they return null after unbind.
     */
    @Override
    public TextView getAddAddressTip() {
        return mAddAddress;
    }

    @Override
    public View getAddressLayout() {
        return mAddressLayout;
    }

    @Override
    public TextView getAddressName() {
        return mAddressName;
    }

    @Override
    public TextView getAddressTel() {
        return mAddressTel;
    }

    @Override
    public TextView getAddressLocation() {
        return mAddressLocation;
    }

    @Override
    public TextView getSkuTitle() {
        return mSkuTitle;
    }

    @Override
    public LinearLayout getSkuContainer() {
        return mSkuContainer;
    }

    @Override
    public TextView getDeliveryDate() {
        return mDeliveryDate;
    }

    @Override
    public EditText getRemark() {
        return mRemark;
    }

    @Override
    public SwitchCompat getCoinsSwitch() {
        return mCoinsSwitch;
    }

    @Override
    public CustomSPCartPriceView getOriginalPriceSettlement() {
        return mOriginalPriceSettlement;
    }

    @Override
    public TextView getPaymentAmountSettlement() {
        return mPaymentAmountSettlement;
    }

    @Override
    public ViewGroup getZeroTipLayout() {
        return mZeroTipLayout;
    }

    @Override
    public TextView getZeroTip() {
        return mZeroTip;
    }

    @Override
    public SwitchCompat getZeroSwitch() {
        return mZeroSwitch;
    }

    @Override
    public TextView getPaymentPrice() {
        return mPaymentPrice;
    }

    /**
     * These two fields are declared after the getters, but are still filled in the same binding
     * pass as the rest.
     */
    @BindView(R.id.deductionView)
    LinearLayout deductionView;

    @Override
    public LinearLayout getDeductionView() {
        return deductionView;
    }

    @BindView(R.id.llAllAmount)
    LinearLayout llAllAmount;
    @Override
    public LinearLayout getLlAllAmount() {
        return llAllAmount;
    }
}
