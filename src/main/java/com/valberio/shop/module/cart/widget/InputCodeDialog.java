/*
 * A bottom-anchored, full-width dialog with a code input, a cancel icon and a confirm button. The
 * binding routes the cancel icon to onClick, which closes the dialog. The confirm button has no
 * handler until setConfirmListener supplies one, and that handler can read the entry through
 * getCode. showDialog opens it.
 */
package com.valberio.shop.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.utils.DensityUtils;

/**
 * @description: 邀请码弹窗
 */
public class InputCodeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public InputCodeDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public InputCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_invite);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        show();
    }

    public String getCode() {
        // Returns null for an empty field and otherwise the raw text, untrimmed, so input of only
        // spaces is returned as typed.
        return etCode.getText().toString().equals("") ? null : etCode.getText().toString();
    }

    @Override
    @OnClick(R.id.ivCancel)
    public void onClick(View v) {
        int id = v.getId();
        // ivCancel is the only view routed here, so no other id has a branch.
        if (id == R.id.ivCancel) {
            dismiss();
        }
    }

    /**
     * A null listener is ignored and any earlier handler stays. Confirm does not dismiss the
     * dialog unless the handler does.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        if (listener != null) {
            tvConfirm.setOnClickListener(listener);
        }
    }
}
