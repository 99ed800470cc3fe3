/*
 * Row view showing a title and a value, filled from XML attributes at inflation and changeable
 * later through setTitle and setValue.
 */
package com.valberio.shop.module.aftersale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;

public class CustomLineView extends LinearLayout {

  private TextView title;
  private TextView value;

  public CustomLineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // initView must run first, since it assigns the two text views that the attribute text is
    // written into.
    initView(context);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustormLineView);
    // Indices 0 and 1 of the styleable are read as title and value, and an unset attribute yields
    // null, which setText shows as empty text.
    String titleText = ta.getString(0);
    String valueText = ta.getString(1);
    title.setText(titleText);
    value.setText(valueText);
    ta.recycle();
  }

  private View initView(Context context) {
    // With attachToRoot true, the layout's children are added to this row, so the lookups below
    // search inside it.
    View view = LayoutInflater.from(context).inflate(R.layout.view_custorm_line_view, this, true);
    title = (TextView) view.findViewById(R.id.title);
    value = (TextView) view.findViewById(R.id.value);
    return view;

  }

  public void setValue(String value) {
    this.value.setText(value);
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }
}
