/*
 * Drives the cart tab through its views the way a user would, then checks both what the screen
 * shows and what the server holds, read back through serverCart and serverLine. Each test logs in
 * with openCart and finds rows by their visible text. It taps them and then waits with waitFor
 * until the server and the screen agree, because the presenter's requests finish after the tap
 * returns. In the seeded cart, cart id 1 is the phone and cart id 2 the vacuum. An isSelect of 1
 * means ticked and 2 means unticked.
 */
package com.valberio.shop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valberio.shop.R;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.product.ui.ProductDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart tab (MainActivity tab 2, CartFragment and CartPresenter) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest extends CartTestBase {

    /**
     * Product titles used to locate rows: row() takes the first visible TextView whose text starts
     * with the name and climbs to the RecyclerView's direct child.
     */
    private static final String PHONE = "Apex X1 Smartphone Black 128 GB";
    private static final String VACUUM = "Northwind Robot Vacuum";
    private static final String EARPHONES = "Apex Buds Wireless Earphones";

    @Test
    public void showsTheServerCartAndStoresCountAndSelectionChanges() {
        // Passing false skips the Mine tab, so no profile is stored; the cart screen needs only
        // the login.
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        // seeded: the phone selected, the vacuum (with a 50.00 installation service) not
        assertTrue(text(cart).contains(PHONE));
        assertTrue(text(cart).contains("Valberio Official Store"));
        assertTrue(text(cart).contains(VACUUM));
        assertTrue(text(cart).contains("Standard installation"));
        // Cart(n) sums quantities across lines: one phone plus one vacuum gives 2. Pay(n) counts
        // only ticked lines, here just the phone.
        assertEquals("Cart(2)", label(cart.findViewById(R.id.tvTitle)));
        assertEquals("Pay(1)", label(cart.findViewById(R.id.tvPay)));
        // Only ticked lines count toward the bottom total, so it is 2299.00 for the single
        // selected phone.
        assertEquals("¥2299.00", label(cart.findViewById(R.id.viewBottom).findViewById(R.id.tvPrice)));

        // Plus raises the phone to 2 on the server, doubling the total to 4598.00 and the title to
        // Cart(3); waitFor polls both because the update request and the reload land later than
        // the tap.
        tap(row(cart, PHONE).findViewById(R.id.tvProAdd));
        waitFor(() -> serverLine(1).getSkuCount() == 2 && text(cart).contains("¥4598.00"));
        assertTrue(text(cart).contains("Cart(3)"));
        tap(row(cart, PHONE).findViewById(R.id.tvProReduce));
        waitFor(() -> serverLine(1).getSkuCount() == 1 && text(cart).contains("Cart(2)"));

        // one item, one shop, then the whole cart
        tap(row(cart, VACUUM).findViewById(R.id.viewLeft));
        // Ticking the vacuum sets its isSelect to 1; 3948.00 minus the phone's 2299.00 shows that
        // the vacuum with its installation service counts as 1649.00.
        waitFor(() -> serverLine(2).getIsSelect() == 1 && text(cart).contains("¥3948.00"));
        // The shop header's cbAll unticks every line of the phone's shop. Only the vacuum's
        // 1649.00 is left, which shows the vacuum sits in another shop, and the bottom select-all
        // turns off.
        tap(row(cart, "Valberio Official Store").findViewById(R.id.cbAll));
        waitFor(() -> serverLine(1).getIsSelect() == 2 && text(cart).contains("¥1649.00"));
        assertFalse(((CheckBox) cart.findViewById(R.id.viewCheck).findViewById(R.id.cbAll)).isChecked());
        // The bottom select-all ticks every line again on the server, giving 3948.00 with both
        // lines in Pay(2).
        tap(cart.findViewById(R.id.viewCheck));
        waitFor(() -> serverLine(1).getIsSelect() == 1 && text(cart).contains("¥3948.00"));
        assertTrue(((CheckBox) cart.findViewById(R.id.viewCheck).findViewById(R.id.cbAll)).isChecked());
        assertEquals("Pay(2)", label(cart.findViewById(R.id.tvPay)));
    }

    @Test
    public void clearedQuantityThenPlusOrMinusKeepsTheCount() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        EditText count = (EditText) row(cart, PHONE).findViewById(R.id.etProBuyNum);
        // With the field cleared, plus then minus leave the stored count at 1; settle gives the
        // requests time, since there is no screen change to wait on.
        count.setText("");
        tap(row(cart, PHONE).findViewById(R.id.tvProAdd));
        tap(row(cart, PHONE).findViewById(R.id.tvProReduce));
        settle(300);
        assertEquals(1, (int) serverLine(1).getSkuCount());

        // Once the field holds a number again, plus works as usual: 2 on the server and Cart(3) on
        // screen.
        count.setText("1");
        tap(row(cart, PHONE).findViewById(R.id.tvProAdd));
        waitFor(() -> serverLine(1).getSkuCount() == 2 && text(cart).contains("Cart(3)"));
    }

    @Test
    public void aHugeCountTypedInTheQuantityDialogIsCappedAtTheStock() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        // Tapping the quantity field opens a dialog rather than editing in place, and the dialog
        // starts from the row's current count.
        tap(row(cart, PHONE).findViewById(R.id.etProBuyNum));
        EditText count = (EditText) dialog().findViewById(R.id.etCartNum);
        assertEquals("1", label(count));
        // the phone has 20 in stock
        count.setText("99999999999999999999");
        assertEquals("20", label(count));
        tap(dialog().findViewById(R.id.btnConfirm));
        waitFor(() -> serverLine(1).getSkuCount() == 20 && text(cart).contains("Cart(21)"));
    }

    @Test
    public void serviceChosenInTheDialogIsStoredWithTheItem() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        // The service dialog loads its options asynchronously, so the test waits for the plan's
        // title before picking the one-year option.
        tap(row(cart, PHONE).findViewById(R.id.tvService));
        waitFor(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("Screen protection plan"));
        tap(find(dialog().getWindow().getDecorView(), "1 year"));
        tap(dialog().findViewById(R.id.tvCart));

        // The chosen service is stored with the cart line and shown as price times count; the
        // total grows by 99.00 to 2398.00 and the row's button reads Change service.
        waitFor(() -> !serverLine(1).getServiceList().isEmpty() && text(cart).contains("¥99.00  x  1"));
        assertEquals("1 year", serverLine(1).getServiceList().get(0).getServiceItemName());
        assertTrue(text(row(cart, PHONE)).contains("Change service"));
        assertTrue(text(cart).contains("¥2398.00"));
    }

    @Test
    public void itemsAreRemovedByLongPressAndInManageMode() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        // A long press on the row body asks for confirmation; confirming deletes cart id 1 on the
        // server and the row disappears, leaving the vacuum.
        row(cart, PHONE).findViewById(R.id.viewCart).performLongClick();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("Delete?"));
        tap(dialog().findViewById(R.id.btnConfirm));
        waitFor(() -> serverLine(1) == null && !text(cart).contains(PHONE));
        assertTrue(text(cart).contains(VACUUM));

        // Manage mode turns the header to Done. Deleting with nothing ticked only shows a toast,
        // removes nothing and leaves the progress view hidden.
        tap(cart.findViewById(R.id.tvManage));
        assertTrue(text(cart).contains("Done"));
        tap(cart.findViewById(R.id.tvDelete));
        waitFor(() -> "Select items to delete".equals(toastText()));
        assertEquals(1, serverCart().size());
        assertEquals(View.GONE, cart.findViewById(R.id.viewProgress).getVisibility());
        // manage mode ticks only the local copies; the server's selection stays as it was
        tap(row(cart, VACUUM).findViewById(R.id.viewLeft));
        assertTrue(((CheckBox) cart.findViewById(R.id.viewCheck).findViewById(R.id.cbAll)).isChecked());
        assertEquals(2, (int) serverLine(2).getIsSelect());
        // Deleting the ticked vacuum empties the server cart, and the screen shows the empty
        // message.
        tap(cart.findViewById(R.id.tvDelete));
        waitFor(() -> serverCart().isEmpty() && text(cart).contains("Your cart is empty"));

        // tvManage is tapped again before pay. With nothing in the cart, pay only shows a toast,
        // and getNextStartedActivity returning null proves no activity was started.
        tap(cart.findViewById(R.id.tvManage));
        tap(cart.findViewById(R.id.tvPay));
        waitFor(() -> "Select items first".equals(toastText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tickingEveryItemOneByOneInManageModeTicksSelectAll() {
        View cart = openCart(ALICE, ALICE_PASSWORD, false);
        // a second item for the phone's shop, from its product page
        ProductDetailAct product = launch(ProductDetailAct.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("shopapp://goods.example:8888/goodsDetail?skuId=1201&invitationCode=&shopId=1&type=1")));
        // The product page must finish loading the earphones (sku 1201, shop 1) before its cart
        // button is tapped; the second tvCart tap confirms in the dialog that button opens.
        waitFor(() -> text(product.getWindow().getDecorView()).contains(EARPHONES));
        tap(product.findViewById(R.id.tvCart));
        tap(dialog().findViewById(R.id.tvCart));
        // The open cart tab picks up the new line without a manual refresh; Cart(3) is three lines
        // of one each.
        waitFor(() -> text(cart).contains(EARPHONES) && text(cart).contains("Cart(3)"));

        tap(cart.findViewById(R.id.tvManage));
        CheckBox selectAll = (CheckBox) cart.findViewById(R.id.viewCheck).findViewById(R.id.cbAll);
        // In manage mode select-all follows the local ticks: two of three leave it off, and the
        // third turns it on.
        tap(row(cart, VACUUM).findViewById(R.id.viewLeft));
        tap(row(cart, PHONE).findViewById(R.id.viewLeft));
        assertFalse(selectAll.isChecked());
        tap(row(cart, EARPHONES).findViewById(R.id.viewLeft));
        assertTrue(selectAll.isChecked());
    }

    @Test
    public void itemAddedOnAProductPageShowsInTheOpenCartTab() {
        // This user's cart starts empty, so any row that appears later comes from the product
        // page.
        View cart = openCart(CAROL, CAROL_PASSWORD, false);
        assertTrue(text(cart).contains("Your cart is empty"));

        // the product page's own link, as the cart rows open it
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("shopapp://goods.example:8888/goodsDetail?skuId=1002&invitationCode=&shopId=1&type=1"));
        ProductDetailAct product = launch(ProductDetailAct.class, link);
        waitFor(() -> text(product.getWindow().getDecorView()).contains("Apex X1 Smartphone"));
        tap(product.findViewById(R.id.tvCart));
        tap(dialog().findViewById(R.id.tvCart));

        // the product page posts 1021 after the add; the cart tab reloads on it
        waitFor(() -> text(cart).contains(PHONE));
        assertEquals(1, serverCart().size());
        assertTrue(text(cart).contains("Cart(1)"));
        // rbCart starts MainActivity with "cart" in extra_string; the test reads that intent back
        // from the application's started-activity queue.
        tap(product.findViewById(R.id.rbCart));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("cart", back.getStringExtra("extra_string"));
    }
}
