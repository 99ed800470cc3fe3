/*
 * Single-line text field with a clear button, configured from XML attributes. The constructor
 * inflates view_join_input into this layout, reads the LoginInputView attributes and maps their
 * codes and names onto the EditText. The other methods give callers the text, the field itself and
 * control of the clear button's visibility.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valberio.shop.R;

public class ActivityInputView extends RelativeLayout {

    private EditText inputEditText;
    private ImageView cancelButton;

    public ActivityInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflateLayout(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginInputView);
        // Attributes are read by index in the LoginInputView styleable array: 0 is the IME action,
        // 2 the gravity, 3 the hint, 4 the input type code and 5 the maximum length. Missing
        // integers read as 0.
        String hint = typedArray.getString(3);
        int inputType = typedArray.getInteger(4, 0);
        String gravity = typedArray.getString(2);
        int maxLength = typedArray.getInteger(5, 0);
        String imeOptions = typedArray.getString(0);
        typedArray.recycle();

        inputEditText = view.findViewById(R.id.input);
        cancelButton = view.findViewById(R.id.cancel);
        inputEditText.setHint(hint);

        // Code 1 selects phone input, 2 whole numbers and 3 decimal numbers. A code of 0 or any
        // other value keeps the layout's input type.
        if (1 == inputType) {
            inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (2 == inputType) {
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (3 == inputType) {
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // A length of 0 means no limit; any other value installs this filter in place of whatever
        // filters the field had.
        if (maxLength != 0) {
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        inputEditText.setMaxLines(1);
        inputEditText.setEllipsize(TextUtils.TruncateAt.END);
        inputEditText.setSingleLine(true);

        // Only these two gravity names and the two IME action names below are recognised; anything
        // else leaves the layout's setting.
        if ("CENTER_HORIZONTAL".equals(gravity)) {
            inputEditText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ("CENTER".equals(gravity)) {
            inputEditText.setGravity(Gravity.CENTER);
        }
        if ("actionNext".equals(imeOptions)) {
            inputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if ("actionDone".equals(imeOptions)) {
            inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not hide the button; its visibility changes only through
                // showCancelButton and hideCancelButton.
                inputEditText.setText("");
            }
        });
    }

    private View inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.view_join_input, this, true);
    }

    public String getInputValue() {
        return inputEditText.getText().toString();
    }

    public void setInputText(String text) {
        inputEditText.setText(text);
    }

    public void showCancelButton() {
        cancelButton.setVisibility(VISIBLE);
    }

    public void hideCancelButton() {
        cancelButton.setVisibility(GONE);
    }

    public void addTextWatcher(TextWatcher watcher) {
        inputEditText.addTextChangedListener(watcher);
    }

    public EditText getInput() {
        return inputEditText;
    }

    public void setInputType(int type) {
        // Only code 3 (decimal numbers) is handled; any other value leaves the input type
        // unchanged.
        if (type == 3) {
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }
}
