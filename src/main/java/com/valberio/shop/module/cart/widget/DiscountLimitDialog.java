/*
 * A centered, cancelable dialog that is full screen width and built from the discount-limit
 * layout. Its only button, tvRead, closes it. The one-argument constructor applies the shared
 * dialog theme, and either constructor builds the view at once.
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
import com.valberio.shop.utils.DensityUtils;

public class DiscountLimitDialog extends Dialog {
    private Context context;
    @BindView(R.id.tvRead)
    TextView tvRead;

    public DiscountLimitDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public DiscountLimitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_discount_limit);
        // Must follow setContentView, because binding looks up tvRead in the dialog content and
        // fails if it is missing.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the window to the screen width from DensityUtils; the height stays as the
            // theme and layout give it.
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Tapping tvRead only closes the dialog; nothing is reported back to the caller.
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
