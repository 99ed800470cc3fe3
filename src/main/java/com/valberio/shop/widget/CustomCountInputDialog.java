/*
 * Centered dialog for entering a quantity, with decimals optional. The constructor fixes the
 * allowed characters and shows the starting count. A keyboard listener tidies the text whenever
 * the soft keyboard hides. onClick handles the minus, plus, cancel and confirm buttons and sends
 * the text to the callback on confirm, so setCallback must be called before confirm is pressed.
 */
package com.valberio.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.callback.CountInputCallback;
import com.valberio.shop.utils.KeyboardUtils;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 数量输入框
 */
public class CustomCountInputDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.count)
    EditText mCount;
    @BindView(R.id.root_layout)
    View mRootView;
    private Context context;
    private boolean allowDecimal;
    private BigDecimal initialCount;
    private CountInputCallback callback;

    public CustomCountInputDialog(@NonNull Context context, boolean allowDecimal, BigDecimal count) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.allowDecimal = allowDecimal;
        // The count must not be null, because initView formats it straight away.
        initialCount = count;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_count_input);
        // Binding needs the content view set above; it fills mCount and mRootView and wires the
        // four buttons to onClick.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getWindowWidth(context);
            window.setAttributes(layoutParams);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Trailing zeros are dropped without scientific notation, e.g. 2.500 shows as "2.5" and
        // 100 as "100".
        mCount.setText(initialCount.stripTrailingZeros().toPlainString());
        if (allowDecimal) {
            // Typed characters are limited to digits, plus the dot when decimals are allowed.
            mCount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            mCount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // The listener is registered on the activity found from the dialog's context, so it reacts
        // to that activity's keyboard changes.
        KeyboardUtils.setOnKeyboardChangeListener(StringUtils.findActivity(context), new KeyboardUtils.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHidden(int height) {
                if (mCount.length() > 0) {
                    String countString = mCount.getText().toString();
                    // A trailing dot is dropped, e.g. "3." becomes "3". A lone "." is left to the
                    // parse below.
                    if (countString.length() > 1 && countString.endsWith(".")) {
                        countString = countString.substring(0, countString.length() - 1);
                        mCount.setText(countString);
                    } else {
                        // Input is cut to three decimals without rounding up. "1.23456" becomes
                        // "1.234" and "2.000" becomes "2". Text that is not a number, such as "."
                        // or "1.2.3", falls back to 1.
                        try {
                            countString = new BigDecimal(countString).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
                        } catch (NumberFormatException e) {
                            countString = "1";
                        }
                        mCount.setText(countString);
                    }
                } else {
                    // An empty field is reset to 1.
                    mCount.setText("1");
                }
                // Moving focus to the root view takes the cursor out of the field once the text is
                // settled.
                mCount.clearFocus();
                mRootView.requestFocus();
                mRootView.requestFocusFromTouch();
            }

            @Override
            public void onKeyboardShown(int height) {
            }
        });
    }

    public void setCallback(CountInputCallback callback) {
        this.callback = callback;
    }

    @OnClick({R.id.cancel, R.id.notarize, R.id.minus_action, R.id.plus_action})
    @Override
    public void onClick(View v) {
        String countString = mCount.getText().toString();
        // Arithmetic on an empty field starts from 1.
        if (countString.isEmpty()) countString = "1";
        BigDecimal result;
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.notarize:
                // The confirmed text is passed as it stands; it has been tidied only if the
                // keyboard-hidden handler ran.
                if (mCount.length() <= 0) mCount.setText("1");
                dismiss();
                // The dialog is dismissed before the callback runs, and a null callback here
                // throws NullPointerException.
                callback.onConfirm(mCount.getText().toString());
                break;
            case R.id.minus_action:
                result = new BigDecimal(countString).subtract(BigDecimal.ONE);
                // Results at or below zero become 1, e.g. "3" gives "2", but "0.5" gives "1"
                // rather than -0.5.
                if (result.compareTo(BigDecimal.ZERO) > 0) {
                    mCount.setText(result.stripTrailingZeros().toPlainString());
                } else {
                    mCount.setText("1");
                }
                break;
            case R.id.plus_action:
                result = new BigDecimal(countString).add(BigDecimal.ONE);
                // Plus has no upper bound, e.g. "2.5" becomes "3.5".
                mCount.setText(result.stripTrailingZeros().toPlainString());
                break;
        }
    }

}
