/*
 * A bottom-anchored, full-width dialog with three choice rows. Each row passes a fixed pair of
 * ints to an optional IntPairCallback and then dismisses the dialog. setListener stores the
 * callback, and each click reads the field when it happens, so it can be set or replaced any time
 * before a tap.
 */
package com.valberio.shop.module.cart.widget;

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
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.utils.DensityUtils;

public class DispatchDialog extends Dialog {
    private Context context;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.tvAppointed)
    TextView tvAppointed;
    @BindView(R.id.tvNo)
    TextView tvNo;
    /**
     * Null until setListener is called; while null, every choice only closes the dialog.
     */
    private IntPairCallback listener;

    public DispatchDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public DispatchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_dispatch_time);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            // Bottom-centered with full screen width, so it opens as a sheet along the lower edge.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // tvDefault reports (0, 1005). tvAppointed and tvNo below report (0, 1006) and (0, 1007)
        // in the same way.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so a listener still sees the dialog showing.
                if (listener != null) {
                    listener.onValues(0, 1005);
                }
                dismiss();
            }
        });

        tvAppointed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1006);
                }
                dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1007);
                }
                dismiss();
            }
        });
    }

    /**
     * Passing null turns reporting off; the choices still close the dialog.
     */
    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }
}
