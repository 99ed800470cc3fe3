/*
 * Centered confirmation dialog with a title, a message and cancel and confirm buttons. The
 * constructor sets up the window and binds the views, and setContent fills the texts and shows the
 * dialog. Callers attach their own click handlers to both buttons.
 */
package com.valberio.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

public class CustomDeleteDialog extends Dialog {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.notarize)
    Button notarize;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    private Context context;

    public CustomDeleteDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        // This is assigned after the two-argument constructor has already run initView, which uses
        // the parameter instead. A dialog built with a theme id directly keeps this field null.
        this.context = context;
    }

    public CustomDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_delete_tips);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getWindowWidth(context);
            window.setAttributes(layoutParams);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    public void setContent(String title, String msg) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
        // Calling setContent is what displays the dialog.
        show();
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Neither button dismisses the dialog by itself; the given listener must call dismiss if
        // that is wanted.
        cancel.setOnClickListener(listener);
    }

    public void setNotarizeListener(View.OnClickListener listener) {
        notarize.setOnClickListener(listener);
    }
}
