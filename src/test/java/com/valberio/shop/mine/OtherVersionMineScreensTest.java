/*
 * Logs in as Bob, starts InvitationCodeAct from an explicit intent that carries no extras, and
 * checks that the code loaded from the server is shown, copied to the system clipboard and
 * confirmed with a toast. The settle calls around the copy click let the screen finish binding
 * before the click, and let the clipboard write and the toast run before they are read.
 */
package com.valberio.shop.mine;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.mine.ui.InvitationCodeAct;
import com.valberio.shop.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine screens of another version, started from an explicit intent as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionMineScreensTest extends ShopTestSupport {

    @Test
    public void invitationCodeScreenShowsAndCopiesTheCode() {
        // Bob was invited with Alice's code
        login(MineTabTest.BOB, "shop5678");
        InvitationCodeAct screen = Robolectric.buildActivity(InvitationCodeAct.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationCodeAct.class)).setup().get();
        TextView code = screen.findViewById(R.id.invite_code);
        // The code arrives asynchronously, so the test waits for any text before comparing it.
        waitFor(() -> code.getText().length() > 0);
        assertEquals("ALC001", code.getText().toString());

        settle(50);
        screen.findViewById(R.id.copy).performClick();
        settle(50);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code must be the text of the first item of the clipboard's primary clip.
        assertEquals("ALC001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.copy_success), toastText());
    }
}
