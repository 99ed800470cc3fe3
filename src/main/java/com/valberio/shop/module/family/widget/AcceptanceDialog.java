/*
 * Builds a centred, screen-wide result dialog from its own layout and binds its icon, button,
 * title and content views. The dialog can be cancelled with back or by touching outside. Setting
 * the views' contents and reacting to the button are left to whoever holds the bound fields.
 */
package com.valberio.shop.module.family.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

public class AcceptanceDialog extends Dialog {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.btnNotarize)
    Button btnNotarize;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private Context context;

    public AcceptanceDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        // The context field is set only here, after the chained constructor has already finished
        // the view setup with its parameter.
        this.context = context;
    }

    public AcceptanceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_acceptance_result);
        ButterKnife.bind(this);

        // The window may be null, in which case gravity, animation and width are left at the
        // theme's values.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window width is forced to the full screen width even though it is centred.
            lp.width = ScreenUtils.getScreenWidth(context);
            dialogWindow.setAttributes(lp);
        }

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
    }
}
