/*
 * A titled form row that, driven by XML attributes, shows either an editable single-line EditText
 * or a read-only TextView in the same slot, plus an optional flag view. The constructor inflates
 * the layout into itself, reads the styled attributes and then configures the children.
 * setInputText writes to both text views so whichever is visible shows the value, while
 * getInputValue reads only the EditText. setClick routes taps on the row and on both text views to
 * one callback.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;

/**
 * 带标题编辑框(包含不可编辑框)
 */
public class CustomEditTextView extends LinearLayout {

    private EditText inputView;
    private TextView unInputView;
    private TextView titleView;
    private TextView flagView;
    private ClickCallback clickCallback;

    public interface ClickCallback {
        void onClick();
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflateLayout(context);
        // Styleable indexes read below: 0 editable (default true), 1 IME action name, 2 hint, 3
        // title, 4 text colour, 5 flag visibility (default false).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);
        String hint = typedArray.getString(2);
        boolean flag = typedArray.getBoolean(5, false);
        String imeAction = typedArray.getString(1);
        int textColor = typedArray.getColor(4, getResources().getColor(R.color.cr_333333));
        String titleValue = typedArray.getString(3);
        boolean inputType = typedArray.getBoolean(0, true);
        // Every value is read before recycling, because the TypedArray must not be used once
        // recycled.
        typedArray.recycle();

        flagView = (TextView) view.findViewById(R.id.flag);
        inputView = (EditText) view.findViewById(R.id.input);
        titleView = (TextView) view.findViewById(R.id.title);
        unInputView = (TextView) view.findViewById(R.id.unInput);


        inputView.setMaxLines(1);
        inputView.setEllipsize(TextUtils.TruncateAt.END);
        inputView.setSingleLine(true);

        // The colour applies only to the EditText, not to the read-only TextView.
        inputView.setTextColor(textColor);
        // Exactly one of the two text views is visible, and the hint goes to the visible one.
        if (inputType) { //可编辑类型
            inputView.setHint(hint);
            inputView.setVisibility(View.VISIBLE);
            unInputView.setVisibility(View.GONE);
        } else {
            unInputView.setHint(hint);
            inputView.setVisibility(View.GONE);
            unInputView.setVisibility(View.VISIBLE);
        }
        titleView.setText(titleValue);


        if (flag) {
            flagView.setVisibility(View.VISIBLE);
        } else {
            flagView.setVisibility(View.GONE);
        }

        // Any other value, including a missing attribute, leaves the EditText's default IME
        // options.
        if ("actionNext".equals(imeAction)) {
            inputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if ("actionDone".equals(imeAction)) {
            inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }


    }


    private View inflateLayout(Context context) {
        // With attachToRoot true the returned view is this layout itself, so the constructor's
        // findViewById calls search the inflated children.
        return LayoutInflater.from(context).inflate(R.layout.view_edit_text, this, true);
    }


    public String getInputValue() {
        return inputView.getText().toString();
    }


    /**
     * Both views get the text, so the value shows in either mode; in read-only mode getInputValue
     * still returns it through the hidden EditText.
     */
    public void setInputText(String text) {
        inputView.setText(text);
        unInputView.setText(text);
    }

    public EditText getInput() {
        return inputView;
    }


    /**
     * The same callback goes on the container and on both text views, because a clickable child
     * consumes the tap and the container's listener would not fire for it; callback must be
     * non-null.
     */
    public void setClick(final ClickCallback callback) {
        clickCallback = callback;

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });

        inputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
        unInputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
    }
}
