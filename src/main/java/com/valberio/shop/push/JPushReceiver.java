/*
 * Receives JPush broadcasts and handles each by its action. Registration and custom-message
 * broadcasts are only logged. A received notification has its title, alert text and extras logged.
 * An opened notification starts MainActivity with the notification's extras, unless the app is
 * already in front. Incoming pushes change nothing on screen; only the opened case does.
 */
package com.valberio.shop.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.Logger;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Logger.debug(TAG, "onReceive - " + intent.getAction());

        // Each check calls equals on the constant, so a broadcast with a null action falls through
        // to the last branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.debug(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.debug(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.debug(TAG, "接受到推送下来的通知");
            logNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.debug(TAG, "用户点击打开了通知");
            launchMainActivity(context, bundle);

        } else {
            Logger.debug(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * A null bundle logs nothing. A missing key makes the matching line log the text null.
     */
    private void logNotification(Context context, Bundle bundle) {
        if (bundle != null) {
            String notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            Logger.debug(TAG, " title : " + notificationTitle);

            String notificationContent = bundle.getString("cn.jpush.android.ALERT");
            Logger.debug(TAG, "message : " + notificationContent);

            String notificationExtras = bundle.getString("cn.jpush.android.EXTRA");
            Logger.debug(TAG, "extras : " + notificationExtras);
        }
    }

    /**
     * Starts nothing when the bundle is null or when DensityUtils.isAppForeground returns true.
     * Otherwise every extra of the broadcast is copied into the new intent, so MainActivity
     * receives the same keys as the notification.
     */
    private void launchMainActivity(Context context, Bundle bundle) {
        if (bundle != null) {
            bundle.getString("cn.jpush.android.EXTRA");
            if (!DensityUtils.isAppForeground(context)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // reuses a MainActivity already in the task and removes the screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }
}
