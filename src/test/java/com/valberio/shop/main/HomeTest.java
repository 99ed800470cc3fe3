/*
 * Loads MainActivity's home tab from the test server and checks both what its floors show and
 * where taps on them lead. The helpers look up views inside the home RecyclerView, which is driven
 * by a vlayout DelegateAdapter: the banner page on screen, grid cells by product name, and the
 * brand floor. click idles the main looper before each tap and returns the intent that the tap
 * started. Product cells are checked as VIEW deep links that resolve to ProductDetailAct, and
 * other targets by component class. Advancing the server clock drives pull-to-refresh and the
 * flash-sale countdown. The tall screen qualifier makes the RecyclerView lay out more floors at
 * once, because the helpers only search children that are laid out.
 */
package com.valberio.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.module.brand.ui.BrandAct;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.module.coupon.ui.CouponGroupAct;
import com.valberio.shop.module.main.adapter.BrandFloorAdapter;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.main.ui.ServiceInfoAct;
import com.valberio.shop.module.main.widget.SimpleBanner;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.module.product.ui.ProductDetailAct;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.module.search.ui.SearchAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.CustomRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab's floors from the server, where each floor leads, pull-to-refresh, the countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest extends ShopTestSupport {

    /**
     * One hour in milliseconds, the unit these tests pass to server.advanceClock.
     */
    private static final long HOUR = 3600_000L;

    /**
     * findViewById returns null until the flash-sale floor is bound, so its appearance marks the
     * first home load as done.
     */
    private MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.limit_item_now_name) != null);
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity also takes the intent off the queue, so each click sees only its own
     * start, or null when the tap started nothing.
     */
    private static Intent click(View view) {
        // lets ButterKnife's one-click-at-a-time guard reopen after the previous click
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The deep link a product cell sends: the product screen takes it, with the cell's SKU. */
    private static void assertOpensProduct(Intent link, String skuId) {
        // Resolving through the package manager checks that the manifest's intent filter accepts
        // the link, not just that some intent was sent.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(skuId, link.getData().getQueryParameter("skuId"));
        assertEquals(ProductDetailAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /** The banner page on screen (the pager scrolls by whole pages). */
    private static View bannerPage(SimpleBanner<?> banner) {
        // Off-screen pages are still children, so the page on screen is the one whose left edge
        // equals the scroll offset. For example, with 360-pixel pages and a scroll of 720, the
        // child whose left edge is 720 is picked.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page on screen");
    }

    private static RecyclerView homeList(MainActivity main) {
        return ((CustomRecyclerView) main.findViewById(R.id.custom_recycler_view)).getRecyclerView();
    }

    /** The cell of a category's product grid that shows the product. */
    private static View gridCell(MainActivity main, String name) {
        // Only children that are currently laid out are searched, so the product has to fall
        // within the tall screen; contentEquals compares with the CharSequence directly.
        RecyclerView list = homeList(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.product_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no grid cell for " + name);
    }

    private static View brandFloor(MainActivity main) {
        RecyclerView list = homeList(main);
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // findAdapterByPosition maps a list position to the sub-adapter that owns it, or
            // returns null when none claims it; the brand floor is the first child owned by
            // BrandFloorAdapter.
            Pair<?, DelegateAdapter.Adapter> floor = adapter.findAdapterByPosition(list.getChildAdapterPosition(child));
            if (floor != null && floor.second instanceof BrandFloorAdapter) {
                return child;
            }
        }
        throw new AssertionError("no brand floor");
    }

    /** The product names of the category grids, in list order. */
    private static String gridNames(MainActivity main) {
        RecyclerView list = homeList(main);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.product_name);
            if (shown != null) {
                // Each name ends with a newline, so a test can match a run of leading names with
                // startsWith.
                names.append(shown.getText()).append('\n');
            }
        }
        return names.toString();
    }

    /** A finger drags the top of the home list down and lets go. */
    private static void pullDown(MainActivity main) {
        ViewGroup refresh = main.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The finger drags 600 pixels, from y 100 to y 700, across two MOVE events 50 ms apart and
        // then lifts. The events go straight into refresh_layout's dispatchTouchEvent, so no
        // parent sees them first.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void homeShowsTheFloorsOfTheServersHomeConfig() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = openHome();
        waitFor(() -> main.findViewById(R.id.coupon_door) != null);
        String screen = visibleText(main.getWindow().getDecorView());
        // The timer starts at 72 hours; a moment later it reads 71 h 59 min, which is why the next
        // wait expects 71 and 59.
        assertEquals("2", text(main, R.id.tvTotle));
        assertEquals("Flash sale", text(main, R.id.floor_title));
        // 72 hours left at the first tick: hours are not folded into days
        waitFor(() -> "71".equals(text(main, R.id.limit_item_now_last_hour)));
        assertEquals("59", text(main, R.id.limit_item_now_last_minutes));
        for (String shown : new String[]{"Corvid Pro 5G", "New arrivals", "Audio", "Corvid Studio Headphones",
                "Buy together", "Apex X1 Lite", "Smartphones", "Kitchen", "Northwind Ergonomic Chair"}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
    }

    @Test
    public void loggedInTheCouponRowLeavesEachCategoryGridItsOwnProducts() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = openHome();
        waitFor(() -> main.findViewById(R.id.coupon_door) != null);
        // Checking a prefix of the whole list, rather than single names, catches a grid that shows
        // another category's products or lists them in the wrong order.
        String grids = gridNames(main);
        assertTrue(grids, grids.startsWith("Apex X1 Smartphone\nApex X1 Lite\nCorvid Pro 5G\n"
                + "Apex Buds Wireless Earphones\nCorvid Studio Headphones\nBellwood Air Fryer 4L\n"));
    }

    @Test
    public void floorItemsOpenTheirScreens() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = openHome();
        waitFor(() -> main.findViewById(R.id.coupon_door) != null);

        SimpleBanner<?> banner = main.findViewById(R.id.bannerView);
        // The first banner page links to SKU 1001. Page 2 is a web promotion, reached without
        // animation, and settle lets the scroll land before the visible page is looked up.
        assertOpensProduct(click(bannerPage(banner)), "1001");
        banner.setCurrentItem(2, false);
        settle(100);
        Intent web = click(bannerPage(banner));
        // The URL travels in "extra_key", and a WebViewAct built from the same intent must load
        // exactly that URL.
        assertEquals("https://www.shop.example/promo/home-appliances.html", web.getStringExtra("extra_key"));
        WebViewAct page = Robolectric.buildActivity(WebViewAct.class, web).setup().get();
        assertEquals(web.getStringExtra("extra_key"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Each floor cell carries its own SKU; the flash sale and simple1 cells both lead to SKU
        // 1201.
        assertOpensProduct(click(main.findViewById(R.id.limit_item_now_layout)), "1201");
        assertOpensProduct(click(main.findViewById(R.id.viewItem)), "1021");
        assertOpensProduct(click(main.findViewById(R.id.simple1_layout)), "1201");
        assertOpensProduct(click(main.findViewById(R.id.product1_layout)), "1011");
        assertOpensProduct(click(gridCell(main, "Apex X1 Lite")), "1011");
        View brand = brandFloor(main);
        // A height above 0 shows the brand floor was actually laid out, not just bound with no
        // size.
        assertTrue(brand.getHeight() > 0 && visibleText(brand).contains(main.getString(R.string.brand_list_title)));
        assertEquals(BrandAct.class.getName(), click(brand).getComponent().getClassName());
        assertEquals(CouponGroupAct.class.getName(), click(main.findViewById(R.id.coupon_door)).getComponent().getClassName());
        Intent category = click(main.findViewById(R.id.ivCategoryImage));
        assertEquals(CategoryDetailAct.class.getName(), category.getComponent().getClassName());
        // The category id travels as a long, and the -1 default makes a missing extra fail the
        // comparison.
        assertEquals(11L, category.getLongExtra("extra_id", -1));
        assertEquals(SearchAct.class.getName(), click(main.findViewById(R.id.home_search_layout)).getComponent().getClassName());
        // The scan tap is checked with the camera permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(ScanCaptureActivity.class.getName(), click(main.findViewById(R.id.scan)).getComponent().getClassName());

        // performClick is used here rather than click, so the intent stays queued for startNext to
        // build ServiceInfoAct; page 2 of its pager is the exchange information.
        main.findViewById(R.id.viewExch).performClick();
        ServiceInfoAct service = startNext(ServiceInfoAct.class);
        assertEquals(2, ((ViewPager) service.findViewById(R.id.vpMain)).getCurrentItem());
        settle(100);
        assertTrue(visibleText(service.getWindow().getDecorView()).contains(service.getString(R.string.service_exchange_info)));
    }

    @Test
    public void aRecreatedServiceScreenShowsItsPageAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceInfoAct.class).putExtra("extra_id", 2);
        // recreate tears the activity down and rebuilds it from saved state, and the exchange page
        // text must still appear afterwards.
        ServiceInfoAct service = Robolectric.buildActivity(ServiceInfoAct.class, intent).setup().recreate().get();
        settle(100);
        assertTrue(visibleText(service.getWindow().getDecorView()).contains(service.getString(R.string.service_exchange_info)));
    }

    @Test
    public void pullingTheListDownLoadsTheHomeAgain() {
        MainActivity main = openHome();
        // Before the clock moves, the first flash sale's product is the one on show.
        assertEquals("Apex Buds Wireless Earphones", text(main, R.id.limit_item_now_name));
        // A day later the second flash sale runs too; the floor shows the last running one.
        server.advanceClock(30 * HOUR);
        pullDown(main);
        // Only the pull-down reloads the home, so the new name proves the gesture started a
        // refresh.
        waitFor(() -> "Bellwood Air Fryer 4L".equals(text(main, R.id.limit_item_now_name)));
    }

    @Test
    public void countdownTicksInHoursMinutesSecondsAndEndsSoldOut() {
        long seeded = System.currentTimeMillis();
        MainActivity main = openHome();
        // The running flash sale ends 72 h after the seed: reload when eight seconds are left.
        server.advanceClock(72 * HOUR - 8000 - (System.currentTimeMillis() - seeded));
        pullDown(main);
        waitFor(() -> "00".equals(text(main, R.id.limit_item_now_last_hour)));
        assertEquals("00", text(main, R.id.limit_item_now_last_minutes));
        // The accepted range is 02 to 07 because part of the eight seconds passes during the
        // reload and the first ticks.
        assertTrue(text(main, R.id.limit_item_now_last_sec).matches("0[2-7]"));
        assertEquals(main.getString(R.string.home_limit_now_last_time), text(main, R.id.countdown_tip));
        // When the countdown reaches zero, the tip switches to the over text, the buy button reads
        // sold out, and the countdown is removed from the layout.
        waitFor(() -> main.getString(R.string.home_limit_over).equals(text(main, R.id.countdown_tip)));
        assertEquals(main.getString(R.string.sell_out), text(main, R.id.home_limit_now_buy));
        assertEquals(View.GONE, main.findViewById(R.id.countdown_layout).getVisibility());
    }
}
