/*
 * Row for a cart item that can no longer be bought, in a Tangram list. It shows only the name,
 * read on each bind as a string parameter of the cell. Each constructor inflates the layout and
 * caches the name view. cellInited makes the whole row forward clicks to the cell, and
 * postUnBindView has nothing to clear.
 */
package com.valberio.shop.module.spcart.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

public class SPCartInvalidView extends LinearLayout implements ITangramViewLifeCycle {

  private TextView nameView;

  public SPCartInvalidView(Context context) {
    super(context);
    initView();
  }

  public SPCartInvalidView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SPCartInvalidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_tangram_spcart_invalid_item, this);
    this.nameView = (TextView) findViewById(R.id.name);
  }

  @Override
  public void cellInited(BaseCell cell) {
    setOnClickListener(cell);
  }

  @Override
  public void postBindView(BaseCell cell) {
    // No JSON parsing happens here; optStringParam reads the name key directly from the cell data.
    this.nameView.setText(cell.optStringParam("name"));
  }

  @Override
  public void postUnBindView(BaseCell cell) {

  }
}
