/*
 * Header row shown above the cart's invalid items in a Tangram list. It inflates a single title
 * and fills it from the cell's floorTitle parameter on each bind. The whole row is a click target
 * forwarded to the cell. Unbinding leaves the text as it is until the next bind overwrites it.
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

public class SPCartHeaderInvalidView extends LinearLayout implements ITangramViewLifeCycle {

  private TextView titleView;

  public SPCartHeaderInvalidView(Context context) {
    super(context);
    initView();
  }

  public SPCartHeaderInvalidView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SPCartHeaderInvalidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_tangram_spcart_header_invalid, this);
    titleView = (TextView) findViewById(R.id.title);
  }

  @Override
  public void cellInited(BaseCell cell) {
    setOnClickListener(cell);
  }

  @Override
  public void postBindView(BaseCell cell) {
    // Reads a plain string parameter from the cell instead of parsing the extras JSON as
    // SPCartHeaderView does.
    titleView.setText(cell.optStringParam("floorTitle"));
  }

  @Override
  public void postUnBindView(BaseCell cell) {

  }
}
