/*
 * Simulates the broadcast sent when a push notification is tapped. It checks that MainActivity is
 * started only when the app's process is not in the foreground, and that the notification's extra
 * payload is passed on. appImportance sets the process list the receiver sees, so it is called
 * before each tapNotification.
 */
package com.valberio.shop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valberio.shop.module.main.ui.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the app when it is not in front. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The broadcast the push SDK sends when the user taps a notification. */
    private void tapNotification() {
        // Category and package are set to the app's own package, so the broadcast reaches this
        // app's receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "Your order has shipped")
                .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"5001\"}"));
        // Runs the receiver now, so the checks for started activities see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void appImportance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = importance;
        // A single process entry with the app's package and pid; its importance is what the
        // foreground check reads.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void tappedNotificationStartsMainOnlyWhenTheAppIsNotInFront() {
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        tapNotification();
        // While the app is in front, no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        tapNotification();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must equal exactly these two, so any added flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("{\"orderId\":\"5001\"}", main.getStringExtra("cn.jpush.android.EXTRA"));
    }
}
