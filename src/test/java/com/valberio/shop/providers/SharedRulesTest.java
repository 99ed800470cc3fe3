/*
 * Checks three shared behaviours under Robolectric: the Gson from NetworkModule parses the
 * server's timestamp text into the bean's date type, and StringUtils turns cent amounts and
 * decimal amounts into two-decimal strings. It also checks that SlidingPanel calls its refresh
 * listener on a long enough downward pull and its load-more callback on an upward pull. The panel
 * test builds a real view tree inside an activity and feeds it synthetic touch streams through
 * drag.
 */
package com.valberio.shop.providers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.model.entity.AfterSaleBean;
import com.valberio.shop.utils.DateUtils;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Rules the screens rest on: server dates, prices in cents, and the pull-to-refresh panel. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void serverDatesAreReadByTheAppsGson() {
        Gson gson = new NetworkModule().provideGson();
        // The timestamp has no zone and no T separator, so parsing it depends on how provideGson
        // sets up the parser; printing it back through DateUtils.formatter must give the same
        // text.
        AfterSaleBean bean = gson.fromJson("{\"createTime\":\"2026-03-04 05:06:07\"}", AfterSaleBean.class);
        assertEquals("2026-03-04 05:06:07", DateUtils.formatter.print(bean.getCreateTime()));
        // daysBetween takes the later day first here: the day three days after creation, against
        // the creation day, gives 3.
        assertEquals(3, DateUtils.daysBetween(bean.getCreateTime().plusDays(3).toString("yyyy-MM-dd"), bean.getCreateTime().toString("yyyy-MM-dd")));
    }

    @Test
    public void pricesInCentsShowTwoDecimals() {
        // The long overload reads cents: 1250 becomes 12.50, and 5 becomes 0.05 with the leading
        // zero kept.
        assertEquals("12.50", StringUtils.formatPrice(1250L));
        assertEquals("0.05", StringUtils.formatPrice(5L));
        // The BigDecimal overload takes whole units, not cents: 12.5 is padded to 12.50.
        assertEquals("12.50", StringUtils.formatPrice(new BigDecimal("12.5")));
    }

    @Test
    public void panelRefreshesOnAPullPastTheHeaderAndLoadsMoreOnAPullUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingPanel panel = new SlidingPanel(activity);
        View header = new View(activity);
        // A 100-pixel header sets the pull distance that the checks below depend on.
        header.setMinimumHeight(100);
        panel.setHeaderView(header);
        View content = new View(activity);
        content.setClickable(true);
        panel.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout root = new FrameLayout(activity);
        root.addView(panel, new FrameLayout.LayoutParams(300, 500));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        // Index 0 counts refreshes and index 1 counts load-more calls; it is an array so the
        // anonymous listener can change it.
        final int[] calls = new int[2];
        panel.setOnRefreshListener(new SlidingPanel.OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });

        // A 50-pixel pull stays short of the 100-pixel header and must not refresh; the 140-pixel
        // pull after it must.
        drag(panel, 10, 60);
        assertEquals(0, calls[0]);
        drag(panel, 10, 150);
        assertEquals(1, calls[0]);
        panel.refreshComplete();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After refreshComplete and a second of animation time, the content is back at rest.
        assertEquals(0f, content.getTranslationY(), 0);
        // Dragging up from 400 to 200 inside the 500-pixel panel triggers load more.
        drag(panel, 400, 200);
        assertEquals(1, calls[1]);
        panel.setRefreshEnable(false);
        // With refresh turned off, the same long pull leaves the refresh count at 1.
        drag(panel, 10, 200);
        assertEquals(1, calls[0]);
    }

    private static void drag(ViewGroup view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        // Ten MOVE events split the distance evenly; from 10 to 60, each step adds 5 pixels, 10 ms
        // apart.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, toY, 0));
        // Idling the looper lets the panel's scroll-back animation and posted listener calls
        // finish before the caller asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
