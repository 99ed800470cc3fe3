/*
 * A menu entry that pairs an icon with a title, inflated from a layout and filled from XML
 * attributes. init reads an icon resource, a title resource and an initial checked flag by
 * attribute index. setChecked marks both child views as selected, so their selector resources
 * switch together.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;

public class MainMenuView extends LinearLayout {
  ImageView icon;
  TextView title;

  public MainMenuView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context,attrs);
  }

  private void init(Context context, AttributeSet attrs){
    View view = LayoutInflater.from(context).inflate(R.layout.view_main_menu, this, true);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainMenuViewStyle);

    // Each missing attribute falls back to 0 for the resource ids and false for the flag.
    int icon = typedArray.getResourceId(1, 0);
    int title = typedArray.getResourceId(2, 0);
    boolean isSel = typedArray.getBoolean(0, false);
    this.icon = (ImageView) view.findViewById(R.id.icon);
    this.title = (TextView) view.findViewById(R.id.title);
    this.icon.setImageResource(icon);
    this.title.setText(title);
    // Children start unselected; setChecked is called only when the flag is true.
    if (isSel) {
      setChecked(true);
    }
    typedArray.recycle();
  }

  public void setChecked(boolean checked){
    // Both views are updated together so the icon and the text never show different states.
    this.icon.setSelected(checked);
    this.title.setSelected(checked);
  }
}
