/*
 * Drives the mine tab of MainActivity under Robolectric after a login through ShopTestSupport,
 * checking the account header, the menu entries and the screens they start. openMineTab has to run
 * first in every test because it sets the main field that tap and the assertions read. tap clicks
 * a view on that activity, lets posted work settle, then takes the next started activity of the
 * expected class through startNext. The tests cover the invitation-code dialog for a second
 * account, settings through profile to logout and back to the login gate, and the coin history
 * before and after an order placed directly through the API, followed by a pull-to-refresh
 * gesture.
 */
package com.valberio.shop.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.CreateOrderBean;
import com.valberio.shop.model.entity.OrderProductBean;
import com.valberio.shop.module.order.ui.AfterSaleListAct;
import com.valberio.shop.module.coupon.ui.CouponListParentAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.mine.ui.MineCoinAct;
import com.valberio.shop.module.mine.ui.SettingAct;
import com.valberio.shop.module.mine.ui.UserInfoAct;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.module.other.ui.AboutUsAct;
import com.valberio.shop.module.other.ui.CoinHelpAct;
import com.valberio.shop.module.reseller.ui.ResellerAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab after a login: account page, settings and log out, profile, coins, about. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ShopTestSupport {

    /**
     * Login of the second account; it is package-visible because OtherVersionMineScreensTest logs
     * in with it too.
     */
    static final String BOB = "13800000002";

    /**
     * Set by openMineTab and read by tap; JUnit builds a new test instance per test, so it never
     * carries over between tests.
     */
    private MainActivity main;

    /** Logs in and opens the mine tab the way a user does; waits for the account header. */
    MainActivity openMineTab(String tel, String password) {
        // The token is stored before the activity is built, so clicking the mine tab shows the
        // account page; the logout test shows that without a token the same click starts LoginAct.
        login(tel, password);
        // setup() runs create, start, resume and visible, so the bottom navigation views exist
        // before they are clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviMine).performClick();
        // The header is filled after an asynchronous load; waiting for a non-empty name keeps the
        // assertions from reading a blank header.
        waitFor(() -> text(main, R.id.user_name).length() > 0);
        return main;
    }

    /**
     * Current text of the TextView with this id on the given screen.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * All visible text under the window's decor view, so a whole screen can be searched for
     * content that has no known id.
     */
    private String screen(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /**
     * settle(50) lets the posted click handler start the activity before startNext looks for it;
     * the class argument types the returned screen for the caller.
     */
    private <T extends Activity> T tap(int id, Class<T> opens) {
        main.findViewById(id).performClick();
        settle(50);
        return startNext(opens);
    }

    @Test
    public void accountPageShowsTheUserAndOpensEachMenu() {
        openMineTab(ALICE, ALICE_PASSWORD);
        assertEquals("Alice Chen", text(main, R.id.user_name));
        assertEquals("138****0001", text(main, R.id.user_mobile));
        assertEquals(View.GONE, main.findViewById(R.id.un_login_tip).getVisibility());
        assertTrue(visibleText(main.findViewById(R.id.reseller)).contains(main.getString(R.string.wq_reseller)));
        // Both shortcuts open the same list screen and differ only in the extra_type int: 2 for
        // waiting delivery, 0 for all orders. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(2, tap(R.id.order_wait_delivery, OrderListParentAct.class).getIntent().getIntExtra("extra_type", -1));
        assertEquals(0, tap(R.id.all_order, OrderListParentAct.class).getIntent().getIntExtra("extra_type", -1));
        tap(R.id.coupon, CouponListParentAct.class);
        tap(R.id.after_sale, AfterSaleListAct.class);
        tap(R.id.action_setting, SettingAct.class);
        AboutUsAct about = tap(R.id.about_us, AboutUsAct.class);
        assertTrue(screen(about).contains("Version 1.0"));
        // Alice is an approved reseller: the reseller entry opens the reseller home
        main.findViewById(R.id.reseller).performClick();
        // The reseller screen starts only after an asynchronous step, so the test polls the
        // shadow's started-activity queue without consuming it, then lets startNext take the
        // entry.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        startNext(ResellerAct.class);
    }

    @Test
    public void myInvitationCodeDialogShowsTheCode() {
        // Bob was invited with Alice's code: the invitation item shows, and its dialog the code
        openMineTab(BOB, "shop5678");
        // The invitation item is visible for Bob, whose account was created with Alice's code.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_code).getVisibility());
        main.findViewById(R.id.mine_code).performClick();
        // getLatestDialog returns the most recently shown dialog, so it is read straight after the
        // click, before anything else can open one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ALC001", ((TextView) dialog.findViewById(R.id.invite_code)).getText().toString());
    }

    @Test
    public void settingsShowTheCompanyAndProfileAndLogOutAsksForALoginAgain() {
        openMineTab(ALICE, ALICE_PASSWORD);
        SettingAct setting = tap(R.id.action_setting, SettingAct.class);
        // The settings screen shows the company name that the server returns for Alice.
        assertTrue(screen(setting).contains("Acme Trading Co."));
        setting.findViewById(R.id.user_info_manage).performClick();
        UserInfoAct profile = startNext(UserInfoAct.class);
        // The profile loads asynchronously, so the test waits for the full name; the masked mobile
        // then has to match the one in the mine tab header.
        waitFor(() -> text(profile, R.id.user_name).equals("Alice Chen"));
        assertEquals("138****0001", text(profile, R.id.user_mobile));

        setting.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text is compared with the alert_logout resource before the confirm
        // button is pressed.
        assertTrue(visibleText(confirm.getWindow().getDecorView()).contains(setting.getString(R.string.alert_logout)));
        confirm.findViewById(R.id.btnConfirm).performClick();
        settle(50);
        // After confirming, the stored token is the empty string, settings is finishing, LoginAct
        // has been started and the mine header has been cleared.
        assertEquals("", App.getRetrofit().localDataSource().getToken());
        assertTrue(setting.isFinishing());
        startNext(LoginAct.class);
        assertEquals("", text(main, R.id.user_name));
        // the mine tab is behind the login gate again
        main.findViewById(R.id.nviHome).performClick();
        main.findViewById(R.id.nviMine).performClick();
        startNext(LoginAct.class);
    }

    private static void pullDown(View panel) {
        // Builds a downward drag: DOWN at y=50, eight MOVEs at y=150, 250 … 850 timed 100 ms
        // apart, and UP at y=850 at 900 ms. The coin test relies on this 800 px pull to start a
        // reload.
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 800; y += 100) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 50 + y, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 850, 0));
    }

    @Test
    public void coinsShowTheBalanceAndHistoryAndRefreshByPulling() {
        openMineTab(ALICE, ALICE_PASSWORD);
        MineCoinAct coins = tap(R.id.coins, MineCoinAct.class);
        // The history loads asynchronously, and waiting for its oldest entry ensures the balance
        // and the whole list are drawn before the reads.
        waitFor(() -> screen(coins).contains("Sign-up bonus"));
        String shown = screen(coins);
        assertTrue(shown, shown.contains("Coins: 800"));
        // The trailing \n makes each match end where the entry ends, so a longer label with the
        // same start would not pass.
        assertTrue(shown, shown.contains("Reward for order 5001\n") && shown.contains("Sign-up bonus\n"));
        // The order reward is listed above the sign-up bonus, so the history is expected newest
        // first.
        assertTrue(shown, shown.indexOf("Reward for order 5001") < shown.indexOf("Sign-up bonus"));

        // an order paid partly with coins, placed meanwhile, shows after a pull
        CreateOrderBean order = new CreateOrderBean();
        order.setAddressId("1");
        // Coin flag 1 makes the order use the coins: after the refresh the balance falls from 800
        // to 0.
        order.setCoinFlag(1);
        OrderProductBean sku = new OrderProductBean();
        sku.setSkuId(1001L);
        sku.setNum(1);
        order.setSkuList(Collections.singletonList(sku));
        // extractData unwraps the response and blockingFirst waits for it, giving the server's
        // order id that the expected history label contains.
        long orderId = App.getRetrofit().remoteApi().commitOrder(order).compose(RxTransformers.extractData()).blockingFirst().getOrderId();
        // The order was placed behind the open coin screen, so only this pull-triggered reload can
        // show it.
        pullDown(coins.findViewById(R.id.refreshLayout));
        waitFor(() -> screen(coins).contains("Used on order " + orderId + "\n"));
        shown = screen(coins);
        // A balance of 0 shows the coins were spent, and a single "Sign-up bonus" shows the reload
        // replaced the list rather than appending a second copy.
        assertTrue(shown, shown.contains("\nCoins: 0") && shown.indexOf("Sign-up bonus") == shown.lastIndexOf("Sign-up bonus"));

        coins.findViewById(R.id.tvHelp).performClick();
        CoinHelpAct help = startNext(CoinHelpAct.class);
        // The help screen must show the coin_help string resource.
        assertTrue(screen(help).contains(help.getString(R.string.coin_help)));
    }
}
