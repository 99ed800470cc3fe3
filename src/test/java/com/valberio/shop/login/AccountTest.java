/*
 * Covers account flows starting from LoginAct, using the SMS codes recorded by the test server.
 * The flows are registering with an invitation code taken from a scan result, the agreement page
 * and the register screen's error messages, resetting a forgotten password, and binding a phone
 * number to a third-party sign-in. The login field holds the LoginAct a flow starts from, so a
 * test can check that it closes after registration. enterCode waits for the server to record a
 * code for a number and then types that code.
 */
package com.valberio.shop.login;

import static com.valberio.shop.login.LoginTest.text;
import static com.valberio.shop.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.ThirdLoginBaseBean;
import com.valberio.shop.model.entity.ThirdLoginResponseBean;
import com.valberio.shop.module.mine.ui.BindMobileAct;
import com.valberio.shop.module.mine.ui.ForgetPwdAct;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.mine.ui.RegisterAct;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.widget.CustomEditTextWithActionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Register with an invitation code, reset a forgotten password, bind a phone to a WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTestSupport {

    /**
     * Set by openRegister and by the password test; the registration test reads it to check that
     * the login screen finishes too.
     */
    private LoginAct login;

    private RegisterAct openRegister() {
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.findViewById(R.id.register).performClick();
        return startNext(RegisterAct.class);
    }

    private void enterCode(Activity screen, String tel) {
        // The test waits first because the code is recorded only after the screen has asked the
        // server to send it.
        waitFor(() -> server.lastSmsCode(tel) != null);
        ((EditText) screen.findViewById(R.id.captcha)).setText(server.lastSmsCode(tel));
    }

    @Test
    public void registerWithAScannedInvitationCodeAndTheSmsCode() {
        RegisterAct register = openRegister();
        // Camera permission is granted before the tap so that the scan screen gets started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        register.findViewById(R.id.scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(ScanCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan request carries extra_type 10003, and the reply goes back through the same
        // request intent.
        assertEquals(10003, scan.intent.getIntExtra("extra_type", 0));
        // what the scan screen hands back for an invitation QR code
        shadowOf(register).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_string", "{\"invitationCode\":\"ALC001\"}"));
        // The JSON string handed back by the scan is turned into the invitation field's value.
        assertEquals("ALC001", ((CustomEditTextWithActionView) register.findViewById(R.id.invite_code)).getInputValue());
        settle(100);
        register.findViewById(R.id.next_step).performClick();
        // Once the code is accepted its step is hidden, and the same next_step button then
        // requests the SMS for the typed number.
        waitFor(() -> register.findViewById(R.id.input_code_layout).getVisibility() == View.GONE);
        type(register, R.id.mobile, "13900000005");
        register.findViewById(R.id.next_step).performClick();
        enterCode(register, "13900000005");
        // Registration finishes both this screen and the login screen. It also stores a token and
        // a user whose phone is the registered number.
        waitFor(register::isFinishing);
        waitFor(login::isFinishing);
        assertEquals(register.getString(R.string.register_success), toastText());
        assertNotEquals("", App.getRetrofit().localDataSource().getToken());
        assertEquals("13900000005", App.getRetrofit().remoteApi().getUserInfo2()
                .compose(RxTransformers.extractData()).blockingFirst().getTel());
    }

    @Test
    public void registerShowsTheAgreementAndTheCodesMessages() {
        RegisterAct register = openRegister();
        register.findViewById(R.id.link).performClick();
        WebViewAct agreement = startNext(WebViewAct.class);
        // The agreement opens in WebViewAct with a fixed URL and its own title.
        assertEquals("http://www.shop.example/register_privacy_policy.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(agreement.getString(R.string.register_agreement_title),
                ((Toolbar) agreement.findViewById(R.id.toolbar)).getTitle().toString());

        type(register, R.id.invite_code, "NOPE42");
        register.findViewById(R.id.next_step).performClick();
        // An unknown invitation code shows the server's message in error_tip, and the invite step
        // stays open.
        waitFor(() -> text(register, R.id.error_tip).equals("The invitation code does not exist"));

        type(register, R.id.invite_code, "ALC001");
        register.findViewById(R.id.next_step).performClick();
        waitFor(() -> register.findViewById(R.id.input_code_layout).getVisibility() == View.GONE);
        // Tapping next again with no number typed shows the mobile error message, as the assertion
        // below checks.
        register.findViewById(R.id.next_step).performClick();
        settle(100);
        assertEquals(register.getString(R.string.alert_error_mobile), text(register, R.id.error_tip));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // Switching to password login shows the forget_pwd link.
        login.findViewById(R.id.login_by_pwd).performClick();
        settle(100);
        login.findViewById(R.id.forget_pwd).performClick();
        ForgetPwdAct forget = startNext(ForgetPwdAct.class);
        type(forget, R.id.mobile, ALICE);
        forget.findViewById(R.id.next_step).performClick();
        enterCode(forget, ALICE);
        // After the code is accepted, the code step is hidden and the new-password step is shown.
        waitFor(() -> forget.findViewById(R.id.input_new_pwd_layout).getVisibility() == View.VISIBLE
                && forget.findViewById(R.id.input_captcha_layout).getVisibility() == View.GONE);
        type(forget, R.id.new_pwd, "newpass99");
        forget.findViewById(R.id.final_step).performClick();
        waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.reset_pwd_success), toastText());
        // A non-empty token from logging in with the new password shows that the reset took
        // effect.
        assertNotEquals("", login(ALICE, "newpass99"));
    }

    /** No screen of the app starts BindMobileAct; it is started here with the WeChat sign-in it reads. */
    @Test
    public void bindMobileBindsTheWeChatAccountToTheNumber() {
        ThirdLoginBaseBean wx = new ThirdLoginBaseBean();
        wx.setLoginType(3);
        wx.setCode("wx-code-9");
        ThirdLoginResponseBean signIn = App.getRetrofit().remoteApi().loginThirdParty(wx)
                .compose(RxTransformers.extractData()).blockingFirst();
        BindMobileAct bind = Robolectric.buildActivity(BindMobileAct.class,
                new Intent(RuntimeEnvironment.getApplication(), BindMobileAct.class).putExtra("extra_source", signIn)).setup().get();
        type(bind, R.id.mobile, "13800000002");
        bind.findViewById(R.id.next_step).performClick();
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        ((EditText) bind.findViewById(R.id.captcha)).setText("000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000");
        waitFor(() -> text(bind, R.id.captcha_error_tip).equals("The verification code is wrong or has expired"));
        enterCode(bind, "13800000002");
        waitFor(bind::isFinishing);
        // Binding keeps the token returned by the third-party sign-in and links the number to that
        // account.
        assertEquals(signIn.getToken(), App.getRetrofit().localDataSource().getToken());
        assertEquals("13800000002", App.getRetrofit().remoteApi().getUserInfo2()
                .compose(RxTransformers.extractData()).blockingFirst().getTel());
    }
}
