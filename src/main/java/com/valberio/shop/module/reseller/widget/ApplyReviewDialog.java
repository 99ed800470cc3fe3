/*
 * Shows a centred dialog as wide as the screen, with the dia_review layout and one confirm button.
 * The caller supplies the confirm action through setOnConfirmClickListener. The back key and
 * outside touches do not close it, and no code in this class calls dismiss, so closing it is up to
 * that listener.
 */
package com.valberio.shop.module.reseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

public class ApplyReviewDialog extends Dialog {
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    private Context context;

    public ApplyReviewDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        // Runs after the chained constructor has already called initView, so initView takes the
        // context as a parameter instead of reading this field.
        this.context = context;
    }

    public ApplyReviewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_review);
        // Binding must come after setContentView, since the button is looked up in the content
        // just set.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, so the dialog spans the display regardless of the theme's default
            // width.
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // Each call replaces the earlier listener.
        btnConfirm.setOnClickListener(listener);
    }
}
