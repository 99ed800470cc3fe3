/*
 * Drives the login screen with Robolectric against the test server that ShopTestSupport provides.
 * Most tests open MainActivity, tap the mine tab to reach LoginAct, and fill fields through the
 * app's custom edit views. Each then waits for the screen to finish or for a message to appear. A
 * login counts as successful when the local data source holds a non-empty token and, where
 * checked, the mine tab then shows the account's name and masked number. Wrong credentials, a
 * token the server rejects, a missing WeChat app and a WeChat answer delivered to WXEntryActivity
 * are covered as well.
 */
package com.valberio.shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.mine.ui.RegisterAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.CustomEditTextWithActionView;
import com.valberio.shop.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with a password, an SMS code or WeChat, from the login gate of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTestSupport {

    /**
     * Kept in a field so a test can return to the same main screen after logging in and tap the
     * mine tab again.
     */
    private MainActivity main;

    /**
     * No token is stored at this point, so the test expects the mine tab tap to start LoginAct
     * rather than show an account.
     */
    private LoginAct openLoginFromMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviMine).performClick();
        return startNext(LoginAct.class);
    }

    /**
     * Only works on fields whose view is a CustomEditTextWithActionView; any other view type
     * throws ClassCastException.
     */
    static void type(Activity screen, int id, String value) {
        ((CustomEditTextWithActionView) screen.findViewById(id)).setInputValue(value);
    }

    /**
     * Works for any TextView subclass, EditText included, so it also reads back the captcha field.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The tests compare this with "" to tell whether a login stored a token.
     */
    private static String token() {
        return App.getRetrofit().localDataSource().getToken();
    }

    @Test
    public void passwordLoginKeepsTheTokenAndTheMineTabShowsTheAccount() {
        LoginAct login = openLoginFromMineTab();
        // The SMS test types into the mobile field without switching, so the password form must be
        // chosen first; settle lets the switch finish before typing.
        login.findViewById(R.id.login_by_pwd).performClick();
        settle(100);
        type(login, R.id.login_name, ALICE);
        type(login, R.id.password, ALICE_PASSWORD);
        login.findViewById(R.id.next_step).performClick();
        // The login screen finishes itself on success, so finishing is the signal to check the
        // token.
        waitFor(login::isFinishing);
        assertNotEquals("", token());
        // the token goes with the next calls: the mine tab loads the account
        main.findViewById(R.id.nviMine).performClick();
        // This is a wait rather than an assert because the account loads asynchronously after the
        // tap; the number is shown masked, with its middle four digits hidden.
        waitFor(() -> text(main, R.id.user_name).equals("Alice Chen"));
        assertEquals("138****0001", text(main, R.id.user_mobile));
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() {
        LoginAct login = openLoginFromMineTab();
        type(login, R.id.mobile, ALICE);
        login.findViewById(R.id.next_step).performClick();
        // The code is read back from the test server once it has been sent, so the test never has
        // to guess it.
        waitFor(() -> server.lastSmsCode(ALICE) != null);
        ((EditText) login.findViewById(R.id.captcha)).setText(server.lastSmsCode(ALICE));
        // No button is pressed after the code is set, so entering the captcha text alone must
        // trigger the login.
        waitFor(login::isFinishing);
        assertNotEquals("", token());
    }

    @Test
    public void wrongPasswordAndWrongCodeShowTheServersMessage() {
        LoginAct login = openLoginFromMineTab();
        type(login, R.id.mobile, ALICE);
        login.findViewById(R.id.next_step).performClick();
        waitFor(() -> server.lastSmsCode(ALICE) != null);
        ((EditText) login.findViewById(R.id.captcha)).setText("000000".equals(server.lastSmsCode(ALICE)) ? "111111" : "000000");
        // The code typed above always differs from the one sent: 111111 when the server sent
        // 000000, otherwise 000000. The server's message must appear in the tip, and the captcha
        // field must be emptied.
        waitFor(() -> text(login, R.id.captcha_error_tip).equals("The verification code is wrong or has expired"));
        assertEquals("", text(login, R.id.captcha));

        // The same screen is reused after the failed code, so the password form must still work
        // after a failed SMS attempt.
        login.findViewById(R.id.login_by_pwd).performClick();
        settle(100);
        type(login, R.id.login_name, ALICE);
        type(login, R.id.password, "wrong-password");
        login.findViewById(R.id.next_step).performClick();
        waitFor(() -> text(login, R.id.error_tip).equals("Wrong mobile number or password"));
        // A failed password login stores no token and leaves the login screen open.
        assertEquals("", token());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aCallAnswering100402ClearsTheTokenAndOpensLogin() {
        // With a token stored, the mine tab calls the server instead of opening login at once, so
        // reaching LoginAct here depends on the server's answer to that call.
        App.getRetrofit().localDataSource().setToken("expired-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviMine).performClick();
        waitFor(() -> "".equals(token()));
        settle(100);
        // This call is the assertion: it expects LoginAct to be the next activity started.
        startNext(LoginAct.class);
    }

    @Test
    public void weChatSignInWithoutTheWeChatAppSaysItIsNotInstalled() {
        LoginAct login = openLoginFromMineTab();
        // No WeChat app is installed under Robolectric, so the tap can only show the toast.
        login.findViewById(R.id.login_by_wechat).performClick();
        settle(100);
        assertEquals(login.getString(R.string.error_un_install_wx), toastText());
    }

    /** What WeChat sends back to the app's WXEntryActivity after the user grants the sign-in. */
    private static Intent weChatAnswer(String code) {
        // This is a successful authorisation response (errCode 0) carrying the given code,
        // serialised into a bundle the way the SDK's own message would be.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=shop";
        // Robolectric records the activity start instead of running it, so the intent is taken
        // from the application's queue of started activities.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void weChatAnswerSignsInANewWeChatUserThroughRegistration() {
        LoginAct login = openLoginFromMineTab();
        // Building WXEntryActivity with the answer runs the app's handling of the code. LoginAct
        // stays open underneath, so the outcome shows up as an activity started from it.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-7")).setup();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // a WeChat account bound to no number: register with it (the openId rides along)
        RegisterAct register = startNext(RegisterAct.class);
        // Only the "wx" prefix of the passed identifier is checked.
        assertTrue(register.getIntent().getStringExtra("extra_string").startsWith("wx"));
        type(register, R.id.invite_code, "ALC001");
        register.findViewById(R.id.next_step).performClick();
        // The invite-code layout is hidden once the code is accepted, and only then does the
        // mobile step take input.
        waitFor(() -> register.findViewById(R.id.input_code_layout).getVisibility() != android.view.View.VISIBLE);
        type(register, R.id.mobile, "13900000007");
        register.findViewById(R.id.next_step).performClick();
        waitFor(() -> server.lastSmsCode("13900000007") != null);
        ((EditText) register.findViewById(R.id.captcha)).setText(server.lastSmsCode("13900000007"));
        waitFor(register::isFinishing);
        // Finishing the registration also closes the login screen that was waiting behind it.
        waitFor(login::isFinishing);

        // the same WeChat account now signs in straight away
        App.getRetrofit().localDataSource().setToken("");
        // A fresh LoginAct with the token cleared receives the same code, wx-code-7, and must log
        // in directly without going through RegisterAct.
        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-7")).setup();
        waitFor(again::isFinishing);
        assertNotEquals("", token());
        main.findViewById(R.id.nviMine).performClick();
        // main is the screen from openLoginFromMineTab, still alive; 13900000007 shows masked as
        // 139****0007.
        waitFor(() -> text(main, R.id.user_mobile).equals("139****0007"));
    }
}
