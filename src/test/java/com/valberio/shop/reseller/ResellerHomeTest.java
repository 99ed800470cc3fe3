/*
 * Tests the reseller home of approved resellers. openHome logs in, follows the mine tab's reseller
 * entry to ResellerAct through the intent that click starts, and waits until the amounts load.
 * From the home, each test opens a screen with open and checks it against both the UI and the
 * server's stored record, read through resellerIndex or other API calls. homeController is kept so
 * a test can pause and resume the home to make it reload. Tabbed list screens are read through
 * currentPage, which finds the fragment shown at the moment.
 */
package com.valberio.shop.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.reseller.ui.ResellerAct;
import com.valberio.shop.module.reseller.ui.ResellerBankAct;
import com.valberio.shop.module.reseller.ui.ResellerBankBindAct;
import com.valberio.shop.module.reseller.ui.ResellerCommissionAct;
import com.valberio.shop.module.reseller.ui.ResellerDrawOutAct;
import com.valberio.shop.module.reseller.ui.ResellerInvitationAct;
import com.valberio.shop.module.reseller.ui.ResellerOrderAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The reseller home of an approved reseller and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResellerHomeTest extends ShopTestSupport {

    /**
     * Set by openHome and used later to pause and resume the home after its data changes.
     */
    private ActivityController<ResellerAct> homeController;

    static final String CAROL = "13800000003";

    /** Logs in, opens the mine tab and its reseller entry, which opens the home of an approved reseller. */
    private ResellerAct openHome(String tel, String password) {
        login(tel, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviMine).performClick();
        waitFor(() -> ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        settle(50);
        main.findViewById(R.id.reseller).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Builds the home from the intent the entry click queued, so it receives whatever extras
        // the main screen put in.
        homeController = Robolectric.buildActivity(ResellerAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ResellerAct home = homeController.get();
        // A filled available amount marks the end of the home's load.
        waitFor(() -> text(home, R.id.total_enable_amount).length() > 0);
        return home;
    }

    /**
     * Clicks a view on one screen and returns the screen that click starts; settling first lets
     * pending work finish, so the click acts on loaded data.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> opens) {
        settle(50);
        from.findViewById(id).performClick();
        return startNext(opens);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String shown(View view) {
        return visibleText(view);
    }

    /** The reloaded info has arrived when the bank item opens the card view instead of the bind form. */
    private static boolean bankItemOpensTheCard(ResellerAct home) {
        // Each call consumes the started intent; while the stale info still lacks a card, the bind
        // form is started, this returns false and waitFor tries again.
        settle(100);
        home.findViewById(R.id.reseller_bank).performClick();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && ResellerBankAct.class.getName().equals(next.getComponent().getClassName());
    }

    private static ResellerGeneralBean resellerIndex() {
        return App.getRetrofit().remoteApi().getResellerIndex().compose(RxTransformers.extractData()).blockingFirst();
    }

    /** The view of the list page the tab layout shows now. */
    private static View currentPage(AppCompatActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Gives the pager time to switch pages and gives the page time to fill its list.
        settle(300);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Only the page on screen has the visible hint, and its view must exist; the first
            // such fragment is returned.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView();
            }
        }
        // Fails the test when no page is on screen.
        throw new AssertionError("no page shown");
    }

    @Test
    public void homeShowsTheLevelAndAmounts() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        assertEquals(home.getString(R.string.reseller_level_first), text(home, R.id.level));
        // The home shows amounts without the currency sign: 214.85 available, 64.95 pending and
        // 264.85 in total.
        assertEquals("214.85", text(home, R.id.total_enable_amount));
        assertEquals("64.95", text(home, R.id.wait_in_amount));
        assertEquals("264.85", text(home, R.id.total_in_amount));
    }

    @Test
    public void theResellerCodeShowsTheOwnCodeWithAQrOfTheInvitation() throws Exception {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        settle(50);
        // Clicking the code item opens a dialog with the user's invite code and a QR image.
        home.findViewById(R.id.reseller_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ALC001", ((TextView) dialog.findViewById(R.id.invite_code)).getText().toString());
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.qr_code)).getDrawable() != null);

        // the image the dialog loads is a QR code of the invitation the user's profile carries
        BufferedImage png = ImageIO.read(new URL(resellerIndex().getDistributor().getQrCode()));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        // The decoded text must equal the invitation content returned by the user info API.
        assertEquals(App.getRetrofit().remoteApi().getUserInfo2().compose(RxTransformers.<UserBean>extractData())
                .blockingFirst().getInvitationQrCodeContent(), decoded);
    }

    @Test
    public void bankCardIsShownAndEdited() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        ResellerBankAct bank = open(home, R.id.reseller_bank, ResellerBankAct.class);
        assertEquals("Bank of Hangzhou", text(bank, R.id.bank_name));
        // Only the ending of the number is checked on the card screen, while the edit form below
        // holds the whole number.
        assertTrue(text(bank, R.id.account_card).endsWith("2233"));
        ResellerBankBindAct edit = open(bank, R.id.bank_card_edit, ResellerBankBindAct.class);
        assertEquals("6222020200112233", ((CustomEditTextWithDeleteView) edit.findViewById(R.id.reseller_account)).getInputValue());
        ((CustomEditTextWithDeleteView) edit.findViewById(R.id.reseller_bank)).setInputValue("Bank of Ningbo");
        ((CustomEditTextWithDeleteView) edit.findViewById(R.id.reseller_account)).setInputValue("6222030300998877");
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        ResellerBankAct shown = startNext(ResellerBankAct.class);
        assertEquals("Bank of Ningbo", text(shown, R.id.bank_name));
        // The server stores both new values, which are read back through resellerIndex.
        assertEquals("Bank of Ningbo", resellerIndex().getDistributorFinance().getBankName());
        assertEquals("6222030300998877", resellerIndex().getDistributorFinance().getBankAccount());
    }

    @Test
    public void withdrawTheBalanceAndAWithdrawalAboveTheBalanceIsRefused() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        ResellerDrawOutAct first = open(home, R.id.draw_out, ResellerDrawOutAct.class);
        // a second screen opened from the same home still holds the old balance
        ResellerDrawOutAct second = open(home, R.id.draw_out, ResellerDrawOutAct.class);
        // Both screens were opened before either one withdrew; the first now withdraws the full
        // balance of ¥214.85.
        waitFor(() -> first.findViewById(R.id.draw_out_layout).getVisibility() == View.VISIBLE);
        assertEquals("¥214.85", text(first, R.id.draw_out_amount));
        assertEquals("Card ending 2233", text(first, R.id.bank_account));
        first.findViewById(R.id.draw_out).performClick();
        waitFor(() -> first.findViewById(R.id.draw_out_checking).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.findViewById(R.id.draw_out_layout).getVisibility());
        // The server's available amount is zero after the withdrawal.
        assertEquals(Long.valueOf(0), resellerIndex().getAvailableAmount());

        waitFor(() -> second.findViewById(R.id.draw_out_layout).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.draw_out).performClick();
        // The second screen still shows the old balance, so its request reaches the server and is
        // refused with this message; its form stays on screen.
        waitFor(() -> "The amount is more than is available".equals(toastText()));
        assertEquals(View.VISIBLE, second.findViewById(R.id.draw_out_layout).getVisibility());
    }

    @Test
    public void aResellerWithoutACardBindsOneAndAnEmptyBalanceCannotBeWithdrawn() {
        // CAROL has no bank card, so the bank item opens the bind form.
        ResellerAct home = openHome(CAROL, "shop0003");
        ResellerBankBindAct bind = open(home, R.id.reseller_bank, ResellerBankBindAct.class);
        ((CustomEditTextWithDeleteView) bind.findViewById(R.id.reseller_bank)).setInputValue("Bank of Suzhou");
        ((CustomEditTextWithDeleteView) bind.findViewById(R.id.reseller_bank_address)).setInputValue("Gusu Branch");
        ((CustomEditTextWithDeleteView) bind.findViewById(R.id.reseller_account_card_holder)).setInputValue("Carol Wang");
        bind.findViewById(R.id.submit).performClick();
        settle(50);
        // With no account number, the submit shows the required-data message.
        assertEquals(bind.getString(R.string.alert_fill_all_required_data), toastText());
        ((CustomEditTextWithDeleteView) bind.findViewById(R.id.reseller_account)).setInputValue("6222040400554433");
        settle(50);
        bind.findViewById(R.id.submit).performClick();
        waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_success), toastText());
        assertEquals("Bank of Suzhou", text(startNext(ResellerBankAct.class), R.id.bank_name));

        // back on the home, which reloads on resume: the draw-out screen shows the card, with nothing to withdraw
        homeController.pause().resume();
        // The home reloads on resume; waitFor polls until the bank item leads to the card screen,
        // which shows the new card has arrived.
        waitFor(() -> bankItemOpensTheCard(home));
        ResellerDrawOutAct drawOut = open(home, R.id.draw_out, ResellerDrawOutAct.class);
        waitFor(() -> drawOut.findViewById(R.id.draw_out_layout).getVisibility() == View.VISIBLE);
        // A card is on file, so the empty-card notice stays hidden.
        assertEquals(View.GONE, drawOut.findViewById(R.id.bank_card_empty).getVisibility());
        drawOut.findViewById(R.id.draw_out).performClick();
        settle(50);
        // With nothing to withdraw, the message shown comes from the app's own strings.
        assertEquals(drawOut.getString(R.string.alert_reseller_draw_out_amount_error), toastText());
    }

    @Test
    public void incomeAndWithdrawalRecords() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        ResellerCommissionAct records = open(home, R.id.reseller_commission, ResellerCommissionAct.class);
        // Tab 0 holds income: one pending entry and one credited entry.
        String income = shown(currentPage(records, 0));
        assertTrue(income, income.contains("¥64.95\nPending") && income.contains("¥89.90\nCredited"));
        String withdrawals = shown(currentPage(records, 1));
        // Tab 1 holds withdrawals: the credited withdrawal and none of the income entries.
        assertTrue(withdrawals, withdrawals.contains("¥50.00\nCredited") && !withdrawals.contains("¥64.95"));
    }

    @Test
    public void resellerOrdersByStatus() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        ResellerOrderAct orders = open(home, R.id.reseller_order, ResellerOrderAct.class);
        // Tab 0 lists orders of every status, while tab 2 lists only completed orders and tab 1
        // only pending ones.
        String all = shown(currentPage(orders, 0));
        assertTrue(all, all.contains("Pending") && all.contains("Completed"));
        String done = shown(currentPage(orders, 2));
        // A completed order's line shows the shop, the item count and the total together.
        assertTrue(done, done.contains("Northwind Home\nItems: 2\n¥1798.00") && !done.contains("Pending"));
        String pending = shown(currentPage(orders, 1));
        assertTrue(pending, pending.contains("Pending") && !pending.contains("Completed"));
    }

    @Test
    public void removeAnInvitedReseller() {
        ResellerAct home = openHome(ALICE, ALICE_PASSWORD);
        ResellerInvitationAct invited = open(home, R.id.reseller_invitation, ResellerInvitationAct.class);
        waitFor(() -> shown(invited.getWindow().getDecorView()).contains("Carol Wang"));
        // The delete action removes the one invited reseller from the list.
        invited.findViewById(R.id.delete_action).performClick();
        waitFor(() -> !shown(invited.getWindow().getDecorView()).contains("Carol Wang"));
        // The server's first page of invited resellers is empty afterwards.
        assertEquals(0, App.getRetrofit().remoteApi().queryInvitedResellers(new BasePageReq())
                .compose(RxTransformers.extractPage()).blockingFirst().getData().size());
    }
}
