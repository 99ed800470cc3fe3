/*
 * Tests the address book against the test server. openList logs in, goes from SettingAct to
 * AddressListAct, and waits for the two seeded rows. The tests then switch the default, pick a row
 * in result mode, and add, edit and delete through AddressEditAct. After each step the server's
 * list is read directly through the Retrofit API, and the tests check that exactly one address is
 * the default.
 */
package com.valberio.shop.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.module.mine.ui.AddressEditAct;
import com.valberio.shop.module.mine.ui.AddressListAct;
import com.valberio.shop.module.mine.ui.SettingAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Addresses: the list, the default, picking one for checkout, add, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTestSupport {

    private AddressListAct openList() {
        login(ALICE, ALICE_PASSWORD);
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        setting.findViewById(R.id.address_manage).performClick();
        AddressListAct list = startNext(AddressListAct.class);
        // The seeded account has two addresses, and every test that uses openList starts from
        // them.
        waitFor(() -> rows(list).getChildCount() == 2);
        return list;
    }

    private static RecyclerView rows(AddressListAct list) {
        return ((CustomRecyclerView) list.findViewById(R.id.custom_recycler_view)).getRecyclerView();
    }

    private static View row(AddressListAct list, int position) {
        // getChildAt works by laid-out position, which matches the adapter position only while all
        // rows fit on screen.
        return rows(list).getChildAt(position);
    }

    private static List<AddressBean> serverAddresses() {
        // blockingFirst calls the server synchronously on the test thread without going through
        // any screen, so the assertions see what is stored.
        return App.getRetrofit().remoteApi().listAddresses().compose(RxTransformers.extractData()).blockingFirst();
    }

    private static long defaults(List<AddressBean> addresses) {
        return addresses.stream().filter(a -> a.getDefaultFlag() == 1).count();
    }

    private static void type(Activity screen, int id, String value) {
        ((CustomEditTextWithDeleteView) screen.findViewById(id)).setInputValue(value);
    }

    @Test
    public void listShowsTheAddressesAndMakesAnotherOneTheDefault() {
        AddressListAct list = openList();
        String shown = visibleText(list.getWindow().getDecorView());
        // The region, city, district, street and detail appear run together, as visibleText
        // collects them.
        assertTrue(shown, shown.contains("ZhejiangHangzhouXihuWensan RoadNo. 88, Building 2, Room 301"));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.default_action)).isChecked());
        row(list, 1).findViewById(R.id.default_action).performClick();
        // Making address 2 the default puts it first in the server's list.
        waitFor(() -> serverAddresses().get(0).getAddressId() == 2L);
        settle(100);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.default_action)).isChecked());
        assertTrue(!((CheckBox) row(list, 0).findViewById(R.id.default_action)).isChecked());
        // The rows on screen keep their positions, but the tick moves to row 1, and the server
        // still reports exactly one default.
        assertEquals(1, defaults(serverAddresses()));
    }

    @Test
    public void checkoutPicksAnAddressFromTheList() {
        login(ALICE, ALICE_PASSWORD);
        // CheckoutPresenter.openAddressList opens the list this way, for a result
        AddressListAct list = Robolectric.buildActivity(AddressListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListAct.class).putExtra("extra_type", true)).setup().get();
        // With "extra_type" true, the list opens in picking mode, the way checkout starts it for a
        // result.
        waitFor(() -> rows(list).getChildCount() == 2);
        // In picking mode, tapping a row finishes with RESULT_OK and the chosen address in
        // "extra_source"; row 1 is address 2.
        row(list, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("extra_source");
        assertEquals(Long.valueOf(2), picked.getAddressId());
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        AddressListAct list = openList();
        list.findViewById(R.id.add_action).performClick();
        AddressEditAct add = startNext(AddressEditAct.class);
        type(add, R.id.address_name, "Dora Zhou");
        type(add, R.id.address_mobile, "13911112222");
        type(add, R.id.address_detail_location, "No. 9 Jinli Street");
        ((CheckBox) add.findViewById(R.id.defaultFlag)).setChecked(true);
        // The new address is marked as default, so saving it has to take the default away from the
        // seeded one.
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.add_completed), toastText());
        // The list is expected to reload to three entries, with the new address first on the
        // server and the only default.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        List<AddressBean> stored = serverAddresses();
        assertEquals("Dora Zhou", stored.get(0).getConsignee());
        assertEquals(Integer.valueOf(1), stored.get(0).getDefaultFlag());
        assertEquals(1, defaults(stored));

        // Row 0 is the new address, and its edit screen must open filled in with the saved mobile
        // number.
        row(list, 0).findViewById(R.id.edit_action).performClick();
        AddressEditAct edit = startNext(AddressEditAct.class);
        assertEquals("13911112222", ((CustomEditTextWithDeleteView) edit.findViewById(R.id.address_mobile)).getInputValue());
        type(edit, R.id.address_detail_location, "No. 10 Jinli Street");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.update_completed), toastText());
        waitFor(() -> visibleText(list.getWindow().getDecorView()).contains("No. 10 Jinli Street"));

        row(list, 0).findViewById(R.id.edit_action).performClick();
        AddressEditAct delete = startNext(AddressEditAct.class);
        // Deleting asks for confirmation through a dialog, and btnConfirm carries it out.
        delete.findViewById(R.id.delete_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(delete::isFinishing);
        assertEquals(delete.getString(R.string.delete_completed), toastText());
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        assertEquals(2, serverAddresses().size());
        // Even after the default address is deleted, the server still reports exactly one default
        // among the two that remain.
        assertEquals(1, defaults(serverAddresses()));
    }

    @Test
    public void savingWithoutANameOrWithABadPhoneShowsTheMessage() {
        AddressListAct list = openList();
        list.findViewById(R.id.add_action).performClick();
        AddressEditAct add = startNext(AddressEditAct.class);
        type(add, R.id.address_mobile, "13911112222");
        type(add, R.id.address_detail_location, "No. 9 Jinli Street");
        shadowOf(add).clickMenuItem(R.id.action_save);
        settle(50);
        // An empty name is reported before anything else, even though the mobile and detail fields
        // are filled in.
        assertEquals(add.getString(R.string.address_alert_empty_name), toastText());
        type(add, R.id.address_name, "Dora Zhou");
        type(add, R.id.address_mobile, "1391111");
        shadowOf(add).clickMenuItem(R.id.action_save);
        settle(50);
        // A 7-digit mobile number is rejected; the screen stays open and the server still holds
        // only the two seeded addresses.
        assertEquals(add.getString(R.string.alert_error_mobile), toastText());
        assertTrue(!add.isFinishing());
        assertEquals(2, serverAddresses().size());
    }
}
