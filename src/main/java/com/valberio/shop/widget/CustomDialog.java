/*
 * Builds a centered dialog as wide as the screen, with a title, an optional tips line and cancel
 * and confirm buttons. The constructor inflates the layout and binds the views through
 * ButterKnife, so the show methods and button setters can use the views at once. The cancel button
 * dismisses the dialog until another listener replaces it. The confirm button does nothing until a
 * listener is set. The show methods that take resource ids resolve their strings through the
 * stored context.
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
import com.valberio.shop.utils.DensityUtils;

public class CustomDialog extends Dialog {

    /**
     * Assigned in the one-argument constructor after the delegated constructor has finished;
     * showTitleRes and showTitleAndTipsRes read it.
     */
    private Context context;

    @BindView(R.id.tvDiaTitle)
    TextView tvDiaTitle;
    @BindView(R.id.tvDiaTips)
    TextView tvDiaTips;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    public CustomDialog(@NonNull Context context) {
        // Delegating with this(...) runs initView before the context field below is assigned.
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        this.setContentView(R.layout.dia_custorm);
        // Must follow setContentView, because the binding looks up the views in the inflated
        // content; the bound fields stay null until this runs.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Widens the window to the value DensityUtils returns for the screen width, so the
            // dialog spans the screen.
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Default behaviour only: setCancelButton and setCancelListener replace this listener, so
        // a replacement must call dismiss itself if the dialog should close.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showTitleAndTipsRes(int titleResId, int tipsResId) {
        showTitleAndTips(context.getString(titleResId), context.getString(tipsResId));
    }

    public void showTitleAndTips(String title, String tips) {
        tvDiaTitle.setText(title);
        tvDiaTips.setText(tips);
        // Made visible again because showTitle hides the tips, and the same instance may be shown
        // either way.
        tvDiaTips.setVisibility(View.VISIBLE);
        show();
    }

    public void showTitleRes(int titleResId) {
        showTitle(context.getString(titleResId));
    }

    public void showTitle(String title) {
        tvDiaTitle.setText(title);
        // GONE removes the tips from the layout, so the title sits directly above the buttons.
        tvDiaTips.setVisibility(View.GONE);
        show();
    }

    public void setCancelButton(int titleResId, View.OnClickListener listener) {
        // Takes a string resource id, not literal text.
        btnCancel.setText(titleResId);
        setCancelListener(listener);
    }

    public void setConfirmButton(int titleResId, View.OnClickListener listener) {
        btnConfirm.setText(titleResId);
        setConfirmListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        if (btnCancel != null) {
            btnCancel.setOnClickListener(listener);
        }
    }


    public void setConfirmListener(View.OnClickListener listener) {
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(listener);
        }
    }
}
