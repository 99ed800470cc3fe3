/*
 * Shows a title and an edit text with a delete icon that clears the input. The title, hint,
 * initial text, enabled state and whether deleting is allowed all come from XML attributes. A text
 * watcher hides the icon while the input is empty and shows it again once text exists, but only
 * when deleting is allowed.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class CustomEditTextWithDeleteView extends RelativeLayout {

    private EditText inputView;
    private ImageView deleteIcon;

    public CustomEditTextWithDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflateLayout(context);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithDeleteView);
        // Indices follow the order of the styleable entries and must be kept in step with it.
        boolean enable = a.getBoolean(1, true);
        String titleString = a.getString(3);
        String hint = a.getString(2);
        String text = a.getString(4);
        // When false, the icon is hidden here, and the watcher below never makes it visible again.
        boolean showDelete = a.getBoolean(0, true);
        TextView title = (TextView) root.findViewById(R.id.title);
        inputView = (EditText) root.findViewById(R.id.input_tv);
        deleteIcon = (ImageView) root.findViewById(R.id.delete_input);
        if (!StringUtils.isEmpty(titleString)) {
            title.setText(titleString);
        }
        if (!StringUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        if (!StringUtils.isEmpty(text)) {
            // Set before the watcher is added, so the watcher does not run for this initial text
            // and the icon keeps its layout visibility.
            inputView.setText(text);
        }
        if(!showDelete){
            deleteIcon.setVisibility(GONE);
        }

        inputView.setEnabled(enable);

        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs afterTextChanged with a length of zero, which hides the
                // icon.
                inputView.setText("");
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE keeps the icon's space, so the row does not shift as text appears and
                // disappears.
                if (editable.length() <= 0) {
                    deleteIcon.setVisibility(INVISIBLE);
                } else {
                    if(showDelete) {
                        deleteIcon.setVisibility(VISIBLE);
                    }
                }
            }
        });
        a.recycle();
    }

    private View inflateLayout(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_delete, this, true);
    }

    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public String getInputValue() {
        // Returns an empty string, never null, when the input is empty.
        String text = "";
        if (inputView.length() > 0) {
            text = inputView.getText().toString();
        }
        return text;
    }

    public void setInputValue(String s) {
        // Passes through the text watcher, so the icon visibility follows the new value.
        inputView.setText(s);
    }

}
