/*
 * A centred, screen-wide dialog with a title, a tips line and cancel and confirm buttons, built in
 * the two-argument constructor through setupView. Cancel always dismisses, while confirm does
 * nothing until a listener is supplied through setConfirmButton or setConfirmListener. showTitle
 * sets the title, hides the tips line and shows the dialog in one call.
 */
package com.valberio.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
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

/**
 * 自定义水平指示框
 */

public class CustomHorizontalDialog extends Dialog {

    @BindView(R.id.tvDiaTitle)
    TextView tvDiaTitle;
    @BindView(R.id.tvDiaTips)
    TextView tvDiaTips;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Set only by the one-argument constructor; showTitleRes resolves string resources through it.
     */
    private Context context;

    public CustomHorizontalDialog(@NonNull Context context) {
        // setupView already runs inside this delegated call, before context is assigned, so it
        // works from its parameter rather than the field.
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CustomHorizontalDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setupView(context);
    }


    private void setupView(Context context) {
        setContentView(R.layout.dia_custorm_horizontal);
        // Fills the @BindView fields and must follow setContentView, because it looks the views up
        // in the content just set.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            // The window spans the full screen width reported by ScreenUtils.
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        // Both the back key and a tap outside dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    public void showTitleRes(@StringRes int text) {
        showTitle(context.getString(text));
    }

    /**
     * 普通文本
     *
     * @param tipTitle
     */
    public void showTitle(String tipTitle) {
        tvDiaTitle.setText(tipTitle);
        // The tips line is hidden on every showTitle call, so this path shows the title alone.
        tvDiaTips.setVisibility(View.GONE);
        show();
    }


    /**
     * 设置确认按钮
     *
     * @param text     文本
     * @param listener 事件
     */
    public void setConfirmButton(@StringRes int text, View.OnClickListener listener) {
        // The text comes from a string resource, and the listener replaces any earlier confirm
        // listener.
        btnConfirm.setText(text);
        setConfirmListener(listener);
    }


    public void setConfirmListener(View.OnClickListener listener) {
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(listener);
        }
    }


}
