/*
 * Drives the coupon screens with OrderTestSupport's app and test server. The tests cover a user's
 * coupons by state, the two group coupons reached from the home floor, a group coupon's detail,
 * and buying one through order verification until it appears after the server marks the order
 * paid. A last test checks groups that have ended after the server clock moved on. The helpers
 * tabTitles, coupons and groups turn screens into strings, joining each card's fields with " | ",
 * so a single assertion compares a whole card.
 */
package com.valberio.shop.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.module.coupon.ui.CouponDetailAct;
import com.valberio.shop.module.coupon.ui.CouponGroupAct;
import com.valberio.shop.module.coupon.ui.CouponListParentAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.order.ui.VPOrderVerifyAct;
import com.valberio.shop.order.OrderTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My coupons by state, the group coupons from the home floor, a group coupon's detail and buying it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CouponJobsTest extends OrderTestSupport {

    /**
     * One hour in milliseconds, used to advance the server clock.
     */
    private static final long HOUR = 3600_000L;

    private static List<String> tabTitles(CouponListParentAct screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab carries a custom view, and its title text includes the coupon count, such
            // as "Unused (1)".
            out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /** Each coupon card of a page: its name, the days-left badge and whether it is covered. */
    private static List<String> coupons(View page) {
        // Cards are found as the parents of the shown titles. The badge and the cover are appended
        // only when shown, so a plain card is just its title, for example "50.00 off orders over
        // 500.00 | Days left: 10 | covered".
        List<String> out = new ArrayList<>();
        for (View title : shown(page, R.id.couponTitle)) {
            View card = (View) title.getParent();
            String line = text(card, R.id.couponTitle);
            if (card.findViewById(R.id.tvSurplus).isShown()) {
                line += " | " + text(card, R.id.tvSurplus);
            }
            if (card.findViewById(R.id.viewCover).isShown()) {
                line += " | covered";
            }
            out.add(line);
        }
        return out;
    }

    /** Each group coupon card: name, price, group size, hours left and its button. */
    private static List<String> groups(CouponGroupAct screen) {
        List<String> out = new ArrayList<>();
        for (View name : shown(screen.getWindow().getDecorView(), R.id.coupon_name)) {
            View card = (View) name.getParent();
            // The hours field gets " h" appended, so a card reads like "... | 47 h | Join now".
            out.add(text(card, R.id.coupon_name) + " | " + text(card, R.id.coupon_price) + " | " + text(card, R.id.coupon_tag)
                    + " | " + text(card, R.id.limit_item_now_last_hour) + " h | " + text(card, R.id.coupon_btn));
        }
        return out;
    }

    private CouponListParentAct myCoupons(MainActivity main) {
        main.findViewById(R.id.nviMine).performClick();
        // The coupon entry must be shown, not just present, before it is tapped.
        waitFor(() -> main.findViewById(R.id.coupon) != null && main.findViewById(R.id.coupon).isShown());
        tap(main, R.id.coupon);
        return open(CouponListParentAct.class);
    }

    private CouponGroupAct groupCoupons(MainActivity main) {
        waitFor(() -> main.findViewById(R.id.coupon_door) != null);
        tap(main, R.id.coupon_door);
        CouponGroupAct screen = open(CouponGroupAct.class);
        // The screen is returned only once both group cards are shown.
        waitFor(() -> groups(screen).size() == 2);
        return screen;
    }

    @Test
    public void myCouponsAreListedByTheirStateOnTheServer() {
        CouponListParentAct coupons = myCoupons(mineTab());
        // Each state's count appears in its tab title.
        waitFor(() -> tabTitles(coupons).equals(Arrays.asList("Unused (1)", "Used (1)", "Expired (1)")));
        assertEquals(Arrays.asList("20.00 off orders over 200.00"), coupons(page(coupons, 1)));
        assertEquals(Arrays.asList("50.00 off orders over 500.00 | Days left: 10 | covered"), coupons(page(coupons, 2)));
        // An expired coupon shows a negative count of days left, here -3, and is covered.
        assertEquals(Arrays.asList("20.00 off orders over 200.00 | Days left: -3 | covered"), coupons(page(coupons, 21)));
    }

    @Test
    public void groupCouponsOpenFromTheHomeFloorAndShowTheirDetail() {
        login(ALICE, ALICE_PASSWORD);
        CouponGroupAct list = groupCoupons(startApp());
        // The two groups have 47 h and 23 h left.
        assertEquals(Arrays.asList("20.00 off orders over 200.00 | ¥9.90 | Group of 5 | 47 h | Join now",
                "50.00 off orders over 500.00 | ¥19.90 | Group of 5 | 23 h | Join now"), groups(list));

        tap((View) shown(list.getWindow().getDecorView(), R.id.coupon_name).get(0).getParent());
        CouponDetailAct detail = open(CouponDetailAct.class);
        waitFor(() -> visibleText(detail.getWindow().getDecorView()).contains("3 joined, 2 more needed\n"));
        // The detail splits the time left into days and hours: 1 day plus 23 h is 47 h, matching
        // the first card.
        waitFor(() -> text(detail, R.id.last_hour).equals("23"));
        assertEquals("1", text(detail, R.id.last_day));
        assertEquals("Join", text(detail, R.id.join));
    }

    @Test
    public void aGroupCouponIsBoughtFromItsDetailAndJoinsMyCouponsOncePaid() {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = startApp();
        CouponListParentAct coupons = myCoupons(main);
        // The count is recorded as one unused coupon before buying, so "Unused (2)" later means
        // the bought coupon arrived.
        waitFor(() -> tabTitles(coupons).get(0).equals("Unused (1)"));

        tap(main.findViewById(R.id.nviHome));
        CouponGroupAct list = groupCoupons(main);
        tap((View) shown(list.getWindow().getDecorView(), R.id.coupon_name).get(0).getParent());
        CouponDetailAct detail = open(CouponDetailAct.class);
        waitFor(() -> visibleText(detail.getWindow().getDecorView()).contains("3 joined, 2 more needed\n"));
        tap(detail, R.id.join);
        VPOrderVerifyAct verify = open(VPOrderVerifyAct.class);
        assertEquals("20.00 off orders over 200.00", text(verify, R.id.product_name));
        assertEquals("¥9.90", text(verify, R.id.total_price));
        tap(verify, R.id.submit);

        // an unpaid coupon-pack order for 9.90; WeChat takes the pay request from here
        PageReqStatusOrder unpaid = new PageReqStatusOrder();
        unpaid.setState("12");
        // The test waits until the query for state "12" returns two orders, then takes element 0
        // and checks its type, amount and description, so that order must come first.
        waitFor(() -> App.getRetrofit().remoteApi().queryOrders(unpaid).blockingFirst().getData().size() == 2);
        OrderBean order = App.getRetrofit().remoteApi().queryOrders(unpaid).blockingFirst().getData().get(0);
        assertEquals(2, order.getOrderType().intValue());
        // The pay amount is in hundredths of a yuan: 990 matches ¥9.90.
        assertEquals(990L, order.getPayAmount().longValue());
        assertEquals("20.00 off orders over 200.00", order.getDescription());

        // once the billing service reports it paid, pulling down shows the new coupon and group member
        server.markOrderPaid(order.getOrderId());
        // Both screens were opened before payment and are refreshed by pulling down, which is what
        // makes the new data visible.
        pullDown(page(coupons, 1).findViewById(R.id.refresh_layout));
        waitFor(() -> tabTitles(coupons).get(0).equals("Unused (2)"));
        assertEquals(2, coupons(page(coupons, 1)).size());
        pullDown(detail.findViewById(R.id.refresh_layout));
        // The group grows from 3 to 4 members, so with a group of 5 one more is needed instead of
        // two.
        waitFor(() -> visibleText(detail.getWindow().getDecorView()).contains("4 joined, 1 more needed\n"));
    }

    @Test
    public void anEndedGroupShowsAsEndedAndCannotBeJoined() {
        // Advancing 49 hours before the app starts passes both groups' end (47 h and 23 h left),
        // so both cards show 0 h and Ended.
        server.advanceClock(49 * HOUR);
        login(ALICE, ALICE_PASSWORD);
        CouponGroupAct list = groupCoupons(startApp());
        assertEquals(Arrays.asList("20.00 off orders over 200.00 | ¥9.90 | Group of 5 | 0 h | Ended",
                "50.00 off orders over 500.00 | ¥19.90 | Group of 5 | 0 h | Ended"), groups(list));

        tap((View) shown(list.getWindow().getDecorView(), R.id.coupon_name).get(0).getParent());
        CouponDetailAct detail = open(CouponDetailAct.class);
        waitFor(() -> detail.findViewById(R.id.over_result).isShown());
        // An ended group shows only the member count, hides the countdown and disables the join
        // button.
        assertEquals("3 joined", text(detail, R.id.over_result));
        assertFalse(detail.findViewById(R.id.last_time_layout).isShown());
        assertFalse(detail.findViewById(R.id.join).isEnabled());
        assertEquals("Ended", text(detail, R.id.join));
    }
}
