/*
 * A non-cancelable progress dialog that will not appear without a message. show displays only when
 * the stored message is non-empty, and showMessage stores a new message before showing.
 */
package com.valberio.shop.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;

import com.valberio.shop.utils.StringUtils;

/**
 * 自定义普通文本进度
 */

public class CustomProgressDialog extends ProgressDialog {

    private String message;

    public CustomProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public CustomProgressDialog(Context context, @StringRes int msg) {
        this(context);
        // Preloading the message from the resource lets a plain show call display the dialog.
        message = context.getString(msg);
    }

    @Override
    public void show() {
        if (!StringUtils.isEmpty(message)) {
            setMessage(message);
            super.show();
        }
    }

    public void showMessage(String message) {
        this.message = message;
        setMessage(message);
        show();
    }
}
