/*
 * Drives the reseller application through the real screens against the test server. A user who has
 * never applied opens the reseller entry from the mine tab, agrees to the policy, fills the form,
 * picks two ID photos and submits. The server's stored record is then checked through
 * resellerIndex. The second test starts by running the first one, then has the server reject and
 * later approve the application. The main activity and its controller are kept in fields, so later
 * entry clicks and pause/resume cycles reuse the same logged-in main screen.
 */
package com.valberio.shop.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.reseller.ui.ResellerApplyAct;
import com.valberio.shop.module.reseller.ui.ResellerApplyPolicyAct;
import com.valberio.shop.module.reseller.ui.ResellerCheckAct;
import com.valberio.shop.module.reseller.widget.ResellerSuccessDialog;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Apply to be a reseller, the review status, re-applying, and the success dialog. Bob
 * (13800000002) has never applied. The mine tab hides the reseller entry from a user who is no
 * reseller (MinePresenter.showUser, isDistributor 2); the tests click it all the same, which runs
 * MinePresenter's choice of screen by the reseller status.
 */
@RunWith(RobolectricTestRunner.class)
public class ResellerApplyTest extends ShopTestSupport {

    static final String BOB = "13800000002";

    /**
     * Set on the first openResellerEntry call and reused afterwards, so a test logs in only once.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /**
     * Opens whichever screen the reseller entry leads to for the current status, and returns it as
     * the given class.
     */
    private <T extends Activity> T openResellerEntry(Class<T> opens) {
        if (main == null) {
            login(BOB, "shop5678");
            mainController = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainController.get();
            main.findViewById(R.id.nviMine).performClick();
        }
        // A non-empty user name shows the mine tab has loaded the user, whose reseller status
        // decides where the entry leads.
        waitFor(() -> ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        settle(50);
        // Drains intents queued by earlier steps, so the intent read next comes from this click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before this click
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.reseller).getVisibility());
        main.findViewById(R.id.reseller).performClick();
        // Waits until the click has queued a start, since the choice of screen follows a network
        // call.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(opens);
    }

    private static void type(Activity screen, int id, String value) {
        ((CustomEditTextWithDeleteView) screen.findViewById(id)).setInputValue(value);
    }

    /**
     * Reads the stored reseller record straight from the API rather than from the screens, so the
     * asserts check what the server holds.
     */
    private static ResellerGeneralBean resellerIndex() {
        return App.getRetrofit().remoteApi().getResellerIndex().compose(RxTransformers.extractData()).blockingFirst();
    }

    /** Picks a photo for the ID card view the way the gallery answers GET_CONTENT. */
    private static void pickPhoto(ResellerApplyAct apply, int cardView) throws IOException {
        apply.findViewById(cardView).performClick();
        settle(50);
        // Clicking the card view must have asked for a result with GET_CONTENT.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("idcard", ".jpg");
        // A few bytes in a temp file are enough, because the test checks that the file is
        // uploaded, not what image it holds.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen sets this tag on the card view once it has taken the picked image; waiting on
        // it keeps the next step from running too early.
        waitFor(() -> apply.findViewById(cardView).getTag(R.id.tag_key) != null);
    }

    private ResellerApplyAct agreeToThePolicy() {
        ResellerApplyPolicyAct policy = openResellerEntry(ResellerApplyPolicyAct.class);
        assertEquals("http://www.shop.example/apply_reseller_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.apply_reseller_policy_title),
                ((Toolbar) policy.findViewById(R.id.toolbar)).getTitle().toString());
        policy.findViewById(R.id.is_agree).performClick();
        // Agreeing finishes the policy screen, and the apply screen is the next one started.
        assertTrue(policy.isFinishing());
        return startNext(ResellerApplyAct.class);
    }

    @Test
    public void applyWithIdPhotosGoesUnderReview() throws IOException {
        ResellerApplyAct apply = agreeToThePolicy();
        // The mobile field comes prefilled with the logged-in user's number.
        assertEquals(BOB, ((CustomEditTextWithDeleteView) apply.findViewById(R.id.reseller_mobile)).getInputValue());
        type(apply, R.id.reseller_name, "Bob Li");
        type(apply, R.id.reseller_email, "bob@example.com");
        type(apply, R.id.reseller_job, "Designer");
        type(apply, R.id.reseller_area, "Century Avenue 200, Pudong");
        // Storage permission and a mounted storage state are set before any photo is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickPhoto(apply, R.id.pic_front);
        // a missing photo: the code's message, nothing sent
        apply.findViewById(R.id.submit).performClick();
        settle(50);
        // With only the front photo, the submit shows the required-data message and the stored
        // status stays at 2.
        assertEquals(apply.getString(R.string.alert_fill_all_required_data), toastText());
        assertEquals(Integer.valueOf(2), resellerIndex().getStatus());

        pickPhoto(apply, R.id.pic_back);
        apply.findViewById(R.id.submit).performClick();
        waitFor(apply::isFinishing);
        ResellerCheckAct check = startNext(ResellerCheckAct.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.reseller_checking).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.reseller_failed_layout).getVisibility());
        ResellerGeneralBean stored = resellerIndex();
        // After the full submit, the stored status becomes 11 and the check screen shows the
        // under-review view.
        assertEquals(Integer.valueOf(11), stored.getStatus());
        assertEquals("bob@example.com", stored.getDistributor().getEmail());
        // the photos went up through UploadApi: the application names the uploaded files
        assertTrue(stored.getDistributor().getIdCardFront(), stored.getDistributor().getIdCardFront().startsWith(server.baseUrl()));
        assertTrue(stored.getDistributor().getIdCardBack(), stored.getDistributor().getIdCardBack().startsWith(server.baseUrl()));
    }

    @Test
    public void aRejectedApplicationShowsTheReasonAndIsSentAgainThenTheSuccessDialogShows() throws IOException {
        // Runs the whole first test as setup, so this test begins with an application under
        // review.
        applyWithIdPhotosGoesUnderReview();
        server.reviewReseller(BOB, false, "The ID photos are unreadable");
        // main is already set, so this reuses the logged-in main screen instead of logging in
        // again.
        ResellerCheckAct check = openResellerEntry(ResellerCheckAct.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.reseller_failed_layout).getVisibility());
        assertEquals("The ID photos are unreadable", ((TextView) check.findViewById(R.id.reseller_check_failed_reason)).getText().toString());
        check.findViewById(R.id.submit).performClick();
        ResellerApplyAct again = startNext(ResellerApplyAct.class);
        assertEquals(again.getString(R.string.reseller_apply_again), ((TextView) again.findViewById(R.id.submit)).getText().toString());
        // The re-apply form is filled from the rejected application; only the job is changed
        // before sending.
        assertEquals("Designer", ((CustomEditTextWithDeleteView) again.findViewById(R.id.reseller_job)).getInputValue());
        type(again, R.id.reseller_job, "Interior designer");
        again.findViewById(R.id.submit).performClick();
        waitFor(again::isFinishing);
        startNext(ResellerCheckAct.class);
        assertEquals(Integer.valueOf(11), resellerIndex().getStatus());
        assertEquals("Interior designer", resellerIndex().getDistributor().getOccupation());

        // approved: the mine tab learns it, and back on the main screen the success dialog shows once
        server.reviewReseller(BOB, true, null);
        // A pause and resume makes the mine tab reload the user; the wait ends when the entry
        // title switches to the reseller text.
        mainController.pause();
        mainController.resume();
        waitFor(() -> ((TextView) main.findViewById(R.id.reseller).findViewById(R.id.title)).getText().toString()
                .equals(main.getString(R.string.wq_reseller)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.reseller).getVisibility());
        // The second resume brings up the success dialog.
        mainController.pause();
        mainController.resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResellerSuccessDialog && dialog.isShowing());
        dialog.dismiss();
        // A third resume, after the dialog is dismissed, must not show it again.
        mainController.pause();
        mainController.resume();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
