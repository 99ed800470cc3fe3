/*
 * Runs order and after-sale flows through the real screens from the mine tab, then checks each
 * result against the server through the API or the test server's helpers. The static helpers read
 * a list page as "total | status" strings, find a card by its total and list the action buttons a
 * card or detail shows. allOrders and detail open a screen and wait for its data, so tests chain
 * them: mine tab, list, card, then detail or an action. Some tests change server state first
 * (paying, shipping, signing, adding coupon-pack orders) so the screens load the state they need.
 * The tall 2400dp qualifier fixes the height the list pages are laid out in.
 */
package com.valberio.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.CommentBean;
import com.valberio.shop.model.entity.CouponBuyReq;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.PageReqComment;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.module.cart.ui.OnlinePayAct;
import com.valberio.shop.module.comment.ui.CommentEditAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.order.ui.AfterSaleApplyAct;
import com.valberio.shop.module.order.ui.AfterSaleApplyCompletedAct;
import com.valberio.shop.module.order.ui.AfterSaleListAct;
import com.valberio.shop.module.order.ui.OrderDetailAct;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.module.order.ui.OrderSignCompletedAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Orders and after-sale, each job run from the mine tab after Alice logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderJobsTest extends OrderTestSupport {

    /** Each order card of a list page as "total | status". */
    private static List<String> cards(View page) {
        List<String> out = new ArrayList<>();
        // Each card is reached through its container_layout child: shown gives the visible
        // containers, and the parent holds the total and status, giving e.g. "Total 2597.00 |
        // Waiting for payment".
        for (View container : shown(page, R.id.container_layout)) {
            View card = (View) container.getParent();
            out.add(text(card, R.id.total_price) + " | " + text(card, R.id.order_status));
        }
        return out;
    }

    /** The card of a list page whose total is this. */
    private static View card(View page, String total) {
        for (View container : shown(page, R.id.container_layout)) {
            View card = (View) container.getParent();
            if (text(card, R.id.total_price).equals(total)) {
                return card;
            }
        }
        throw new AssertionError("no card " + total + " in " + cards(page));
    }

    /** The labels of the action buttons a card or the detail shows. */
    private static List<String> actions(View root) {
        List<String> out = new ArrayList<>();
        // Checks the five buttons in this fixed order, so expected lists follow it whatever the
        // layout; each id must exist under root, and isShown needs the view and all its ancestors
        // to be visible.
        for (int id : new int[]{R.id.delete_action, R.id.buy_again_action, R.id.pay_action,
                R.id.confirm_receipt_action, R.id.after_sale_action}) {
            if (root.findViewById(id).isShown()) {
                out.add(text(root, id));
            }
        }
        return out;
    }

    private OrderListParentAct allOrders(MainActivity main) {
        tap(main, R.id.all_order);
        OrderListParentAct list = open(OrderListParentAct.class);
        // Page 0 is the All tab; waiting for one card means the first load has been bound.
        waitFor(() -> !cards(page(list, 0)).isEmpty());
        return list;
    }

    private OrderDetailAct detail(OrderListParentAct list, String total) {
        // Clicking the container, not a button, opens the detail; order_id is waited for because
        // the detail binds its content asynchronously.
        tap(card(page(list, 0), total).findViewById(R.id.container_layout));
        OrderDetailAct detail = open(OrderDetailAct.class);
        waitFor(() -> detail.findViewById(R.id.order_id) != null);
        return detail;
    }

    private static ShopApiRaw api() {
        return App.getRetrofit().remoteApi();
    }

    private static int cartCount(long skuId) {
        // Reads the raw response's data without an unwrapper and returns the quantity of the first
        // row with this sku, or 0.
        for (CartBean shop : api().listCarts().blockingFirst().getData()) {
            for (CartProductBean product : shop.getProducts()) {
                if (product.getSkuId() == skuId) {
                    return product.getSkuCount();
                }
            }
        }
        return 0;
    }

    private static List<Long> serverOrders() {
        List<Long> ids = new ArrayList<>();
        // One queryOrders call with a default request; the ids show whether a deleted order is
        // still on the server.
        for (OrderBean order : api().queryOrders(new PageReqStatusOrder()).blockingFirst().getData()) {
            ids.add(order.getOrderId());
        }
        return ids;
    }

    @Test
    public void myOrdersOpenFromTheMineTabAndTheTabsFilterByState() {
        MainActivity main = mineTab();
        OrderListParentAct list = allOrders(main);
        // The five seeded orders, one in each state, in the order the All tab lists them.
        assertEquals(Arrays.asList("Total 2597.00 | Waiting for payment", "Total 1598.00 | To ship",
                "Total 459.00 | To sign for", "Total 299.00 | Completed", "Total 899.00 | Cancelled"), cards(page(list, 0)));

        // each shortcut opens its tab, which lists only the orders the server holds in that state
        int[] shortcuts = {R.id.order_wait_pay, R.id.order_wait_delivery, R.id.order_wait_receive};
        String[] shown = {"Total 2597.00 | Waiting for payment", "Total 1598.00 | To ship", "Total 459.00 | To sign for"};
        // tabs is reassigned in the loop, so the lambdas capture the effectively final copies
        // named screen instead.
        OrderListParentAct tabs = null;
        for (int i = 0; i < 3; i++) {
            tap(main, shortcuts[i]);
            tabs = open(OrderListParentAct.class);
            OrderListParentAct screen = tabs;
            int type = i + 1;
            assertEquals(type, ((TabLayout) tabs.findViewById(R.id.tab_layout)).getSelectedTabPosition());
            waitFor(() -> !cards(page(screen, type)).isEmpty());
            assertEquals(Arrays.asList(shown[i]), cards(page(tabs, type)));
        }
        ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(4).select();
        OrderListParentAct screen = tabs;
        waitFor(() -> !cards(page(screen, 4)).isEmpty());
        assertEquals(Arrays.asList("Total 299.00 | Completed"), cards(page(tabs, 4)));
    }

    @Test
    public void theListLoadsMoreAtItsEndAndReloadsWhenPulledDown() {
        login(ALICE, ALICE_PASSWORD);
        // sixteen unpaid coupon-pack orders make 21 orders: one more than a page
        long newest = 0;
        // Five seeded orders plus 16 packs make 21, one more than a page of 20; newest keeps the
        // id of the last pack.
        for (int i = 0; i < 16; i++) {
            CouponBuyReq pack = new CouponBuyReq();
            pack.setGroupCouponId(1L);
            pack.setCouponId(1L);
            newest = api().buyGroupCoupon(pack).blockingFirst().getData().getOrderId();
        }
        OrderListParentAct list = allOrders(mineTab());
        RecyclerView rows = page(list, 0).findViewById(R.id.recycler_view);
        int firstPage = rows.getAdapter().getItemCount();
        // Scrolling to the last row of the first page loads the next page, which must add exactly
        // one row: the oldest seeded order, the cancelled one.
        rows.scrollToPosition(firstPage - 1);
        waitFor(() -> rows.getAdapter().getItemCount() == firstPage + 1);
        waitFor(() -> cards(page(list, 0)).contains("Total 899.00 | Cancelled"));

        // the billing service reports the newest pack paid; pulling the list down shows it done
        server.markOrderPaid(newest);
        rows.scrollToPosition(0);
        waitFor(() -> cards(page(list, 0)).get(0).equals("Total 9.90 | Waiting for payment"));
        pullDown(page(list, 0).findViewById(R.id.refresh_layout));
        waitFor(() -> cards(page(list, 0)).get(0).equals("Total 9.90 | Completed"));
        // The pull reloads from page one, so the count drops back to firstPage instead of keeping
        // the 21st row.
        assertEquals(firstPage, rows.getAdapter().getItemCount());
    }

    @Test
    public void orderDetailShowsProductsBillAndTheirDialogs() {
        OrderDetailAct detail = detail(allOrders(mineTab()), "Total 1598.00");
        assertEquals("Waiting for shipment", text(detail, R.id.order_status));
        assertEquals("Apex X1 Lite Blue", text(detail, R.id.product_name));
        assertEquals("¥1598.00", text(detail, R.id.product_price));
        assertEquals("5003", text(detail, R.id.order_id));
        assertEquals("¥1598.00", text(detail, R.id.total_amount));
        assertEquals("¥15.00", text(detail, R.id.extra_amount));

        // the bundle's parts
        tap(detail, R.id.product_group_detail_layout);
        Dialog parts = ShadowDialog.getLatestDialog();
        assertTrue(parts.isShowing());
        waitFor(() -> visibleText(parts.getWindow().getDecorView()).contains("Apex Buds Wireless Earphones"));
        String partsText = visibleText(parts.getWindow().getDecorView());
        assertTrue(partsText, partsText.contains("Apex X1 Lite Blue\nx1 Blue\n¥1299.00"));
        assertTrue(partsText, partsText.contains("Apex Buds Wireless Earphones\nx1 \n¥299.00"));
        tap(parts.findViewById(R.id.btn_cancel));
        assertFalse(parts.isShowing());

        // the extra amounts the shop approved
        tap(detail, R.id.extra_amount_layout);
        Dialog extras = ShadowDialog.getLatestDialog();
        assertTrue(extras.isShowing());
        assertTrue(visibleText(extras.getWindow().getDecorView()).startsWith("Express delivery\n¥15.00\n"));
    }

    @Test
    public void anUnpaidOrderCountsDownAndOpensPaymentFromListAndDetail() {
        OrderListParentAct list = allOrders(mineTab());
        // The Pay button on the card opens OnlinePayAct with the order's id and amount, as the
        // detail's button does below.
        tap(card(page(list, 0), "Total 2597.00").findViewById(R.id.pay_action));
        OnlinePayAct pay = open(OnlinePayAct.class);
        assertEquals("Order no. 5004", text(pay, R.id.tvOrderId));
        assertEquals("¥2597.00", text(pay, R.id.tvAmount));

        OrderDetailAct detail = detail(list, "Total 2597.00");
        // ordered ten minutes ago: under twenty minutes of the pay window are left
        waitFor(() -> text(detail, R.id.status_tip).equals("Pay within 0 h 19 min or the order closes"));
        tap(detail, R.id.pay_action);
        OnlinePayAct payFromDetail = open(OnlinePayAct.class);
        assertEquals("Order no. 5004", text(payFromDetail, R.id.tvOrderId));
        assertEquals("¥2597.00", text(payFromDetail, R.id.tvAmount));
    }

    @Test
    public void confirmingReceiptFromListAndDetailSignsTheOrder() {
        // Order 5004 is paid and shipped on the server before the screens open, so its detail
        // offers Confirm receipt too.
        server.markOrderPaid(5004);
        server.shipOrder(5004);
        MainActivity main = mineTab();
        OrderListParentAct list = allOrders(main);
        tap(card(page(list, 0), "Total 459.00").findViewById(R.id.confirm_receipt_action));
        confirmDialog();
        // The server state is polled until order 5002 reads "21", and then the completion screen
        // with name, amount and order id is opened.
        waitFor(() -> "21".equals(server.orderState(5002)));
        OrderSignCompletedAct signed = open(OrderSignCompletedAct.class);
        waitFor(() -> text(signed, R.id.name).equals("Alice Chen"));
        String shown = visibleText(signed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥459.00\n") && shown.contains("5002\n"));
        tap(signed, R.id.back_shop);
        assertTrue(signed.isFinishing());

        OrderDetailAct detail = detail(list, "Total 2597.00");
        tap(detail, R.id.confirm_receipt_action);
        confirmDialog();
        waitFor(() -> "21".equals(server.orderState(5004)));
        // The detail finishes itself after the confirmation and opens the same completion screen,
        // here for 5004.
        waitFor(detail::isFinishing);
        OrderSignCompletedAct signed2 = open(OrderSignCompletedAct.class);
        waitFor(() -> visibleText(signed2.getWindow().getDecorView()).contains("5004\n"));
    }

    @Test
    public void deletingAndBuyingAgainFromListAndDetail() {
        MainActivity main = mineTab();
        OrderListParentAct list = allOrders(main);
        // The 299.00 card is order 5001, as the server check below shows; after deletion four
        // cards remain.
        tap(card(page(list, 0), "Total 299.00").findViewById(R.id.delete_action));
        confirmDialog();
        waitFor(() -> "Deleted".equals(toastText()));
        waitFor(() -> cards(page(list, 0)).size() == 4);
        assertFalse(cards(page(list, 0)).contains("Total 299.00 | Completed"));
        // the card that moved up still acts on its own order
        tap(card(page(list, 0), "Total 899.00").findViewById(R.id.buy_again_action));
        waitFor(() -> "Added to cart".equals(toastText()));
        // Sku 1211 starts out of the cart, so one Buy again from the list gives 1 and the detail's
        // Buy again gives 2.
        assertEquals(1, cartCount(1211));
        assertFalse(serverOrders().contains(5001L));

        // A freshly opened list is used, since the old one has already lost a card.
        OrderDetailAct detail = detail(allOrders(main), "Total 899.00");
        tap(detail, R.id.buy_again_action);
        waitFor(() -> cartCount(1211) == 2);
        tap(detail, R.id.delete_action);
        confirmDialog();
        waitFor(() -> !serverOrders().contains(5005L));
    }

    @Test
    public void aFinishedOrdersProductIsReviewedWithAPhoto() throws Exception {
        // External storage is mounted and write permission granted before the review screen opens,
        // so the picture step runs with storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(ALICE, ALICE_PASSWORD);
        // Order 5002 is signed through the API first; the last test shows the server refuses
        // reviews of unfinished orders.
        api().signOrder(5002L).blockingFirst();
        OrderDetailAct detail = detail(allOrders(mineTab()), "Total 459.00");
        tap(detail, R.id.comment_action);
        CommentEditAct edit = open(CommentEditAct.class);
        assertEquals("Bellwood Air Fryer 4L", text(edit, R.id.tvProductName));

        // the add cell asks the gallery for a picture, which is compressed and shown
        tap(edit, R.id.relEdit);
        // The add cell starts a GET_CONTENT picker for a result, which the test answers by hand
        // with a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40×30 PNG is written to a temp file; its length is compared later with the bytes the
        // server serves.
        File photo = File.createTempFile("fryer", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads "1/5" once the one picture has been compressed and added.
        waitFor(() -> text(edit, R.id.tvNum).equals("1/5"));

        ((EditText) edit.findViewById(R.id.etComment)).setText("Crisp fries, easy to clean");
        ((ViewGroup) edit.findViewById(R.id.rbScore)).getChildAt(3).performClick();
        tap(edit, R.id.tvCommit);
        // Waits for the toast that the screen shows after a successful commit.
        waitFor(() -> "提交评论成功".equals(toastText()));

        CommentBean stored = storedReviewOf(5002L);
        assertEquals("Crisp fries, easy to clean", stored.getContent());
        assertEquals(8, stored.getScore().intValue());
        // the photo went up with the review: the server serves the same bytes under its URL
        long served = 0;
        // Counts the bytes the stored image URL returns and compares only that count with the
        // file's length.
        try (InputStream in = new URL(stored.getContentImage()).openStream()) {
            while (in.read() != -1) {
                served++;
            }
        }
        assertEquals(photo.length(), served);
    }

    /** The signed-in user's review of the order, as the server stores it. */
    private CommentBean storedReviewOf(long orderId) {
        // mine=true together with the order id narrows the query to this user's review of this
        // order, and the first result is taken.
        PageReqComment mine = new PageReqComment();
        mine.setMine(true);
        mine.setOrderId(orderId);
        return api().queryComments(mine).blockingFirst().getData().get(0);
    }

    @Test
    public void aReviewLeftAtTheFiveStarsTheBarOpensWithStoresFullMarks() {
        login(ALICE, ALICE_PASSWORD);
        api().signOrder(5002L).blockingFirst();
        OrderDetailAct detail = detail(allOrders(mineTab()), "Total 459.00");
        tap(detail, R.id.comment_action);
        CommentEditAct edit = open(CommentEditAct.class);
        ((EditText) edit.findViewById(R.id.etComment)).setText("Does what it says");
        tap(edit, R.id.tvCommit);
        waitFor(() -> "提交评论成功".equals(toastText()));

        CommentBean stored = storedReviewOf(5002L);
        assertEquals("Does what it says", stored.getContent());
        // The bar opens at five stars, and five stars are stored as 10.
        assertEquals(10, stored.getScore().intValue());
    }

    @Test
    public void anAfterSaleRequestIsCheckedSentAndListed() {
        MainActivity main = mineTab();
        tap(main, R.id.after_sale);
        AfterSaleListAct none = open(AfterSaleListAct.class);
        // With no requests yet, the after-sale list shows its empty text.
        waitFor(() -> visibleText(none.getWindow().getDecorView()).contains("No after-sales requests"));

        tap(card(page(allOrders(main), 0), "Total 299.00").findViewById(R.id.after_sale_action));
        AfterSaleApplyAct apply = open(AfterSaleApplyAct.class);
        // The checks run in this order: description, then contact name, then phone; a 7-digit
        // number is refused and the 11-digit one accepted.
        tap(apply, R.id.commit);
        waitFor(() -> "Describe the problem".equals(toastText()));
        ((EditText) apply.findViewById(R.id.content)).setText("The left earbud is silent");
        tap(apply, R.id.commit);
        waitFor(() -> "Enter a contact name".equals(toastText()));
        ((EditText) apply.findViewById(R.id.name)).setText("Alice");
        ((EditText) apply.findViewById(R.id.phone)).setText("1380000");
        tap(apply, R.id.commit);
        waitFor(() -> "Enter a valid phone number".equals(toastText()));
        ((EditText) apply.findViewById(R.id.phone)).setText("13800000001");
        // "The left earbud is silent" has 25 characters, counted against a limit of 200.
        assertEquals("25/200", text(apply, R.id.content_size));
        tap(apply, R.id.commit);
        waitFor(apply::isFinishing);

        AfterSaleApplyCompletedAct done = open(AfterSaleApplyCompletedAct.class);
        tap(done, R.id.view_apply_list);
        AfterSaleListAct requests = open(AfterSaleListAct.class);
        // The new request appears with status Pending; each field must end its own line of the
        // shown text.
        waitFor(() -> visibleText(requests.getWindow().getDecorView()).contains("Pending"));
        String shown = visibleText(requests.getWindow().getDecorView());
        for (String part : new String[]{"Apex Buds Wireless Earphones", "The left earbud is silent", "Alice", "13800000001"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part + "\n"));
        }

        // The mine tab's after-sale entry opens a list that includes the new request too.
        tap(main, R.id.after_sale);
        AfterSaleListAct fromMine = open(AfterSaleListAct.class);
        waitFor(() -> visibleText(fromMine.getWindow().getDecorView()).contains("The left earbud is silent"));
    }

    @Test
    public void anActionTheOrdersStateDoesNotAllowIsNotOfferedOrIsRefused() {
        MainActivity main = mineTab();
        OrderListParentAct list = allOrders(main);
        View all = page(list, 0);
        // Each state's card offers its own set of buttons; the to-ship card offers none.
        assertEquals(Arrays.asList("Pay"), actions(card(all, "Total 2597.00")));
        assertEquals(Arrays.asList(), actions(card(all, "Total 1598.00")));
        assertEquals(Arrays.asList("Confirm receipt"), actions(card(all, "Total 459.00")));
        assertEquals(Arrays.asList("Delete", "Buy again", "After-sales"), actions(card(all, "Total 299.00")));
        assertEquals(Arrays.asList("Delete", "Buy again"), actions(card(all, "Total 899.00")));

        // the detail offers a review for any order; the server refuses one for an unpaid order
        OrderDetailAct unpaid = detail(list, "Total 2597.00");
        // The detail's action buttons sit under its recycler_view, and the unpaid detail offers
        // only Pay.
        assertEquals(Arrays.asList("Pay"), actions(unpaid.findViewById(R.id.recycler_view)));
        tap(unpaid, R.id.comment_action);
        CommentEditAct edit = open(CommentEditAct.class);
        // Empty text is refused on the screen before any request; with text, the server refuses
        // the review of an unpaid order.
        tap(edit, R.id.tvCommit);
        waitFor(() -> "请填写评论".equals(toastText()));
        ((EditText) edit.findViewById(R.id.etComment)).setText("Not here yet");
        tap(edit, R.id.tvCommit);
        waitFor(() -> "Only finished orders can be reviewed".equals(toastText()));

        // receipt confirmed on the detail; the All tab keeps its card, and confirming again is refused
        OrderDetailAct shipped = detail(list, "Total 459.00");
        tap(shipped, R.id.confirm_receipt_action);
        confirmDialog();
        waitFor(shipped::isFinishing);
        // The All tab is not reloaded after the detail's confirmation, so its card still offers
        // the button; pressing it sends the request again, and the server refuses it.
        assertEquals(Arrays.asList("Confirm receipt"), actions(card(page(list, 0), "Total 459.00")));
        tap(card(page(list, 0), "Total 459.00").findViewById(R.id.confirm_receipt_action));
        confirmDialog();
        waitFor(() -> "This order has not been shipped".equals(toastText()));
    }
}
