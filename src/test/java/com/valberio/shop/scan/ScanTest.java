package com.valberio.shop.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valberio.shop.R;
import com.valberio.shop.module.category.ui.CategoryFragment;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.mine.ui.RegisterAct;
import com.valberio.shop.module.scan.presenter.ScanPresenter;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.CustomEditTextWithActionView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Scanning a QR code. The camera is the host's (Robolectric's) camera; each preview frame
 * is an NV21 frame of the preview size, white, holding a QR code that zxing encodes from the test's
 * text inside the scan area; the app's own decoder reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends ShopTestSupport {

    /** The QR a reseller's invitation carries (see the server's user info): Base64 JSON in "extra". */
    static final String INVITATION = "http://www.shop.example/invite?type=10003&extra="
            + URLEncoder.encode(Base64.getEncoder().encodeToString(
                    "{\"invitationCode\":\"ALC001\"}".getBytes(StandardCharsets.UTF_8)));

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** What Android does once the preview surface exists: it tells the surface's callbacks. */
    static void surfaceReady(ScanCaptureActivity scan) {
        SurfaceView view = scan.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    static CameraManager cameraManager(ScanCaptureActivity scan) {
        ScanPresenter presenter = ReflectionHelpers.getField(scan, "presenter");
        return presenter.getCameraManager();
    }

    /** The camera delivers one preview frame: white, with the QR of content (if any) in the scan area. */
    static void preview(ScanCaptureActivity scan, String content) throws Exception {
        CameraManager manager = cameraManager(scan);
        Point size = manager.getCameraResolution();
        byte[] nv21 = new byte[size.x * size.y * 3 / 2];
        Arrays.fill(nv21, 0, size.x * size.y, (byte) 0xff);
        Arrays.fill(nv21, size.x * size.y, nv21.length, (byte) 0x80);
        if (content != null) {
            Rect area = manager.getFramingRectInPreview();
            int side = Math.min(area.width(), area.height());
            BitMatrix qr = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (qr.get(x, y)) {
                        nv21[(area.top + y) * size.x + area.left + x] = 0;
                    }
                }
            }
        }
        Camera camera = ReflectionHelpers.getField(manager, "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    static ScanCaptureActivity startScan() {
        ScanCaptureActivity scan = startNext(ScanCaptureActivity.class);
        surfaceReady(scan);
        return scan;
    }

    /** Scans the QR from the registration screen and returns the invitation code it fills in. */
    static String invitationCodeFromQr(String qr) throws Exception {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        register.findViewById(R.id.scan).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(10003, forResult.requestCode);
        ScanCaptureActivity scan = Robolectric.buildActivity(ScanCaptureActivity.class, forResult.intent).setup().get();
        surfaceReady(scan);

        preview(scan, qr);
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(register).receiveResult(forResult.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        settle(100);
        return ((CustomEditTextWithActionView) register.findViewById(R.id.invite_code)).getInputValue();
    }

    @Test
    public void anInvitationCodeQrGoesBackToTheRegistration() throws Exception {
        assertEquals("ALC001", invitationCodeFromQr(INVITATION));
    }

    @Test
    public void anInvitationWhoseBase64HasAPlusSignIsReadWhole() throws Exception {
        // The store name's Base64 holds a "+", which the link carries as %2B.
        String extra = Base64.getEncoder().encodeToString(
                "{\"invitationCode\":\"ALC001\",\"store\":\"\u767e\u8d27\"}".getBytes(StandardCharsets.UTF_8));
        assertTrue(extra.contains("+"));
        assertEquals("ALC001", invitationCodeFromQr(
                "http://www.shop.example/invite?type=10003&extra=" + URLEncoder.encode(extra, "UTF-8")));
    }

    @Test
    public void framesWithoutACodeOrWithAForeignCodeKeepTheScannerGoing() throws Exception {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        register.findViewById(R.id.scan).performClick();
        ScanCaptureActivity scan = Robolectric.buildActivity(ScanCaptureActivity.class,
                shadowOf(register).getNextStartedActivityForResult().intent).setup().get();
        surfaceReady(scan);

        // No code in the frame: the decoder asks the camera for the next frame at once.
        preview(scan, null);
        settle(500);
        assertFalse(scan.isFinishing());
        assertNull(toastText());

        // A code that is no invitation: the code's message, then scanning resumes after 3 s.
        preview(scan, "https://www.shop.example/");
        waitFor(() -> scan.getString(R.string.alert_invalid_qrcode).equals(toastText()));
        assertFalse(scan.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        preview(scan, INVITATION);
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }

    @Test
    public void theCategoryTabsScannerBindsTheAccountToTheInviter() throws Exception {
        login(ALICE, ALICE_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviCategory).performClick();
        waitFor(() -> main.findViewById(R.id.category_left) != null);
        main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName()).getView()
                .findViewById(R.id.scan).performClick();
        ScanCaptureActivity scan = startScan();

        String carolsCode = "http://www.shop.example/invite?type=10001&extra=CRL002";
        preview(scan, carolsCode);
        waitFor(() -> "Bound to Carol Wang".equals(toastText()));
        assertFalse(scan.isFinishing());

        // The binding is kept on the server: the same code again is refused with its message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        preview(scan, carolsCode);
        waitFor(() -> "You are already bound to an inviter".equals(toastText()));
    }
}
