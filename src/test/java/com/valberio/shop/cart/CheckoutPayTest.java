/*
 * Takes the seeded cart from the cart tab's pay button through order confirmation to payment or
 * the order result screen, and checks the order the server records. Screens are chained by reading
 * the next started intent and building that activity with next. Screens opened for a result hand
 * their answer back through receiveResult, because Robolectric does not deliver it between
 * activities built this way. WeChat's reply is simulated with wechatPayResult, which
 * WXPayEntryActivity turns into an RxBus code for the pay screen. Server amounts are in
 * hundredths, so 229100 is ¥2291.00, and the order states checked are 12 unpaid, 13 paid, 11
 * awaiting company approval and 32 after the timeout.
 */
package com.valberio.shop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.CouponBuyReq;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.cart.ui.DispatchingAct;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.cart.ui.OrderResultAct;
import com.valberio.shop.module.mine.ui.AddressListAct;
import com.valberio.shop.utils.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order confirmation (CartVerifyAct), WeChat payment (OnlinePayAct, WXPayEntryActivity) and the result screen, from the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPayTest extends CartTestBase {

    /** From the cart tab's pay button to a loaded confirmation screen. */
    private CartVerifyAct checkout(View cart) {
        // The cart's pay button starts CartVerifyAct. The wait covers the confirmation data load
        // and needs both the Submit text and the phone's row to appear.
        tap(cart.findViewById(R.id.tvPay));
        CartVerifyAct verify = next(CartVerifyAct.class);
        waitFor(() -> text(verify.getWindow().getDecorView()).contains("Submit")
                && find(verify.getWindow().getDecorView(), "Apex X1 Smartphone") != null);
        return verify;
    }

    /**
     * tvPrice on the confirmation screen is the amount to pay after coin and coupon deductions.
     */
    private static String price(Activity verify) {
        return label(verify.findViewById(R.id.tvPrice));
    }

    /** Submits an online-pay order and returns the pay screen the app opens for it. */
    private OnlinePayAct submitAndPayScreen(CartVerifyAct verify) {
        // Submitting creates the order on the server before the pay screen starts, so the test
        // waits for the started intent before building OnlinePayAct.
        tap(verify.findViewById(R.id.tvPay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OnlinePayAct pay = next(OnlinePayAct.class);
        waitFor(() -> text(pay.getWindow().getDecorView()).contains("Pay within"));
        return pay;
    }

    private static long orderId(OnlinePayAct pay) {
        // The pay screen receives the new order as a parcelable in extra_source; its id is the key
        // for reading the order back from the server.
        return ((OrderBean) pay.getIntent().getParcelableExtra("extra_source")).getOrderId();
    }

    private static OrderDetailBean serverOrder(long id) {
        return App.getRetrofit().remoteApi().getOrderDetail(id).compose(RxTransformers.<OrderDetailBean>extractData()).blockingFirst();
    }

    /** The user's orders, newest first. */
    private static List<OrderBean> orders() {
        // Tests use get(0) as the order just placed and the list's size to prove that no order was
        // made.
        return App.getRetrofit().remoteApi().queryOrders(new PageReqStatusOrder()).blockingFirst().getData();
    }

    /** The address list is opened for a result, and the picked address comes back to the list. */
    private void pickSecondAddress(CartVerifyAct verify) {
        View screen = verify.getWindow().getDecorView();
        // The first viewAddress is the confirmation screen's address block. extra_type true on the
        // started intent opens AddressListAct for picking an address.
        tap(all(screen, R.id.viewAddress).get(0));
        Intent forAddress = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(forAddress.getBooleanExtra("extra_type", false));
        AddressListAct addresses = next(AddressListAct.class);
        waitFor(() -> text(addresses.getWindow().getDecorView()).contains("Binjiang"));
        // Tapping a row picks that address and finishes the list at once. receiveResult then feeds
        // the list's result code and intent to the confirmation screen, which shows the new
        // street.
        tap(row(addresses.getWindow().getDecorView(), "ZhejiangHangzhouBinjiang"));
        assertTrue(addresses.isFinishing());
        shadowOf(verify).receiveResult(forAddress, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor(() -> text(screen).contains("Jiangnan Avenue"));
    }

    @Test
    public void confirmationTakesChosenAddressDeliveryAndCoinsAndCommitsTheOrder() {
        // the Mine tab stores the profile, which shows the coin deduction
        View cart = openCart(ALICE, ALICE_PASSWORD, true);
        CartVerifyAct verify = checkout(cart);
        View screen = verify.getWindow().getDecorView();
        assertTrue(text(screen).contains("Wensan Road"));
        // The coin line needs the profile stored by the Mine tab. Tapping Deduction takes 8.00
        // off, so 2299.00 becomes 2291.00.
        assertTrue(text(screen).contains("Coins available: 800"));
        assertEquals("¥2299.00", price(verify));
        tap(find(screen, "Deduction"));
        assertEquals("¥2291.00", price(verify));

        pickSecondAddress(verify);

        // delivery time: the appointed date picked in the dialogs comes back to the list
        tap(all(screen, R.id.viewDelivery).get(0));
        // The delivery screen is also opened for a result, so its intent is kept for the
        // receiveResult call below.
        Intent forDelivery = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        DispatchingAct delivery = next(DispatchingAct.class);
        // Choosing the appointed option and confirming keeps the wheel's default date. The title
        // shows it after two spaces, and the test cuts that prefix off to match the confirmation
        // screen's Delivery line.
        tap(delivery.findViewById(R.id.viewTime));
        tap(dialog().findViewById(R.id.tvAppointed));
        tap(dialog().findViewById(R.id.tvConfirm));
        String picked = label(delivery.findViewById(R.id.tvTimeTitle));
        assertTrue(picked, picked.startsWith("Scheduled delivery  "));
        String date = picked.substring("Scheduled delivery  ".length());
        tap(delivery.findViewById(R.id.tvConfirm));
        assertTrue(delivery.isFinishing());
        shadowOf(verify).receiveResult(forDelivery, shadowOf(delivery).getResultCode(), shadowOf(delivery).getResultIntent());
        waitFor(() -> text(screen).contains("Delivery: " + date));

        // Submitting an online-pay order finishes the confirmation screen and shows the Order
        // placed toast.
        OnlinePayAct pay = submitAndPayScreen(verify);
        assertTrue(verify.isFinishing());
        assertEquals("Order placed", toastText());
        OrderDetailBean order = serverOrder(orderId(pay));
        // The new order is unpaid (12). Its pay amount of 229100 is 2291.00 after coins, and it
        // carries the address and delivery date chosen above.
        assertEquals("12", order.getState());
        assertEquals(229100L, (long) order.getPayAmount());
        assertTrue(order.getAddress().getFullAddress().contains("Binjiang"));
        assertTrue(order.getExpectDeliveryTime() != null);
        assertTrue(text(pay.getWindow().getDecorView()).contains("¥2291.00"));
        assertTrue(text(pay.getWindow().getDecorView()).contains("Order no. " + orderId(pay)));
        // the ordered line left the cart; the cart tab reloads on the order's 1019
        assertEquals(1, serverCart().size());
        waitFor(() -> !text(cart).contains("Apex X1 Smartphone"));
    }

    @Test
    public void switchingBackToStandardDeliverySubmitsTheDefaultDate() {
        CartVerifyAct verify = checkout(openCart(ALICE, ALICE_PASSWORD, false));
        View screen = verify.getWindow().getDecorView();
        tap(all(screen, R.id.viewDelivery).get(0));
        Intent forDelivery = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        DispatchingAct delivery = next(DispatchingAct.class);

        // a scheduled date next year: a tap at the bottom of the year wheel
        tap(delivery.findViewById(R.id.viewTime));
        tap(dialog().findViewById(R.id.tvAppointed));
        View year = dialog().findViewById(R.id.year);
        // A synthetic down and up one pixel above the year wheel's bottom edge moves the wheel on,
        // and the title check confirms it landed on next year.
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, year.getHeight() - 1, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, year.getHeight() - 1, 0));
        tap(dialog().findViewById(R.id.tvConfirm));
        assertTrue(label(delivery.findViewById(R.id.tvTimeTitle)).startsWith("Scheduled delivery  " + (LocalDate.now().getYear() + 1)));

        // then standard delivery after all
        tap(delivery.findViewById(R.id.viewTime));
        // tvDefault in the same dialog resets the choice to standard delivery.
        tap(dialog().findViewById(R.id.tvDefault));
        assertEquals("Standard delivery", label(delivery.findViewById(R.id.tvTimeTitle)));
        tap(delivery.findViewById(R.id.tvConfirm));
        shadowOf(verify).receiveResult(forDelivery, shadowOf(delivery).getResultCode(), shadowOf(delivery).getResultIntent());
        // waitForQuietServer lets the requests triggered by the returned result finish before the
        // screen is read.
        waitForQuietServer();
        // Standard delivery shows today plus 4 days in the screen's year-month-day pattern, and
        // the order stores that same date.
        LocalDate standard = LocalDate.now().plusDays(4);
        assertTrue(text(screen).contains("Delivery: " + standard.toString("yyyy年M月d日")));

        OnlinePayAct pay = submitAndPayScreen(verify);
        assertEquals(standard.toString(), serverOrder(orderId(pay)).getExpectDeliveryTime().toString("yyyy-MM-dd"));
    }

    @Test
    public void coinsAndAChosenCouponStayDeductedAfterAnAddressChange() {
        CartVerifyAct verify = checkout(openCart(ALICE, ALICE_PASSWORD, true));
        View screen = verify.getWindow().getDecorView();
        tap(find(screen, "Deduction"));
        pickSecondAddress(verify);
        assertEquals("¥2291.00", price(verify));

        // Alice's unused "20.00 off" coupon is offered; choosing it and closing the dialog deducts it
        tap(all(screen, R.id.viewCoupon).get(0));
        // Coupons load into the dialog asynchronously. The first viewParent is the 20.00 coupon,
        // and closing with ivCancel applies it: 2291.00 minus 20.00 is 2271.00.
        View coupons = dialog().getWindow().getDecorView();
        waitFor(() -> text(coupons).contains("20.00 off orders over 200.00"));
        tap(all(coupons, R.id.viewParent).get(0));
        tap(dialog().findViewById(R.id.ivCancel));
        assertEquals("¥2271.00", price(verify));
        assertTrue(text(screen).contains("-¥20.00"));

        OnlinePayAct pay = submitAndPayScreen(verify);
        // The server keeps both deductions: 227100.
        assertEquals(227100L, (long) serverOrder(orderId(pay)).getPayAmount());
    }

    /** The titles of the coupons ticked in the open coupon dialog. */
    private static List<String> ticked(View coupons) {
        // Only ticks actually shown are counted; each tick's parent holds the coupon's title.
        List<String> out = new ArrayList<>();
        for (View tick : all(coupons, R.id.ivSelect)) {
            if (tick.isShown()) {
                out.add(label(((View) tick.getParent()).findViewById(R.id.couponTitle)));
            }
        }
        return out;
    }

    @Test
    public void anotherCouponPickedAfterAnAddressChangeIsTheOnlyOneTicked() {
        // a second usable coupon for Alice: a "50.00 off" pack she bought and paid for
        login(ALICE, ALICE_PASSWORD);
        // Buying the 50.00-off pack through the API and marking it paid on the server gives the
        // user a second usable coupon; its price of 1990 is in hundredths, so 19.90.
        CouponBuyReq pack = new CouponBuyReq();
        pack.setCouponId(2L);
        pack.setGroupCouponId(2L);
        pack.setName("50.00 off orders over 500.00");
        pack.setPrice(1990L);
        server.markOrderPaid(App.getRetrofit().remoteApi().buyGroupCoupon(pack).blockingFirst().getData().getOrderId());

        CartVerifyAct verify = checkout(openCart(ALICE, ALICE_PASSWORD, false));
        View screen = verify.getWindow().getDecorView();
        tap(all(screen, R.id.viewCoupon).get(0));
        View coupons = dialog().getWindow().getDecorView();
        waitFor(() -> text(coupons).contains("50.00 off orders over 500.00"));
        // The first row is still the 20.00 coupon, and it is the only one ticked; without coins,
        // 2299.00 minus 20.00 gives 2279.00.
        tap(all(coupons, R.id.viewParent).get(0));
        assertEquals(Collections.singletonList("20.00 off orders over 200.00"), ticked(coupons));
        tap(dialog().findViewById(R.id.ivCancel));
        assertEquals("¥2279.00", price(verify));

        // the new address brings a new coupon list; the other coupon is picked from it
        pickSecondAddress(verify);
        // After the address change the reopened dialog is still reached through coupons. Picking
        // the second row leaves exactly one coupon ticked, and the price drops by 50.00 from
        // 2299.00 to 2249.00.
        tap(all(screen, R.id.viewCoupon).get(0));
        tap(all(coupons, R.id.viewParent).get(1));
        assertEquals(Collections.singletonList("50.00 off orders over 500.00"), ticked(coupons));
        tap(dialog().findViewById(R.id.ivCancel));
        assertEquals("¥2249.00", price(verify));
    }

    @Test
    public void companyPaymentOrderOpensTheOrderResult() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        CartVerifyAct verify = checkout(cart);
        View screen = verify.getWindow().getDecorView();
        // The payment sheet offers online or company pay. Choosing company pay turns its text to
        // Pay offline, and confirming writes Company payment on the screen.
        tap(all(screen, R.id.viewPay).get(0));
        View sheet = dialog().getWindow().getDecorView();
        waitFor(() -> text(sheet).contains("Pay online"));
        tap(all(sheet, R.id.tvCompanyPay).get(0));
        waitFor(() -> text(sheet).contains("Pay offline"));
        tap(dialog().findViewById(R.id.tvConfirm));
        assertTrue(text(screen).contains("Company payment"));

        tap(verify.findViewById(R.id.tvPay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Company payment skips the pay screen and opens OrderResultAct with extra_type 0. A paid
        // order opens it with 1, which shows the other title.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getIntExtra("extra_type", -1));
        OrderResultAct result = next(OrderResultAct.class);
        assertEquals("Order placed", label(result.findViewById(R.id.tvResultTitle)));
        // the company's approval comes first: state 11
        assertEquals("11", orders().get(0).getState());
    }

    @Test
    public void checkoutWithoutAnAddressShowsThePrompt() {
        // This user has no address, so the cart line is added straight through the API, and a 200
        // resultCode confirms the add before the cart tab opens.
        login(CAROL, CAROL_PASSWORD);
        AddCartProductBean phone = new AddCartProductBean();
        phone.setSkuId(1002L);
        phone.setSkuCount(1);
        AddCartReqBean add = new AddCartReqBean();
        add.setShopId("1");
        add.setCartSku(Collections.singletonList(phone));
        assertEquals(200, App.getRetrofit().remoteApi().addCart(add).blockingFirst().getResultCode());

        int ordersBefore = orders().size();
        View cart = openCart(CAROL, CAROL_PASSWORD, false);
        CartVerifyAct verify = checkout(cart);
        View screen = verify.getWindow().getDecorView();
        // With no address, the add prompt shows in place of the address block. Submitting then
        // only shows a toast, keeps the screen open, starts nothing and creates no order.
        assertEquals(View.VISIBLE, all(screen, R.id.viewAdd).get(0).getVisibility());
        assertEquals(View.GONE, all(screen, R.id.viewAddress).get(0).getVisibility());

        tap(verify.findViewById(R.id.tvPay));
        waitFor(() -> "Choose a delivery address".equals(toastText()));
        assertFalse(verify.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ordersBefore, orders().size());
    }

    @Test
    public void payThatDoesNotCompleteLeavesTheOrderUnpaid() {
        OnlinePayAct pay = submitAndPayScreen(checkout(openCart(ALICE, ALICE_PASSWORD, false)));
        long id = orderId(pay);
        // no WeChat app here: the SDK sends nothing and the screen stays as it is
        tap(pay.findViewById(R.id.tvConfirm));
        settle(300);
        assertFalse(pay.isFinishing());

        // Each simulated answer passes through WXPayEntryActivity. User cancel maps to 1012 and a
        // Payment cancelled toast, ERR_COMM to 1011 and Payment error, and ERR_SENT_FAILED falls
        // to the default 1010 and Payment failed.
        wechatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        waitFor(() -> "Payment cancelled".equals(toastText()));
        wechatPayResult(BaseResp.ErrCode.ERR_COMM);
        waitFor(() -> "Payment error".equals(toastText()));
        wechatPayResult(BaseResp.ErrCode.ERR_SENT_FAILED);
        waitFor(() -> "Payment failed".equals(toastText()));

        // Back asks whether to leave. btnCancel on that dialog leaves, and the order is still
        // unpaid both in the server's store and through the app's API.
        pay.onBackPressed();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("Leave payment?"));
        tap(dialog().findViewById(R.id.btnCancel));
        assertTrue(pay.isFinishing());
        assertEquals("12", server.orderState(id));
        assertEquals("12", serverOrder(id).getState());
    }

    @Test
    public void paidOrderShowsThePaymentResult() {
        OnlinePayAct pay = submitAndPayScreen(checkout(openCart(ALICE, ALICE_PASSWORD, false)));
        long id = orderId(pay);
        tap(pay.findViewById(R.id.tvConfirm));
        // the billing service's word, then WeChat's answer
        server.markOrderPaid(id);
        wechatPayResult(BaseResp.ErrCode.ERR_OK);
        waitFor(() -> pay.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1, next.getIntExtra("extra_type", -1));
        OrderResultAct result = next(OrderResultAct.class);
        assertEquals("Thank you for your order", label(result.findViewById(R.id.tvResultTitle)));
        assertEquals("13", serverOrder(id).getState());
    }

    @Test
    public void payForATimedOutOrderShowsTheServersMessage() {
        OnlinePayAct pay = submitAndPayScreen(checkout(openCart(ALICE, ALICE_PASSWORD, false)));
        // Moving the server clock 31 minutes after the order was placed makes the later pay
        // attempt show the server's timeout message, and the order's state becomes 32.
        server.advanceClock(31 * 60 * 1000L);
        tap(pay.findViewById(R.id.tvConfirm));
        waitFor(() -> "The order has timed out".equals(toastText()));
        assertEquals("32", server.orderState(orderId(pay)));
    }
}
