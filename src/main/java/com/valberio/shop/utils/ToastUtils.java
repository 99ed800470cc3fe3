/*
 * Shows centred short toasts from a custom layout, with a success icon only for showSuccess. The
 * static entry points may be called from any thread: each one posts to the main looper. There,
 * showResult makes one shared instance on the application context, stores the text in it and
 * builds a fresh Toast per call. show and showFailure pass the same flag, so their toasts look the
 * same.
 */
package com.valberio.shop.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valberio.shop.R;
import com.valberio.shop.app.App;

public class ToastUtils {
    private String message;
    private Toast toast;

    private static ToastUtils instance;

    private Context context;

    /**
     * The string resource is resolved on the calling thread, before the post.
     */
    public static void showSuccess(int msgId) {
        showSuccess(App.getInstance().getString(msgId));
    }

    public static void showSuccess(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResult(msg, true);
            }
        });
    }

    public static void showFailure(int msgId) {
        showFailure(App.getInstance().getString(msgId));
    }

    public static void showFailure(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResult(msg, false);
            }
        });
    }

    /**
     * A plain message: the toast shows without the success icon.
     */
    public static void show(int msgId) {
        show(App.getInstance().getString(msgId));
    }

    public static void show(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResult(msg, false);
            }
        });
    }

    public static void showToast(int msgId) {
        show(msgId);
    }

    private static void showResult(String msg, boolean result) {
        // showResult runs only inside runnables posted to the main looper, so this lazy creation is
        // never raced.
        if (instance == null) {
            instance = new ToastUtils(App.getInstance());
        }
        instance.setMessage(msg);
        instance.createToast(result).show();
    }

    private ToastUtils(Context context) {
        this.context = context;
    }

    /**
     * Reads message, so setMessage must run first, as showResult does. Each call inflates a new
     * view and replaces the toast field with the new Toast.
     */
    private Toast createToast(boolean result) {
        View v = View.inflate(this.context, R.layout.view_dialog_toast, null);
        // true shows the icon. false hides it with GONE, so it takes no space in the layout.
        v.findViewById(R.id.success_icon).setVisibility(result ? View.VISIBLE : View.GONE);
        TextView tvMsg = (TextView) v.findViewById(R.id.tv_toast_msg);

        this.toast = new Toast(this.context);
        this.toast.setView(v);
        this.toast.setGravity(Gravity.CENTER, 0, 0);
        this.toast.setDuration(Toast.LENGTH_SHORT);
        tvMsg.setText(this.message);
        return this.toast;
    }

    public void setMessage(String text) {
        this.message = text;
    }
}
