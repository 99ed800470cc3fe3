/*
 * Exercises the in-app update flow started from MainActivity. The server offers version 1.1, the
 * prompt is accepted, and the APK is downloaded to a fixed file on external storage. The
 * download's signature is then compared with the installed app's signature. Before each test,
 * allowStorage grants storage permission and works out where the download lands. The first test
 * signs the installed package and the archive alike and follows the install through the
 * unknown-sources settings screen. The second sets no signatures, so the download is rejected and
 * removed.
 */
package com.valberio.shop.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.AppPaths;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.support.ShopTestSupport;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A newer version on the server is offered, downloaded, checked and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends ShopTestSupport {

    private Application app;
    private File apk;

    @Before
    public void allowStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the file the app downloads to: the external storage directory plus
        // AppPaths.fileDir plus WQ.apk. Both tests read it or check that it is gone.
        apk = new File(Environment.getExternalStorageDirectory().getPath() + AppPaths.fileDir, "WQ.apk");
    }

    /** Starts the main screen and answers the update prompt with "update now". */
    private MainActivity acceptUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first AlertDialog must be the update prompt. After "update now", the wait is for a
        // different AlertDialog: the install step in one test, the error in the other.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().startsWith("New version 1.1"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return main;
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // What Android's package parser would read from a download signed like the installed app.
        Signature key = new Signature("0102030405");
        // The installed package and the archive get the same single signature, and
        // setPackageArchiveInfo makes the package manager return this info for the download path.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        MainActivity main = acceptUpdate();
        byte[] served;
        // The same file is fetched from the server separately, so the download can be compared
        // byte for byte.
        try (InputStream in = new URL(server.baseUrl() + "files/seed/shop-1.1.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // Installing from unknown sources is not yet allowed for the app: the settings screen first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        // The app opens the unknown-sources settings for a result, and feeding back RESULT_OK lets
        // it go on to the install.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);

        // The install must pass a content URI from the app's FileProvider with a read grant,
        // because the installer has no direct access to the app's file.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.valberio.shop.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/WQ.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aDownloadNotSignedLikeTheAppIsDeletedAndReported() {
        // No signatures are set in this test, so the download does not match the installed app;
        // the error dialog must show and the file must be deleted.
        acceptUpdate();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_error),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(apk.exists());
    }
}
