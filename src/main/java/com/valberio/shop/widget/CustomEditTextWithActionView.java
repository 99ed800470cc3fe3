/*
 * Wraps an edit text and an action image in one compound view, inflated into this layout. The
 * constructor configures hint, icon, maximum length, gravity, text size and height from XML
 * attributes. The background switches between two drawables as the inner edit text gains or loses
 * focus. Callers then change the input, its watchers and the action click through the public
 * methods.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class CustomEditTextWithActionView extends RelativeLayout implements View.OnFocusChangeListener {

    private EditText inputView;
    private ImageView actionView;

    public CustomEditTextWithActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflateLayout(context);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithActionView);
        // Attributes are read by position in the styleable array, so these indices must match the
        // order of its entries; adding or reordering entries shifts them.
        String hint = a.getString(2);
        // -1 marks the absence of an icon and is checked before setting the image.
        int actionIcon = a.getResourceId(0, -1);
        // With Integer.MAX_VALUE as the default, the length filter places no practical limit on
        // the input.
        int maxLength = a.getInt(5, Integer.MAX_VALUE);
        int gravity = a.getInt(3, Gravity.CENTER);
        // Both values are dimension resource ids, not sizes; they are resolved to pixels below.
        int textSize = a.getResourceId(6, R.dimen.txt_size_16);
        int viewHeight = a.getResourceId(1, R.dimen.custom_edit_text_with_action_height);
        // With attachToRoot true, inflate returns this view itself, so the resolved height applies
        // to the whole widget.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(viewHeight)));
        inputView = (EditText) root.findViewById(R.id.input_tv);
        actionView = (ImageView) root.findViewById(R.id.action);
        // Vertical centering is always added: a value of Gravity.START becomes start with
        // center_vertical.
        inputView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // getDimension already returns pixels, so the px unit avoids scaling the size a second
        // time.
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
        // Replaces any filters the layout gave the edit text.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        inputView.setOnFocusChangeListener(this);
        if (!StringUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        if (actionIcon != -1) {
            actionView.setImageResource(actionIcon);
        }
        // The TypedArray must not be read after recycle, so this comes after the last attribute
        // read.
        a.recycle();
    }

    private View inflateLayout(Context context) {
        setClickable(true);
        return LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_action, this, true);
    }

    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public void setActionOnClickListener(OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }

    public void addInputTextWatcher(TextWatcher watcher) {
        inputView.addTextChangedListener(watcher);
    }

    public String getInputValue() {
        String text = "";
        // Returns an empty string, never null, when nothing has been typed.
        if (inputView.length() > 0) {
            text = inputView.getText().toString();
        }
        return text;
    }

    public void setInputValue(String s) {
        inputView.setText(s);
    }

    public void setIconVisibility(int visibility) {
        actionView.setVisibility(visibility);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Installed as the inner edit text's only focus listener; setting another focus listener
        // on that view would stop this swap.
        this.setBackgroundResource(
                hasFocus ? R.drawable.bg_custom_edit_text_focused : R.drawable.bg_custom_edit_text);
    }
}
