/*
 * Drives an order confirmation screen. It sends the advance-order or outright-purchase request for
 * verification, turns the returned CartVerifyBean into a flat list of typed rows for a single
 * CartAdapter2, and keeps the payable total in the price label current as coins, coupons and
 * payment types change. initView must run first, since it wires the view's widgets, dialogs and
 * request beans that the other methods read; load then picks which request to verify. The bind
 * methods rebuild the shared items list from cartVerify, and taps from the rows come back through
 * onClick. submitOrder gathers the chosen address, payment type, coupons and the flattened
 * orderProducts into one CreateOrderBean, and handleOrderResult picks the next screen by payment
 * type.
 */
package com.valberio.shop.module.cart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.app.AppPaths;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.CartVerifyBean;
import com.valberio.shop.model.entity.CartVerifyStoreBean;
import com.valberio.shop.model.entity.CouponTitleBean;
import com.valberio.shop.model.entity.CouponVerifyItemBean;
import com.valberio.shop.model.entity.CreateOrderBean;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.OrderProductBean;
import com.valberio.shop.model.entity.OrderResultBean;
import com.valberio.shop.model.entity.OutRightPurchaseReqBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.VerifyAmountBean;
import com.valberio.shop.model.entity.VerifyDeliveryBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.bus.ServiceItemBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.cart.adapter.CartAdapter2;
import com.valberio.shop.module.cart.callback.CheckedChangeListener;
import com.valberio.shop.module.cart.ui.DispatchingAct;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.cart.ui.OrderResultAct;
import com.valberio.shop.module.cart.view.OrderConfirmContract;
import com.valberio.shop.module.cart.widget.CouponDialog;
import com.valberio.shop.module.cart.widget.DiscountLimitDialog;
import com.valberio.shop.module.cart.widget.InputCodeDialog;
import com.valberio.shop.module.cart.widget.PaymentDialog;
import com.valberio.shop.module.cart.widget.ProductDialog;
import com.valberio.shop.module.cart.widget.RuleDialog;
import com.valberio.shop.module.main.widget.NormalMoreRecycler;
import com.valberio.shop.module.mine.ui.AddressListAct;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.utils.DateUtils;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.ErrorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Listens for taps on the submit view and the adapter's rows through onClick, and for the coin
 * checkbox through onCheckedChanged.
 */
