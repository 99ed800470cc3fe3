/*
 * Shows a centered, screen-wide dialog for editing a cart item's quantity, kept between 1 and
 * maxNum. open() stores maxNum and the starting quantity, then shows the dialog. The minus and
 * plus icons step the number, and a text watcher pulls typed values above maxNum back down to
 * maxNum. getNumText() falls back to "1" or "0" when the text is empty or not a valid int. The
 * confirm button's behavior comes only from the listener passed to setConfirmListener.
 */
package com.valberio.shop.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.math.BigInteger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

/**
 * @desc    购物车列表购物车编辑
 */
public class CartEditDialog extends Dialog {
    /**
     * Used by hideKeyboard to reach the input method service; the one-argument constructor assigns
     * it after the themed constructor has already run initView.
     */
    private Context context;
    /**
     * Upper bound for the quantity; set only by open(), which the clamping and stepping checks
     * rely on.
     */
    private Integer maxNum;
    @BindView(R.id.etCartNum)
    EditText etCartNum;
    @BindView(R.id.ivMinus)
    ImageView ivMinus;
    @BindView(R.id.ivPlus)
    ImageView ivPlus;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    public CartEditDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CartEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * setContentView must come before ButterKnife.bind, because bind looks up the bound views
     * inside the inflated content.
     */
    private void initView(Context context) {
        setContentView(R.layout.dia_cart_edit);
        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER); // 居中
            getWindow().setWindowAnimations(R.style.SelectPhotoDialogAnim); // 添加动画
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            getWindow().setAttributes(params); // 按屏幕宽度
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);//点击外部可以取消dialog显示

        // A step is applied only if the result stays within 1..maxNum: at 1, minus gives 0, which
        // fails the check and leaves the text unchanged. The selected flags mark which icon was
        // pressed last.
        ivMinus.setOnClickListener(view -> {
            ivMinus.setSelected(true);
            ivPlus.setSelected(false);
            Integer cartNum = getCurrentNum() - 1;
            if (cartNum <= maxNum && cartNum > 0)
                etCartNum.setText(String.valueOf(cartNum));
        });

        ivPlus.setOnClickListener(view -> {
            ivMinus.setSelected(false);
            ivPlus.setSelected(true);
            // Empty text counts as 1 in getCurrentNum, so plus on an empty field shows 2 when
            // maxNum is at least 2.
            Integer cartNum = getCurrentNum() + 1;
            if (cartNum <= maxNum && cartNum > 0)
                etCartNum.setText(String.valueOf(cartNum));
        });

        btnCancel.setOnClickListener(view -> dismiss());

        etCartNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Comparing as BigInteger also caps digit strings too long for Long. Typing "12"
                // with maxNum 10 becomes "10". The setText re-enters here, but 10 is not above 10,
                // so it stops.
                if (!StringUtils.isEmpty(editable.toString()) && TextUtils.isDigitsOnly(editable) && (BigInteger.valueOf(maxNum).compareTo(new BigInteger(editable.toString())) < 0)) {
                    etCartNum.setText(String.valueOf(maxNum));
                    etCartNum.setSelection(String.valueOf(maxNum).length());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before super.dismiss() removes the window whose token it needs.
        hideKeyboard();
        super.dismiss();
    }

    public void hideKeyboard() {
        // peekDecorView returns null if the window's decor view has not been created yet; then
        // nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void open(Integer max, Integer quantity) {
        this.maxNum = max;
        // setText fires the watcher with maxNum already set, so open(5, 8) shows 5.
        etCartNum.setText(String.valueOf(quantity));
        // Puts the cursor after the last digit.
        etCartNum.setSelection(String.valueOf(quantity).length());
        show();
    }

    private Integer getCurrentNum() {
        if (StringUtils.isEmpty(etCartNum.getText().toString()))
            return 1;
        else
            return Integer.valueOf(etCartNum.getText().toString());
    }

    /**
     * Returns the raw field text only if it parses as an Integer. Empty text or text that does not
     * parse, such as eleven nines (beyond int range), yields "1" when maxNum is positive and "0"
     * otherwise.
     */
    public String getNumText() {
        try {
            if (StringUtils.isEmpty(etCartNum.getText().toString())) {
                return maxNum > 0 ? "1" : "0";
            } else {
                Integer.valueOf(etCartNum.getText().toString());//尝试转换，错误则走catch中的代码
            }
        } catch (Exception e) {
            return maxNum > 0 ? "1" : "0";
        }
        if (etCartNum != null) {
            return etCartNum.getText().toString();
        }else {
            return maxNum > 0 ? "1" : "0";
        }
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        // Guarded because binding may not have set btnConfirm.
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(onClickListener);
        }
    }
}
