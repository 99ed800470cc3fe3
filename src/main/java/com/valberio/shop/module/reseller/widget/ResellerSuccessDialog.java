/*
 * Shows a centered dialog as wide as the screen, with four tip texts rendered from HTML string
 * resources and a read button that closes it. Both constructors reach initView, which inflates the
 * layout, binds the views, sizes the window and fills the texts. The view fields are usable only
 * after that. Tapping outside or pressing back also closes the dialog.
 */
package com.valberio.shop.module.reseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.DensityUtils;

public class ResellerSuccessDialog extends Dialog {
    @BindView(R.id.tvRead)
    TextView tvRead;
    @BindView(R.id.tvTips1)
    TextView tvTips1;
    @BindView(R.id.tvTips2)
    TextView tvTips2;
    @BindView(R.id.tvTips3)
    TextView tvTips3;
    @BindView(R.id.tvTips4)
    TextView tvTips4;

    /**
     * Assigned only by the one-argument constructor, after initView has already run; the
     * two-argument constructor leaves it null, which is why initView works from its parameter
     * instead.
     */
    private Context context;


    public ResellerSuccessDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public ResellerSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_reseller_success);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Html.fromHtml turns the markup in each string into styled text; a string without tags
        // shows as it is written.
        tvTips1.setText(Html.fromHtml(getContext().getString(R.string.reseller_success_tips1)));
        tvTips2.setText(Html.fromHtml(getContext().getString(R.string.reseller_success_tips2)));
        tvTips3.setText(Html.fromHtml(getContext().getString(R.string.reseller_success_tips3)));
        tvTips4.setText(Html.fromHtml(getContext().getString(R.string.reseller_success_tips4)));
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
