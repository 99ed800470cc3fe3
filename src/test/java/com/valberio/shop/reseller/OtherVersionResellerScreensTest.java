package com.valberio.shop.reseller;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valberio.shop.module.reseller.ui.ResellerWithDrawAct;
import com.valberio.shop.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reseller screens of another version, started from an explicit intent as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionResellerScreensTest extends ShopTestSupport {

    @Test
    public void withdrawalListShowsTheResellersWithdrawals() {
        login(ALICE, ALICE_PASSWORD);
        ResellerWithDrawAct screen = Robolectric.buildActivity(ResellerWithDrawAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ResellerWithDrawAct.class)).setup().get();
        waitFor(() -> visibleText(screen.getWindow().getDecorView()).contains("¥50.00"));
        String shown = visibleText(screen.getWindow().getDecorView());
        // the withdrawal list, not the income list the same presenter also serves
        assertTrue(shown, shown.contains("¥50.00\nCredited") && !shown.contains("¥64.95"));
    }
}
