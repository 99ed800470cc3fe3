/*
 * Drives two order screens against the server's seeded orders. Each test logs in, starts a screen
 * from an explicit intent that carries an OrderBean under "extra_source", and waits for what the
 * server's reply puts on screen. The receipt dialog is shown over the order detail screen, and its
 * confirm button is judged by the order state the server reports afterwards. Screens started here
 * have their own list and teardown. JUnit runs a subclass's @After methods before the
 * superclass's, so these screens close before the ones opened through the base class.
 */
package com.valberio.shop.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.module.order.ui.OrderDetailAct;
import com.valberio.shop.module.order.ui.OrderReceivedDialogFrag;
import com.valberio.shop.module.order.ui.SurplusResultAct;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Order screens of another app version, each started by an explicit intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OtherVersionOrderScreensTest extends OrderTestSupport {

    /**
     * Controllers built by startWithOrder, in start order, so that closeStarted can take them down
     * newest first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeStarted() {
        // Runs queued main-thread work while the screens are still alive, before any of them is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** The screen started with its order under "extra_source", as the order screens pass it. */
    private <T extends Activity> T startWithOrder(Class<T> type, long orderId) {
        OrderBean order = new OrderBean();
        // The bean carries only the order id; the screen gets the rest from the server.
        order.setOrderId(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_source", order);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        // setup() takes the activity through create, start and resume before it is returned.
        return controller.setup().get();
    }

    @Test
    public void surplusResultShowsWhatIsLeftToPayAndTheTimeLeft() {
        login(ALICE, ALICE_PASSWORD);
        SurplusResultAct screen = startWithOrder(SurplusResultAct.class, 5004);
        // The amount due must arrive before the time line is checked.
        waitFor(() -> text(screen, R.id.tvMustPay).equals("¥2597.00"));
        // ordered ten minutes ago: under twenty minutes of the pay window are left
        waitFor(() -> text(screen, R.id.tvTime).equals("Pay within 0 h 19 min or the order closes"));
    }

    @Test
    public void orderReceivedDialogSignsTheShippedOrder() {
        login(ALICE, ALICE_PASSWORD);
        OrderDetailAct detail = startWithOrder(OrderDetailAct.class, 5002);
        OrderReceivedDialogFrag dialog = OrderReceivedDialogFrag.newInstance("1", "5002");
        dialog.show(detail.getSupportFragmentManager(), "received");
        // Lets the pending fragment transaction run, so that dialog.getView() is not null below.
        shadowOf(Looper.getMainLooper()).idle();
        // Each shown text sits on its own line: title, order number, then the two buttons.
        assertEquals("Confirm receipt?\nOrder no. 5002\nConfirm receipt\nCancel\n", visibleText(dialog.getView()));

        tap(dialog.getView().findViewById(R.id.confirm_action));
        // The state of order 5002 on the server must become "21". Only after that is the dialog
        // required to leave the fragment manager.
        waitFor(() -> "21".equals(server.orderState(5002)));
        waitFor(() -> !dialog.isAdded());
    }
}
