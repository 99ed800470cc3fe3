/*
 * Login form input row: it inflates a layout holding an optional code label, a single-line
 * EditText and a clear icon. It then configures the EditText from the view's XML attributes.
 * Tapping the clear icon always empties the field, while showing or hiding the icon is left to
 * callers. Screens use the setters to change the code label, read or set the text, and attach text
 * watchers.
 */
package com.valberio.shop.module.login.widget;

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
import android.widget.TextView;

import com.valberio.shop.R;

public class LoginInputView extends RelativeLayout {

  private EditText inputEdit;
  private TextView codeView;
  private ImageView cancelIcon;

  /**
   * This is the only constructor, so the view can be created only with an AttributeSet, as XML
   * inflation supplies.
   */
  public LoginInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View contentView = inflateContentView(context);
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.LoginInputView);
    // Each value is read by its index within `R.styleable.LoginInputView`. Reordering or adding
    // attributes there changes which value each read gets. Index 1 is showCode, 3 the hint, 4 the
    // input type, 2 the gravity, 5 the max length and 0 the IME option.
    boolean showCode = typedArray.getBoolean(1, false);
    String inputHint = typedArray.getString(3);
    int inputType = typedArray.getInteger(4, 0);
    String gravity = typedArray.getString(2);
    int maxLength = typedArray.getInteger(5, 0);
    String imeOptions = typedArray.getString(0);
    // All values are copied out first, because the TypedArray must not be used after `recycle`.
    typedArray.recycle();

    codeView = (TextView) contentView.findViewById(R.id.code);
    inputEdit = (EditText) contentView.findViewById(R.id.input);
    cancelIcon = (ImageView) contentView.findViewById(R.id.cancel);

    if (showCode) {
      codeView.setVisibility(VISIBLE);
    } else {
      codeView.setVisibility(GONE);
    }

    inputEdit.setHint(inputHint);

    // 1: phone number, 2: digits
    if (1 == inputType) {
      // Any other value, including the default 0, keeps whatever input type the inflated layout
      // gave the EditText.
      inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    } else if (2 == inputType) {
      inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    // A maxLength of 0 means no limit. For example, 11 installs a LengthFilter that stops input at
    // 11 characters. `setFilters` replaces any filters already on the field.
    if (0 != maxLength) {
      inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    inputEdit.setMaxLines(1);
    inputEdit.setEllipsize(TextUtils.TruncateAt.END);
    inputEdit.setSingleLine(true);

    // Only these exact strings are recognised; any other value, or null, keeps the layout's
    // gravity. The IME option below works the same way.
    if ("CENTER_HORIZONTAL".equals(gravity)) {
      inputEdit.setGravity(Gravity.CENTER_HORIZONTAL);
    } else if ("CENTER".equals(gravity)) {
      inputEdit.setGravity(Gravity.CENTER);
    }

    if ("actionNext".equals(imeOptions)) {
      inputEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    } else if ("actionDone".equals(imeOptions)) {
      inputEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    cancelIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        inputEdit.setText("");
      }
    });
  }

  private View inflateContentView(Context context) {
    // Because attachToRoot is true, the layout's children are added to this RelativeLayout and the
    // returned view is this view, so the `findViewById` calls search those children.
    return LayoutInflater.from(context).inflate(R.layout.view_login_input, this, true);
  }

  public String getInputValue() {
    return this.inputEdit.getText().toString();
  }

  public void setInputText(String str) {
    this.inputEdit.setText(str);
  }

  public void setCodeText(int resId) {
    this.codeView.setText(resId);
  }

  public void setCodeText(String str) {
    this.codeView.setText(str);
  }

  public void setCodeColor(int color) {
    this.codeView.setTextColor(color);
  }

  public void setCodeClickable(boolean clickable) {
    this.codeView.setClickable(clickable);
  }

  public void setOnCodeClickListener(OnClickListener listener) {
    this.codeView.setOnClickListener(listener);
  }

  public void showCancelIcon() {
    this.cancelIcon.setVisibility(View.VISIBLE);
  }

  public void hideCancelIcon() {
    this.cancelIcon.setVisibility(View.GONE);
  }

  /**
   * Each call adds another watcher; none are removed here.
   */
  public void addTextWatcher(TextWatcher watcher) {
    this.inputEdit.addTextChangedListener(watcher);
  }

  /**
   * Returns the EditText itself, so callers can change it beyond what the setup above configured.
   */
  public EditText getInput() { return this.inputEdit; }
}
