/*
 * Drives the brand screens under Robolectric on a tall screen, so that whole lists get laid out.
 * One test goes from the home page's brand floor to the A–Z brand list, and from a brand row to
 * that brand's page through the deep link the row fires. The other builds the brand list on a
 * short screen and checks that touching the side letter bar scrolls the list. brandFloor finds the
 * home list child bound by the brand floor adapter, and list reads the text of a screen's custom
 * list; both tests use list.
 */
package com.valberio.shop.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.module.brand.ui.BrandAct;
import com.valberio.shop.module.brand.ui.BrandDetailAct;
import com.valberio.shop.module.main.adapter.BrandFloorAdapter;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.CustomRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Brands A-Z from the home brand floor, the letter side bar, and a brand's page from its deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BrandTest extends ShopTestSupport {

    /**
     * Only children currently attached to the RecyclerView are searched, so the floor must lie
     * within the laid-out part of the home list; the tall class-level qualifier gives it room.
     * Each child's adapter position is mapped back through the DelegateAdapter to the sub-adapter
     * that bound it, and the first child owned by a BrandFloorAdapter is returned.
     */
    static View brandFloor(MainActivity main) {
        RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.custom_recycler_view)).getRecyclerView();
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            Pair<?, ?> found = adapter.findAdapterByPosition(list.getChildAdapterPosition(list.getChildAt(i)));
            // findAdapterByPosition can yield null for a position that no sub-adapter claims, so
            // that case is skipped rather than dereferenced.
            if (found != null && found.second instanceof BrandFloorAdapter) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no brand floor");
    }

    static String list(android.app.Activity screen) {
        return visibleText(((CustomRecyclerView) screen.findViewById(R.id.custom_recycler_view)).getRecyclerView());
    }

    @Test
    public void brandFloorOpensTheBrandListAndABrandsPageWithItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.limit_item_now_name) != null);
        brandFloor(main).performClick();
        BrandAct brands = startNext(BrandAct.class);
        waitFor(() -> list(brands).contains("Northwind"));
        // Letter headers are interleaved with the brand names in alphabetical order, and each
        // shown line ends with a newline.
        assertEquals("A\nApex\nB\nBellwood\nC\nCorvid\nN\nNorthwind\n", list(brands));

        ((View) withText(brands.getWindow().getDecorView(), "Corvid").getParent()).performClick();
        // The row tap starts the page only through an Intent carrying a data URI. The test
        // captures that intent, checks that the package manager resolves it to BrandDetailAct, and
        // then builds that activity from the same intent, so the manifest's intent filter is
        // exercised too.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("wanqiannative://brand:8888/brandDetail?brandId=3", link.getDataString());
        assertEquals(BrandDetailAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BrandDetailAct page = Robolectric.buildActivity(BrandDetailAct.class, link).setup().get();
        Toolbar title = page.findViewById(R.id.toolbar);
        // The toolbar title is also waited for, because it is read as a non-null value on the next
        // line.
        waitFor(() -> list(page).contains("Corvid Studio Headphones") && title.getTitle() != null);
        assertEquals("Corvid", title.getTitle().toString());
        assertEquals("Corvid Pro 5G\n¥3499.00\nCorvid Studio Headphones\n¥899.00\n", list(page));
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void touchingALetterOfTheSideBarScrollsToItsGroup() {
        // This test's short-screen qualifier leaves Northwind below the visible rows; the
        // assertion below checks that before any touch.
        BrandAct brands = Robolectric.buildActivity(BrandAct.class).setup().get();
        waitFor(() -> brands.findViewById(R.id.bar) != null);
        settle(200);
        assertFalse(list(brands).contains("Northwind"));
        View bar = brands.findViewById(R.id.bar);
        // Four letters A, B, C, N: the last quarter of the bar is N.
        float y = bar.getHeight() * 7f / 8;
        long t = SystemClock.uptimeMillis();
        // At 7/8 of the bar's height the touch lands in the middle of the last quarter. For
        // example, a 400 px bar gives y = 350, between 300 and 400. Down and up are sent at the
        // same point, 50 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        settle(200);
        // The header followed directly by its brand shows that the N group itself was scrolled
        // into view.
        assertTrue(list(brands).contains("N\nNorthwind\n"));
    }
}
