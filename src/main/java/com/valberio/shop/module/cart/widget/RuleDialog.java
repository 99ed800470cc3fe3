/*
 * A centered, cancelable, full-screen-width dialog built from the coin-tips layout. Its only
 * button, tvRead, closes it. The one-argument constructor applies the shared dialog theme, and
 * either constructor builds the view at once.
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

/**
 * @description: 金币规则弹窗
 */
public class RuleDialog extends Dialog {

    private Context context;
    @BindView(R.id.tvRead)
    TextView tvRead;

    public RuleDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public RuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_coin_tips);
        // Must follow setContentView, because binding looks up tvRead in the dialog content and
        // fails if it is absent.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            // Centered, unlike the bottom-anchored dialogs beside it, though it shares their
            // full-width sizing and animation.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Tapping tvRead only dismisses; nothing is reported to the caller.
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
