/*
 * A titled single-line input row with an optional clear icon, configured entirely from XML
 * attributes in its constructor. Title, hint and text are applied only when their attribute is
 * non-empty, so the layout's own values stay otherwise. Callers read and write the text through
 * getInputValue and setInputValue or the exposed EditText, and setOnClickListener spreads one
 * listener over the row, the EditText and an inner container view.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

/**
 * 带标题编辑框
 */
public class CustomEditTextWithLineView extends RelativeLayout {

    private EditText inputView;
    private ImageView clearIcon;
    private View parentView;

    public CustomEditTextWithLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflateLayout(context);
        // Indexes are positions in the CustomEditTextWithLineView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithLineView);
        // Defaults: the EditText is enabled and the clear icon hidden unless the attributes say
        // otherwise.
        boolean enabled = typedArray.getBoolean(2, true);
        String titleValue = typedArray.getString(4);
        String hint = typedArray.getString(3);
        String text = typedArray.getString(5);
        boolean hideClear = typedArray.getBoolean(1, true);
        String imeAction = typedArray.getString(0);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        inputView = (EditText) view.findViewById(R.id.input_tv);
        clearIcon = (ImageView) view.findViewById(R.id.ivMore);
        parentView = view.findViewById(R.id.viewParent);


        //设置数据
        if (!StringUtils.isEmpty(titleValue)) {
            titleView.setText(titleValue);
        }
        if (!StringUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        if (!StringUtils.isEmpty(text)) {
            inputView.setText(text);
        }

        // hideClear defaults to true, so the icon appears only when the attribute is explicitly
        // false.
        if (hideClear) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
        // A disabled EditText still displays its text, so the row can serve as a read-only field.
        inputView.setEnabled(enabled);


        // Tapping the clear icon empties the field, after which any hint shows again.
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setText("");
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Only these two names are mapped; other values keep the default IME options.
        if ("actionNext".equals(imeAction)) {
            inputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if ("actionDone".equals(imeAction)) {
            inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // Recycling comes after every attribute read, since the TypedArray cannot be used once
        // recycled.
        typedArray.recycle();
    }


    private View inflateLayout(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_line, this, true);
    }

    /**
     * Replaces the EditText's input type wholesale, for example InputType.TYPE_CLASS_NUMBER for
     * digits only.
     */
    public void setInputType(int inputType){
        inputView.setInputType(inputType);
    }

    public String getInputValue() {
        // An empty field yields an empty string; otherwise the current text is converted.
        return inputView.length()>0? inputView.getText().toString() : "";
    }

    public void setInputValue(String value) {
        inputView.setText(value);
    }

    public EditText getInputView() {
        return inputView;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        inputView.setOnClickListener(onClickListener);
        parentView.setOnClickListener(onClickListener);
    }
}
