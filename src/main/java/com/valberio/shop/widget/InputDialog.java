/*
 * A screen-wide dialog with one text field, a length counter and cancel and confirm buttons, built
 * by setupView in the two-argument constructor. Each show call resets the field and applies a hint
 * and an optional numeric length limit, while the text watcher keeps the counter at current length
 * over that limit. Confirm closes the dialog and then hands the entered text to the InputCallback
 * from setListener. dismiss hides the soft keyboard through the activity given to the one-argument
 * constructor before closing.
 */
package com.valberio.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.callback.InputCallback;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

public class InputDialog extends Dialog {

    @BindView(R.id.inputReason)
    EditText inputReason;
    @BindView(R.id.inputNum)
    TextView inputNum;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * The hosting activity; the cast in the one-argument constructor requires the context to be a
     * BaseActivity.
     */
    private BaseActivity callback;
    /**
     * The limit is kept as text so the counter can show it verbatim; both show methods and the
     * text watcher share it.
     */
    private String maxLength;
    private InputCallback listener;

    public InputDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        callback = (BaseActivity) context;
    }

    public InputDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setupView(context);
    }


    private void setupView(Context context) {
        setContentView(R.layout.dia_input);
        // Must follow setContentView so that the @BindView fields can be found in the dialog's
        // content.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs, and listener must already have been
                // set through setListener.
                dismiss();
                listener.onInput(inputReason.getText().toString());
            }
        });

        inputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: 12 characters with maxLength "50" show 12/50. When no limit is given
                // the counter is hidden, though it is still updated.
                StringBuffer str = new StringBuffer();
                str.append(inputReason.getText().toString().length())
                        .append("/")
                        .append(maxLength);
                inputNum.setText(str.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }


    public void showWithLimit(String hint, String maxLength) {

        // Resets any phone input type left behind by showWithType.
        inputReason.setInputType(InputType.TYPE_CLASS_TEXT);
        // Clearing may fire the watcher with the previous limit; the explicit 0/limit text written
        // below replaces that.
        inputReason.setText("");
        this.maxLength = maxLength;
        inputReason.setHint(hint);
        if (StringUtils.isEmpty(maxLength)) {
            inputNum.setVisibility(View.GONE);
        } else {
            inputNum.setText("0/" + maxLength);
            inputNum.setVisibility(View.VISIBLE);
        }
        // Earlier filters are removed first, so a limit never carries over from an earlier call.
        inputReason.setFilters(new InputFilter[0]);
        if (!StringUtils.isEmpty(maxLength)) {
            // A non-numeric limit still appears in the counter but does not cap the input, whereas
            // "50" caps it at 50 characters.
            if (StringUtils.isNumeric(maxLength)) {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                inputReason.setFilters(filters);
            }
        }

        show();
    }

    public void showWithType(String hint, String maxLength, String limitType) {

        inputReason.setText("");
        this.maxLength = maxLength;
        // Only "phone" changes the input type; any other value keeps whatever type the field
        // already has.
        if (StringUtils.isEquals(limitType, "phone"))
            inputReason.setInputType(InputType.TYPE_CLASS_PHONE);
        inputReason.setHint(hint);
        if (StringUtils.isEmpty(maxLength)) {
            inputNum.setVisibility(View.GONE);
        } else {
            inputNum.setText("0/" + maxLength);
            inputNum.setVisibility(View.VISIBLE);
        }
        inputReason.setFilters(new InputFilter[0]);
        if (!StringUtils.isEmpty(maxLength)) {
            if (StringUtils.isNumeric(maxLength)) {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                inputReason.setFilters(filters);
            }
        }

        show();
    }

    public void setListener(InputCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the input field's window token, then the activity's own
        // hideKeyboard runs, and only then is the dialog dismissed.
        InputMethodManager imm = (InputMethodManager) callback.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputReason.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        callback.hideKeyboard();
        super.dismiss();
    }
}
