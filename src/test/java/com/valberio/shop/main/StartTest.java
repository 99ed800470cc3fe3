/*
 * Starts the app the way the launcher does and follows control from SplashAct to MainActivity. It
 * then checks how the cart tab behaves with and without a stored token. One test shows that the
 * splash's hand-over runs on the main looper rather than after a plain delay. The last test
 * recreates MainActivity and counts its fragments, to confirm the tabs are restored once and not
 * added again.
 */
package com.valberio.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.cart.ui.CartFragment;
import com.valberio.shop.module.main.ui.HomeFragment;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.other.ui.SplashAct;
import com.valberio.shop.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher splash hands over to the main screen, whose cart and mine tabs need a login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ShopTestSupport {

    @Test
    public void launcherReachesHomeWithServerDataAndCartAsksForLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the launch intent from the package manager checks the manifest's launcher entry
        // rather than naming SplashAct directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        // The splash finishing is the sign that it has handed over to MainActivity.
        waitFor(splash::isFinishing);

        MainActivity main = startNext(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.limit_item_now_name) != null);
        assertEquals("Apex Buds Wireless Earphones",
                ((TextView) main.findViewById(R.id.limit_item_now_name)).getText().toString());

        // Without a token, a cart tap starts LoginAct and the tab selection stays on home instead
        // of moving to the cart.
        main.findViewById(R.id.nviCart).performClick();
        startNext(LoginAct.class);
        assertTrue(((RadioButton) main.findViewById(R.id.nviHome)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.nviCart)).isChecked());
    }

    @Test
    public void theSplashMovesOnFromTheMainThread() throws InterruptedException {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        settle(300);
        // Past the two seconds, the hand-over waits for the main thread, which nothing runs here.
        Thread.sleep(2500);
        // The sleep blocks only the test thread, so the splash is still open; the waitFor below is
        // what lets the posted hand-over run.
        assertFalse(splash.isFinishing());
        waitFor(splash::isFinishing);
    }

    @Test
    public void withATokenTheCartTabOpensTheCart() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(300);
        main.findViewById(R.id.nviCart).performClick();
        settle(300);
        // Null means the cart tap started no activity, so no login screen was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The cart fragment is looked up by its class name, which serves as its tag.
        Fragment cart = main.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName());
        assertTrue(cart.isAdded() && !cart.isHidden());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneCopyOfEachTabAndShowsOne() {
        login(ALICE, ALICE_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(300);
        controller.get().findViewById(R.id.nviCart).performClick();
        settle(300);
        // recreate saves and restores the fragment manager's state, so adding the tabs again on
        // creation would leave two copies of each.
        MainActivity main = controller.recreate().get();
        settle(300);
        int homes = 0;
        int carts = 0;
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
            carts += fragment instanceof CartFragment ? 1 : 0;
            // Counts the fragments in the vpMain container that are not hidden; exactly one tab
            // must be visible.
            shown += fragment.getId() == R.id.vpMain && !fragment.isHidden() ? 1 : 0;
        }
        assertEquals(1, homes);
        assertEquals(1, carts);
        assertEquals(1, shown);
    }
}
