/*
 * A search box made of an EditText, a delete button and an icon. The constructor reads the hint,
 * initial text, editability and delete option from CustomEditTextWithDeleteView attributes. A text
 * watcher then swaps the delete button and the icon: with text the delete button replaces the
 * icon, and without text the icon returns. Callers read and write the text through getInputValue
 * and setInputValue, or reach the EditText itself through getInputView.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

/**
 * 搜索栏
 */
public class SearchEditTextView extends RelativeLayout {
    private EditText inputEditText;
    private ImageView deleteButton;
    private ImageView iconView;

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflateView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithDeleteView);
        // Attributes are read by position in the styleable: 0 is showDelete, 1 editability, 2 the
        // hint and 4 the initial text. Both flags default to true.
        final boolean editEnable = array.getBoolean(1, true);
        String hint = array.getString(2);
        String text = array.getString(4);
        final boolean showDelete = array.getBoolean(0, true);
        inputEditText = (EditText) view.findViewById(R.id.input_tv);
        deleteButton = (ImageView) view.findViewById(R.id.delete_input);
        iconView = (ImageView) view.findViewById(R.id.icon_input);

        if (!StringUtils.isEmpty(hint)) {
            inputEditText.setHint(hint);
        }

        if (!StringUtils.isEmpty(text)) {
            inputEditText.setText(text);
        }

        if (!showDelete) {
            deleteButton.setVisibility(GONE);
        }

        // Dropping focusability as well as calling setEnabled(false) below keeps the field from
        // taking focus when editing is off.
        if (!editEnable) {
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }

        // Makes the keyboard's action key a search key.
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputEditText.setEnabled(editEnable);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which then hides the delete button and
                // shows the icon.
                inputEditText.setText("");
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // When showDelete is false, nothing changes while text is present and the icon
                    // stays as it was.
                    if (showDelete) {
                        deleteButton.setVisibility(VISIBLE);
                        iconView.setVisibility(GONE);
                    }

                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    deleteButton.setVisibility(INVISIBLE);
                    iconView.setVisibility(VISIBLE);

                }

            }
        });
        // Recycling comes last, after every attribute has been copied into locals, two of them
        // final for the listeners.
        array.recycle();
    }


    private View inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.view_edit_text_search, this, true);
    }


    public void setInputType(int type) {
        inputEditText.setInputType(type);
    }


    public String getInputValue() {
        if (inputEditText.length() > 0) {
            return inputEditText.getText().toString();
        }
        return "";
    }

    public void setInputValue(String value) {
        inputEditText.setText(value);
        // value must not be null, because its length places the cursor at the end; "abc" leaves
        // the cursor at position 3.
        inputEditText.setSelection(value.length());
    }

    public EditText getInputView() {
        return inputEditText;
    }
 }