public class CheckoutPresenter extends BasePresenter<OrderConfirmContract.OrderConfirmContractView>
    implements View.OnClickListener, OrderConfirmContract.OrderConfirmContractPresenter, CheckedChangeListener {

  /**
   * Parsed from the stored user info in initView. When non-null, bindVerifyData shows the coin
   * discount block and submitOrder sends the user's own distributor and invitation codes instead
   * of the typed code.
   */
  private UserBean user;
  private RuleDialog ruleDialog;
  private InputCodeDialog inputCodeDialog;
  /**
   * Latest verify response. It stays null until the first verify succeeds, and onClick ignores the
   * payment and store-detail taps until then.
   */
  private CartVerifyBean cartVerify;
  private NormalMoreRecycler recycler;
  private CartAdapter2 productAdapter;
  private View submitView, loadingView;
  private TextView priceText;
  private ApiService model;
  /**
   * Address passed in through setAddress. When set, it wins over the address in cartVerify in the
   * bind methods that add an address row, and in submitOrder.
   */
  private AddressBean address;
  private ErrorView errorView;
  private CouponTitleBean couponTitle;
  private CouponDialog couponDialog;
  private String payTypeText = "";
  private PaymentDialog paymentDialog;
  /**
   * Copies of the stores that the payment dialog edits. buildPayTypes rebuilds it, and
   * updatePayType reads it by index, so its order must match cartVerify.getProduct().
   */
  private List<CartVerifyStoreBean> storePayTypes;
  private DiscountLimitDialog discountLimitDialog;
  /**
   * Taken from the view in initView. Whichever of this and outRightOrder is non-null decides the
   * verify call, with this one checked first. The invitation code dialog writes its code into that
   * request.
   */
  private AdvanceOrderReqBean advanceOrder;
  private OutRightPurchaseReqBean outRightOrder;
  private Context context;
  private Activity activity;
  /**
   * Products of all stores flattened into one list. buildOrderProducts rebuilds it, and
   * submitOrder sends it as the sku list.
   */
  private List<OrderProductBean> orderProducts = new ArrayList<>();
  /**
   * Delivery option passed in through setDelivery. When null, each bind method creates a default
   * with the localized name and expected date, and submitOrder reads its expected time value.
   */
  private VerifyDeliveryBean delivery;
  /**
   * Entries for the coupon dialog, built by buildCouponList as counts followed by coupons.
   */
  private List<Object> couponItems = new ArrayList<>();
  private ProductDialog productDialog;

  /**
   * Both discounts are subtracted from the displayed price each time it is drawn.
   */
  private Long coinDiscount = 0L;
  /**
   * Set from the first selected coupon's preferential money when the coupon dialog closes, or 0
   * when none is selected. Only that first coupon's amount is deducted.
   */
  private Long couponDiscount = 0L;
  /**
   * Replaced with the coupon dialog's selection on each dismiss. Its ids become the coupon id list
   * in submitOrder.
   */
  private List<CouponVerifyItemBean> selectedCoupons = new ArrayList<>();
  /**
   * Row list handed to the adapter. The bind methods clear and refill it, so its order is the
   * order the screen shows.
   */
  private List<Object> items = new ArrayList<>();

  /**
   * Coin checkbox state from onCheckedChanged. It decides coinDiscount and the coin flag sent with
   * the order.
   */
  private boolean useCoin;
  /**
   * Read from view.getMode(). In loadOutRightCart, 0 selects the full verify layout and any
   * other value only appends the products.
   */
  private Integer mode;

  public CheckoutPresenter(ApiService model) {
    this.model = model;
  }

  /**
   * Verifies advanceOrder and rebuilds the full layout from the result. The loading view is shown
   * before the request and hidden only when data arrives in onNext.
   */
  public void loadCart() {
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }

    addDisposable(
        model.verifyAdvanceOrder(advanceOrder).compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ErrorSubscriber<CartVerifyBean>(view, true) {
              @Override
              public void onNext(CartVerifyBean data) {
                handleVerify(data);
              }

              private void handleVerify(CartVerifyBean data) {
                if (loadingView != null) {
                  loadingView.setVisibility(View.GONE);
                }

                cartVerify = data;
                bindVerifyData();
              }
            }));
  }

  /**
   * Checks run in order. An address must exist locally or in the verify, then a token must be
   * stored. Without a token, the login screen is brought forward with SINGLE_TOP and CLEAR_TOP and
   * nothing is sent.
   */
  public void submitOrder() {
    if (cartVerify == null || (address == null && cartVerify.getAddress() == null)) {
      ToastUtils.showFailure(R.string.cart_address_error);
      return;
    }

    if (StringUtils.isEmpty(model.getToken())) {
      Intent intent = new Intent(activity, LoginAct.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      return;
    }

    CreateOrderBean reqBean = new CreateOrderBean();
    if (address != null) {
      reqBean.setAddressId(String.valueOf(address.getAddressId()));
    } else {
      reqBean.setAddressId(String.valueOf(cartVerify.getAddress()
          .getAddressId()));
    }
    // The distributor code is sent as text when the user has one, and explicitly set to null
    // otherwise.
    if (user != null && user.getDistributorCode() != null) {
      reqBean.setDistributeCode(user.getDistributorCode() + "");
    } else {
      reqBean.setDistributeCode(null);
    }
    // A logged-in user's own invitation code is sent. Without a user, the code typed into the
    // input dialog is used.
    if (user != null) {
      reqBean.setInviteCode(user.getInvitationCode());
    } else {
      reqBean.setInviteCode(inputCodeDialog.getCode());
    }
    // The coin flag is 1 when coins are used and 2 when they are not.
    if (useCoin) {
      reqBean.setCoinFlag(1);
    } else {
      reqBean.setCoinFlag(2);
    }
    reqBean.setOrderType("1");
    reqBean.setPlatform("WEIXIN_APP");
    reqBean.setExpectDeliveryTime(delivery.getExpectTimeValue());

    // orderProducts must already match the current verify; the bind methods and updatePayType
    // rebuild it.
    reqBean.setSkuList(orderProducts);
    // If the payment dialog was never opened, ONLINE_PAY is sent. Otherwise only the first store's
    // choice is sent for the whole order.
    if (storePayTypes == null) {
      reqBean.setPaymentType(AppPaths.RequestCode.ONLINE_PAY);
    } else {
      reqBean.setPaymentType(storePayTypes.get(0)
          .getPayType());
    }
    // The coupon id list is set only when coupons are chosen; otherwise the request leaves it
    // unset.
    if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
      List<Long> couponIds = new ArrayList<>();
      for (CouponVerifyItemBean coupon : selectedCoupons) {
        couponIds.add(coupon.getId());
      }
      reqBean.setCouponIdList(couponIds);
    }

    // On success the result goes to handleOrderResult, which closes this screen and routes by
    // payment type.
    addDisposable(model.commitOrder(reqBean).compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.extractData())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new ErrorSubscriber<OrderResultBean>(view, true) {
          @Override
          public void onNext(OrderResultBean data) {
            handleResult(data);
          }

          private void handleResult(OrderResultBean data) {
            handleOrderResult(data);
          }
        }));
  }

  /**
   * Verifies outRightOrder. Unlike loadCart, it neither shows nor hides the loading view, and mode
   * decides which bind method builds the rows.
   */
  public void loadOutRightCart() {
    addDisposable(
        model.verifyOutRightPurchase(outRightOrder).compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ErrorSubscriber<CartVerifyBean>(view, true) {
              @Override
              public void onNext(CartVerifyBean data) {
                handleVerify(data);
              }

              private void handleVerify(CartVerifyBean data) {
                cartVerify = data;

                if (mode == 0) {
                  bindVerifyData();
                } else {
                  bindCartData();
                }
              }
            }));
  }

  /**
   * Without a token the screen closes instead of showing an error. Otherwise the error view gets
   * the order error text and the empty-order image.
   */
  public void showLoadError() {
    if (StringUtils.isEmpty(model.getToken())) {
      activity.finish();
      return;
    }

    errorView.setTextValue(R.string.advance_order_error);
    errorView.setDrawableTop(R.drawable.order_empty_pic);
  }

  /**
   * Fetches the order's detail and passes it to OnlinePayAct as extra_source, so that screen can
   * take the online payment.
   */
  public void openPay(Long orderId) {
    addDisposable(model.getOrderDetail(orderId)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.extractData())
        .subscribeWith(new ErrorSubscriber<OrderDetailBean>(view) {
          @Override
          public void onNext(OrderDetailBean data) {
            startOnlinePay(data);
          }

          private void startOnlinePay(OrderDetailBean data) {
            Intent intent = new Intent(context, OnlinePayAct.class);
            intent.putExtra("extra_source", data);
            activity.startActivity(intent);
          }
        }));
  }

  /**
   * Shows the discount limit dialog when a bus message with code 1032 arrives; other codes are
   * ignored.
   */
  public void subscribeBus() {
    subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
      @Override
      public void accept(RxBusMessage rxBusMessage) {
        if (rxBusMessage.getRxBizCode() == 1032) {
          discountLimitDialog.show();
        }
      }
    });
  }

  /**
   * Must run before load and before any click. It sets the views, dialogs, request beans and mode
   * that the other methods read.
   */
  public void initView() {
    user = StringUtils.fromJson(model.getUserInfo(), UserBean.class);
    loadingView = view.getLoadingView();
    recycler = view.getMoreRecycler();
    priceText = view.getPayAmountView();
    submitView = view.getSubmitView();
    submitView.setOnClickListener(this);
    errorView = view.getErrorView();
    context = view.getViewContext();
    activity = view.getActivityWrapper();
    inputCodeDialog = new InputCodeDialog(activity);
    paymentDialog = new PaymentDialog(activity);
    productDialog = new ProductDialog(activity);
    outRightOrder = view.getOutRightOrder();
    mode = view.getMode();

    // Confirming a non-empty code stores it in the active request and verifies again, so the
    // prices reflect the code. An empty code only closes the dialog.
    inputCodeDialog.setConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String code = inputCodeDialog.getCode();
        if (advanceOrder != null && !TextUtils.isEmpty(code)) {
          advanceOrder.setInvitationCode(code);
          loadCart();
        } else if (outRightOrder != null && !TextUtils.isEmpty(code)) {
          outRightOrder.setInvitationCode(code);
          loadOutRightCart();
        }

        inputCodeDialog.dismiss();
      }
    });

    // The dialog closes first. updatePayType then copies the confirmed choices back into
    // cartVerify and the payment row.
    paymentDialog.setConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paymentDialog.dismiss();
        updatePayType();
      }
    });

    couponTitle = new CouponTitleBean();
    discountLimitDialog = new DiscountLimitDialog(activity);

    advanceOrder = view.getAdvanceOrder();
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
    recycler.setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recycler.setRecycledViewPool(viewPool);
    // Keeps up to 16 recycled views of view type 0.
    viewPool.setMaxRecycledViews(0, 16);

    DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

    List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();

    // A single CartAdapter2 renders all row types. It reports coin checkbox changes to
    // onCheckedChanged and row taps to onClick.
    productAdapter = new CartAdapter2(context, null);
    adapterList.add(productAdapter);
    delegateAdapter.addAdapters(adapterList);
    productAdapter.setCartListener(this);
    productAdapter.setClickListener(this);
    recycler.setAdapter(delegateAdapter);
    recycler.hideLoadMore();

    ruleDialog = new RuleDialog(activity);
    couponDialog = new CouponDialog(activity);
    // Runs whenever the coupon dialog closes and takes the dialog's selection as the new coupon
    // state.
    couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (!selectedCoupons.isEmpty()) {
          selectedCoupons.clear();
        }

        selectedCoupons.addAll(couponDialog.getSelectedCoupons());
        // Only the first coupon's preferential money becomes the discount.
        if (!selectedCoupons.isEmpty()) {
          couponDiscount = selectedCoupons.get(0)
              .getPreferentialMoney();
        } else {
          couponDiscount = 0L;
        }
        // Rebuilds the rows so the coupon title and chosen coupons show, and refreshes the price
        // label.
        bindCouponData();

        // Product selection in the adapter is turned off when the first coupon's multiPreferential
        // text contains "1" and its preferentialCal is 2. It is turned back on otherwise,
        // including when no coupon is chosen.
        if (!selectedCoupons.isEmpty() && selectedCoupons.get(0)
            .getMultiPreferential() != null
            && selectedCoupons.get(0)
            .getMultiPreferential()
            .contains("1") && selectedCoupons.get(0)
            .getPreferentialCal() == 2) {
          productAdapter.setSelectable(false);
        } else {
          productAdapter.setSelectable(true);
        }
      }
    });

    subscribeBus();
  }

  /**
   * The advance order takes precedence. With neither request set, nothing loads.
   */
  public void load() {
    if (advanceOrder != null) {
      loadCart();
    } else if (outRightOrder != null) {
      loadOutRightCart();
    }
  }

  /**
   * Row order is address, "payment", delivery, stores, an optional discount block, the coupon row
   * with the chosen coupons where coupons are offered, then the amount row. The string entries are placeholders that fix where those rows sit.
   */
  private void bindVerifyData() {
    // There is nothing to show before the first verify succeeds.
    if (cartVerify == null) {
      return;
    }

    if (!items.isEmpty()) {
      items.clear();
    }
    // The address row uses the chosen address, else the verify's address, else an empty
    // AddressBean so the row still appears.
    if (cartVerify.getAddress() == null && address == null) {
      AddressBean add = new AddressBean();
      items.add(add);
    } else if (address == null) {
      items.add(cartVerify.getAddress());
    } else {
      items.add(address);
    }

    items.add("payment");

    // A default delivery is created once and kept, so later binds and submitOrder reuse the same
    // object.
    if (delivery == null) {
      delivery = new VerifyDeliveryBean();
      delivery.setName(activity.getString(R.string.order_detail_other_value5));
      delivery.setExpectDeliveryTime(activity.getString(R.string.delivery_time,
          DateUtils.getDeliveryDate()));
    }
    items.add(delivery);

    items.addAll(cartVerify.getProduct());

    // The discount block needs a user and a non-empty discount list, and shows at most the first 2
    // entries. For example, 5 entries show 2 rows and make the adapter's discount toggle visible,
    // while 2 or fewer entries hide the toggle.
    if (user != null && cartVerify.getWqbDiscount() != null && !cartVerify.getWqbDiscount()
        .isEmpty()) {
      if (cartVerify.getWqbDiscount() != null && !cartVerify.getWqbDiscount()
          .isEmpty()) {
        items.add("discountHead");

        int size = cartVerify.getWqbDiscount()
            .size() > 2 ? 2 : cartVerify.getWqbDiscount()
            .size();
        for (int i = 0; i < size; i++) {
          items.add(cartVerify.getWqbDiscount()
              .get(i));
        }

        items.add("discountEnd");
      }

      if (cartVerify.getWqbDiscount() != null && !cartVerify.getWqbDiscount()
          .isEmpty() && cartVerify.getWqbDiscount()
          .size() > 2) {
        productAdapter.setDiscountVisible(true);
      } else {
        productAdapter.setDiscountVisible(false);
      }
    }

    // The coupon row shows where the verify offers coupons; couponItems starts with their count.
    buildCouponList();
    // The coupon title displays couponItems.get(0), the count of available coupons. An empty
    // couponItems means no coupons are available, so no coupon row is added.
    if (!couponItems.isEmpty()) {
      couponTitle.setNum((Integer) couponItems.get(0));
      couponTitle.setSelect(!selectedCoupons.isEmpty());
      items.add(couponTitle);
      items.addAll(selectedCoupons);
    }

    // Null totals become 0 so the price sum and coin deduction below do not fail on unboxing.
    if (cartVerify.getTotalAmount() == null) {
      cartVerify.setTotalAmount(0L);
    }
    if (cartVerify.getTotalWqb() == null) {
      cartVerify.setTotalWqb(0L);
    }

    // The price deducts what is ticked: the coins (the whole new totalAmount) and the coupon. For
    // example, order 10000 plus service 500 less 2000 coins and a 500 coupon gives 8000.
    coinDiscount = useCoin ? cartVerify.getTotalAmount() : 0L;
    priceText.setText(context.getString(R.string.price, StringUtils.formatMoney(cartVerify.getOrderAmount() + cartVerify.getServiceAmount() - coinDiscount - couponDiscount)));

    // In the amount row, logistics is fixed at 0 and the discount is couponDiscount.
    VerifyAmountBean amount = new VerifyAmountBean();
    amount.setOrderAmount(cartVerify.getOrderAmount());
    amount.setDiscount(couponDiscount);
    amount.setTotalAmount(cartVerify.getTotalAmount());
    amount.setLogistics(0L);
    amount.setServiceAmount(cartVerify.getServiceAmount());
    items.add(amount);

    // The adapter also gets totalAmount converted by toYuan and formatted with two decimals, plus
    // the available coin count as text.
    productAdapter.setData(items, new DecimalFormat("0.00").format(StringUtils.toYuan(cartVerify.getTotalAmount())),
        String.valueOf(cartVerify.getAvailableWqb()));

    // Rebuilt last so that submitOrder sends the products of this verify.
    buildOrderProducts();
  }

  /**
   * Adds no address, payment, coupon or amount rows and leaves the price label as it is. The
   * default delivery is still created, because submitOrder reads it.
   */
  private void bindCartData() {
    if (delivery == null) {
      delivery = new VerifyDeliveryBean();
      delivery.setName(activity.getString(R.string.order_detail_other_value5));
      delivery.setExpectDeliveryTime(activity.getString(R.string.delivery_time,
          DateUtils.getDeliveryDate()));
    }
    items.addAll(cartVerify.getProduct());
    productAdapter.setData(items, new DecimalFormat("0.00").format(StringUtils.toYuan(cartVerify.getTotalAmount())),
        String.valueOf(cartVerify.getAvailableWqb()));
    buildOrderProducts();
  }

  /**
   * Expanded layout chosen by the viewShow toggle. It works like bindVerifyData but adds a "code"
   * row after the address, shows every discount entry without the user check or the cap of 2, and
   * lists the chosen coupons without a coupon title. It neither updates the price label nor
   * rebuilds orderProducts.
   */
  private void bindPartData() {
    if (!items.isEmpty()) {
      items.clear();
    }

    if (cartVerify.getAddress() == null && address == null) {
      AddressBean add = new AddressBean();
      items.add(add);
    } else if (address == null) {
      items.add(cartVerify.getAddress());
    } else {
      items.add(address);
    }

    items.add("code");

    items.add("payment");

    if (delivery == null) {
      delivery = new VerifyDeliveryBean();
      delivery.setName("星辰配送");
      delivery.setExpectDeliveryTime(activity.getString(R.string.delivery_time,
          DateUtils.getDeliveryDate()));
    }
    items.add(delivery);

    items.addAll(cartVerify.getProduct());

    if (cartVerify.getWqbDiscount() != null && !cartVerify.getWqbDiscount()
        .isEmpty()) {
      items.add("discountHead");
      for (int i = 0 ; i < cartVerify.getWqbDiscount().size(); i++) {
        items.add(cartVerify.getWqbDiscount()
            .get(i));
      }

      items.add("discountEnd");
    }

    if (!selectedCoupons.isEmpty()) {
      items.addAll(selectedCoupons);
    }

    VerifyAmountBean amount = new VerifyAmountBean();
    amount.setOrderAmount(cartVerify.getOrderAmount());
    // The discount here is read straight from the first selected coupon, the same value the
    // dismiss listener puts in couponDiscount.
    if (selectedCoupons.isEmpty()) {
      amount.setDiscount(0L);
    } else {
      amount.setDiscount(selectedCoupons.get(0)
          .getPreferentialMoney());
    }
    amount.setTotalAmount(cartVerify.getTotalAmount());
    amount.setLogistics(0L);
    amount.setServiceAmount(cartVerify.getServiceAmount());
    items.add(amount);

    productAdapter.setData(items, new DecimalFormat("0.00").format(StringUtils.toYuan(cartVerify.getTotalAmount())),
        String.valueOf(cartVerify.getAvailableWqb()));
  }

  /**
   * Rebuilds the rows after the coupon dialog closes. Like bindPartData, it adds the "code" row
   * and every discount entry. It always adds a coupon title whose count is the number of selected
   * coupons, not the available count that bindVerifyData shows.
   */
  private void bindCouponData() {
    if (!items.isEmpty()) {
      items.clear();
    }

    if (cartVerify.getAddress() == null && address == null) {
      AddressBean add = new AddressBean();
      items.add(add);
    } else if (address == null) {
      items.add(cartVerify.getAddress());
    } else {
      items.add(address);
    }

    items.add("code");

    items.add("payment");

    if (delivery == null) {
      delivery = new VerifyDeliveryBean();
      delivery.setName(activity.getString(R.string.order_detail_other_value5));
      delivery.setExpectDeliveryTime(activity.getString(R.string.delivery_time,
          DateUtils.getDeliveryDate()));
    }
    items.add(delivery);

    items.addAll(cartVerify.getProduct());

    if (cartVerify.getWqbDiscount() != null && !cartVerify.getWqbDiscount()
        .isEmpty()) {
      items.add("discountHead");
      for (int i = 0 ; i < cartVerify.getWqbDiscount().size(); i++) {
        items.add(cartVerify.getWqbDiscount()
            .get(i));
      }

      items.add("discountEnd");
    }

    CouponTitleBean bean = new CouponTitleBean();
    bean.setNum(selectedCoupons.size());
    if (selectedCoupons.isEmpty()) {
      bean.setSelect(false);
    } else {
      bean.setSelect(true);
    }
    items.add(bean);
    if (!selectedCoupons.isEmpty()) {
      items.addAll(selectedCoupons);
    }

    VerifyAmountBean amount = new VerifyAmountBean();
    amount.setOrderAmount(cartVerify.getOrderAmount());
    if (selectedCoupons.isEmpty()) {
      amount.setDiscount(0L);
    } else {
      amount.setDiscount(selectedCoupons.get(0)
          .getPreferentialMoney());
    }
    amount.setTotalAmount(cartVerify.getTotalAmount());
    amount.setLogistics(0L);
    amount.setServiceAmount(cartVerify.getServiceAmount());
    items.add(amount);

    productAdapter.setData(items, new DecimalFormat("0.00").format(StringUtils.toYuan(cartVerify.getTotalAmount())), String.valueOf(cartVerify.getAvailableWqb()));

    // The price uses the current coin and coupon discounts, so it agrees with what
    // onCheckedChanged shows.
    priceText.setText(context.getString(R.string.price, StringUtils.formatMoney(cartVerify.getOrderAmount() + cartVerify.getServiceAmount() - coinDiscount - couponDiscount)));
  }

  /**
   * Dispatches taps from the submit view and from the adapter rows by view id.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.viewPay:
        if (cartVerify == null) {
          return;
        }

        buildPayTypes();
        break;

      case R.id.tvPay:
        submitOrder();
        break;

      case R.id.ivRead:
        ruleDialog.show();
        break;

      case R.id.viewCode:
        inputCodeDialog.showDialog();
        break;

      // Each of these four address views opens the address list.
      case R.id.relParent:
      case R.id.viewAdd:
      case R.id.ivAddMore:
      case R.id.viewAddress:
        openAddressList();
        break;

      case R.id.viewDelivery:
        // Opens DispatchingAct with extra_type true under request code 1, the same request code
        // the address list uses.
        activity.startActivityForResult(new Intent(activity, DispatchingAct.class).putExtra("extra_type", true), 1);
        break;

      // The row's tag decides the direction. "part" switches to every discount entry through
      // bindPartData; any other tag returns to the capped layout from bindVerifyData.
      case R.id.viewShow:
        Object tag = v.getTag();
        if ("part".equals(String.valueOf(tag))) {
          productAdapter.setShowAll(true);
          bindPartData();
        } else {
          productAdapter.setShowAll(false);
          bindVerifyData();
        }
        break;

      case R.id.viewCoupon:
        // The dialog gets the entries from buildCouponList together with the coin state.
        couponDialog.showCoupons(couponItems, useCoin);
        break;
      case R.id.viewMore:
        if (cartVerify == null) {
          return;
        }
        // The row's tag holds its store, and that store's products fill the product dialog.
        CartVerifyStoreBean package1 = (CartVerifyStoreBean) v.getTag();
        productDialog.showProducts(package1.getProducts());
        break;
      default:
        break;
    }
  }

  /**
   * Copies each store and its products into new beans, so choices made in the payment dialog stay
   * off cartVerify until updatePayType copies them back. A store with no pay type starts at 11.
   * The store order of cartVerify.getProduct() is kept, which updatePayType relies on.
   */
  private void buildPayTypes() {
    if (storePayTypes == null) {
      storePayTypes = new ArrayList<>();
    }
    if (!storePayTypes.isEmpty()) {
      storePayTypes.clear();
    }

    for (CartVerifyStoreBean verify : cartVerify.getProduct()) {
      CartVerifyStoreBean p = new CartVerifyStoreBean();
      if (verify.getPayType() == null) {
        p.setPayType(11);
      } else {
        p.setPayType(verify.getPayType());
      }
      p.setAdvance(verify.getAdvance());
      p.setIsDealer(verify.getIsDealer());
      p.setShopId(verify.getShopId());
      p.setShopName(verify.getShopName());
      p.setSoldFlag(verify.getSoldFlag());

      List<CartProductBean> products = new ArrayList<>();
      for (CartProductBean pro : verify.getProducts()) {
        CartProductBean pac = new CartProductBean();
        pac.setSkuId(pro.getSkuId());
        pac.setSkuName(pro.getSkuName());
        pac.setSkuPic(pro.getSkuPic());
        pac.setSaleProp(pro.getSaleProp());
        pac.setLast(pro.isLast());
        pac.setIsSelect(pro.getIsSelect());
        pac.setShopId(pro.getShopId());
        pac.setShoppingCartId(pro.getShoppingCartId());
        pac.setSkuCount(pro.getSkuCount());
        pac.setSkuPrice(pro.getSkuPrice());
        pac.setSkuStock(pro.getSkuStock());
        pac.setSoldFlag(pro.getSoldFlag());
        products.add(pac);
      }
      p.setProducts(products);

      storePayTypes.add(p);
    }

    paymentDialog.showStores(storePayTypes);
  }

  /**
   * Writes each store's chosen pay type back into cartVerify by index and builds the label for the
   * payment row.
   */
  private void updatePayType() {
    payTypeText = "";
    for (int i = 0; i < cartVerify.getProduct()
        .size(); i++) {
      cartVerify.getProduct()
          .get(i)
          .setPayType(storePayTypes.get(i)
              .getPayType());

      // Labels are joined with " + ". For example, ONLINE_PAY, COMPANY_PAY, ONLINE_PAY gives
      // "online + company + online", using the localized strings.
      if (StringUtils.isSameType(storePayTypes.get(i)
          .getPayType(), AppPaths.RequestCode.ONLINE_PAY)) {
        if (i == 0) {
          payTypeText = activity.getString(R.string.online);
        } else {
          payTypeText += " + " + activity.getString(R.string.online);
        }
      } else if (StringUtils.isSameType(storePayTypes.get(i)
          .getPayType(), AppPaths.RequestCode.COMPANY_PAY)) {
        if (i == 0) {
          payTypeText = activity.getString(R.string.company_pay);
        } else {
          payTypeText += " + " + activity.getString(R.string.company_pay);
        }
      }
    }

    // These two checks collapse uniform choices to one label. All online gives online, all company
    // gives company_pay once, and an empty label becomes online. Mixed choices keep the joined
    // text.
    if (!payTypeText.contains(activity.getString(R.string.company_pay))) {
      payTypeText = activity.getString(R.string.online);
    }
    if (!payTypeText.contains(activity.getString(R.string.online))) {
      payTypeText = activity.getString(R.string.company_pay);
    }

    // notifyDataSetChanged redraws the rows with the new label; the item list itself is unchanged.
    productAdapter.setPaymentMethod(payTypeText);
    productAdapter.notifyDataSetChanged();

    buildOrderProducts();
  }

  /**
   * Flattens the products of all stores into orderProducts in store order, one OrderProductBean
   * per product. Each bean carries the cart id, activity, count, price, sku and parsed sale
   * properties. For example, stores with 2 and 3 products give 5 entries.
   */
  private void buildOrderProducts() {
    if (!orderProducts.isEmpty()) {
      orderProducts.clear();
    }
    List<CartVerifyStoreBean> stores = cartVerify.getProduct();

    for (int i = 0; i < stores.size(); i++) {
      for (CartProductBean product : stores.get(i)
          .getProducts()) {
        OrderProductBean pro = new OrderProductBean();
        pro.setCartId(product.getShoppingCartId());
        pro.setActivityId(product.getActivityId());
        pro.setActivityType(product.getActivityType());
        pro.setNum(product.getSkuCount());
        pro.setRetailPrice(product.getSkuPrice());
        // Service ids are set only when the product has services; otherwise the field is left
        // unset.
        if (product.getServiceList() != null && !product.getServiceList().isEmpty()) {
          List<Long> ids = new ArrayList<>();
          for (ServiceItemBean item : product.getServiceList()) {
            ids.add(item.getServiceInstanceId());
          }
          pro.setServiceIdList(ids);
        }
        pro.setSaleProp(StringUtils.parseBean(product.getSaleProp(), MajorAttributeBean.class));
        pro.setSkuId(product.getSkuId());
        pro.setSkuType(product.getSkuType());
        orderProducts.add(pro);
      }
    }
  }

  /**
   * Builds the dialog list as the available count, the available coupons, the negated unavailable
   * count, then the unavailable coupons, and sets each coupon's canUse flag to match. For example,
   * 3 available and 2 unavailable give [3, a1, a2, a3, -2, u1, u2]. With no available coupons the
   * list stays empty, even if unavailable ones exist.
   */
  private void buildCouponList() {
    if (!couponItems.isEmpty()) {
      couponItems.clear();
    }
    if (cartVerify.getDiscountInfo() != null && cartVerify.getDiscountInfo()
        .getCoupon() != null && cartVerify.getDiscountInfo()
        .getCoupon()
        .getAvailableList() != null && !cartVerify.getDiscountInfo()
        .getCoupon()
        .getAvailableList()
        .isEmpty()) {

      for (int i = 0; i < cartVerify.getDiscountInfo()
          .getCoupon()
          .getAvailableList()
          .size(); i++) {
        cartVerify.getDiscountInfo()
            .getCoupon()
            .getAvailableList()
            .get(i)
            .setCanUse(true);
      }

      couponItems.add(cartVerify.getDiscountInfo()
          .getCoupon()
          .getAvailableList()
          .size());
      couponItems.addAll(cartVerify.getDiscountInfo()
          .getCoupon()
          .getAvailableList());

      if (cartVerify.getDiscountInfo()
          .getCoupon()
          .getUnavailableList() != null && !cartVerify.getDiscountInfo()
          .getCoupon()
          .getUnavailableList()
          .isEmpty()) {

        for (int i = 0; i < cartVerify.getDiscountInfo()
            .getCoupon()
            .getUnavailableList()
            .size(); i++) {
          cartVerify.getDiscountInfo()
              .getCoupon()
              .getUnavailableList()
              .get(i)
              .setCanUse(false);
        }

        // a negative count marks the header of the unavailable coupons
        couponItems.add(cartVerify.getDiscountInfo()
            .getCoupon()
            .getUnavailableList()
            .size() * -1);
        couponItems.addAll(cartVerify.getDiscountInfo()
            .getCoupon()
            .getUnavailableList());
      }
    }

  }

  /**
   * Updates coin use and redraws only the price label. For example, order 10000, service 500 and
   * totalAmount 2000 with no coupon show 8500 when checked and 10500 when unchecked. Rows are not
   * rebuilt, so the amount row keeps its values.
   */
  @Override public void onCheckedChanged(boolean isChecked) {
    useCoin = isChecked;
    if (useCoin) {
      coinDiscount = cartVerify.getTotalAmount();
    } else {
      coinDiscount = 0L;
    }

    priceText.setText(context.getString(R.string.price, StringUtils.formatMoney(cartVerify.getOrderAmount() + cartVerify.getServiceAmount() - coinDiscount - couponDiscount)));
  }

  /**
   * Posts bus message 1019, closes this screen and shows the success toast before choosing the
   * next screen.
   */
  public void handleOrderResult(OrderResultBean data) {
    RxBus.getInstance().post(new RxBusMessage(1019));
    activity.finish();
    ToastUtils.showSuccess(R.string.order_success);

    // COMPANY_PAY opens the result screen with extra_type 0, ONLINE_PAY fetches the order to pay
    // online, and any other type opens nothing.
    if (StringUtils.isSameType(data.getPaymentType(),
        AppPaths.RequestCode.COMPANY_PAY)) {
      Intent intent = new Intent(activity, OrderResultAct.class);
      intent.putExtra("extra_type", 0);
      activity.startActivity(intent);
    } else if (StringUtils.isSameType(data.getPaymentType(),
        AppPaths.RequestCode.ONLINE_PAY)) {
      openPay(data.getOrderId());
    }
  }

  /**
   * Opens the address list with extra_type true under request code 1.
   */
  public void openAddressList() {
    activity.startActivityForResult(new Intent(activity, AddressListAct.class).putExtra("extra_type", true), 1);
  }

  /**
   * Takes effect at the next bind or submit; it does not rebuild the rows itself.
   */
  public void setAddress(AddressBean address) {
    this.address = address;
  }

  /**
   * Takes effect at the next bind or submit. A non-null delivery here stops the bind methods from
   * creating their default.
   */
  public void setDelivery(VerifyDeliveryBean delivery) {
    this.delivery = delivery;
  }

}
