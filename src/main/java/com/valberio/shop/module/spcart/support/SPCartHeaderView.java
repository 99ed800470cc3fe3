/*
 * Header row for a group of cart items. On each bind it parses the cell's extras JSON into
 * SPCartBaseSimpleBean and shows the title, a selection state on the action button and an optional
 * icon. Only the action button is clickable; it is registered with the cell under event id 1109,
 * so the cell's click handling receives that id. Every constructor runs initView, so the child
 * views exist before Tangram calls cellInited and postBindView.
 */
package com.valberio.shop.module.spcart.support;

import static com.valberio.shop.app.AppConstants.Flag.YES;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.spcart.SPCartBaseSimpleBean;
import com.valberio.shop.utils.StringUtils;

public class SPCartHeaderView extends LinearLayout implements ITangramViewLifeCycle {

  private Gson gson;
  private ImageView actionButton;
  private ImageView iconView;
  private TextView titleView;

  public SPCartHeaderView(Context context) {
    super(context);
    initView();
  }

  public SPCartHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SPCartHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_tangram_spcart_header, this);
    this.gson = new Gson();
    this.actionButton = (ImageView) findViewById(R.id.action_btn);
    this.iconView = (ImageView) findViewById(R.id.icon);
    this.titleView = (TextView) findViewById(R.id.title);
  }

  @Override
  public void cellInited(BaseCell cell) {
    // The click goes to the cell's own listener together with 1109, not to a handler in this view.
    cell.setOnClickListener(actionButton, 1109);
  }

  @Override
  public void postBindView(BaseCell cell) {
    if (cell.extras.toString() != null) {
      SPCartBaseSimpleBean data =
          gson.fromJson(cell.extras.toString(), SPCartBaseSimpleBean.class);
      titleView.setText(data.getTitle());
      // Selection is shown through the ImageView's selected state, so the drawable in the layout
      // decides the look; it is selected only when the flag equals YES.
      actionButton.setSelected(StringUtils.isEqual(YES, data.getSelectFlag()));
      // With no icon URL the icon is GONE. The other branch sets VISIBLE explicitly because a
      // recycled view may have been hidden by an earlier bind.
      if (StringUtils.isEmpty(data.getIcon())) {
        iconView.setVisibility(GONE);
      } else {
        iconView.setVisibility(VISIBLE);
        cell.doLoadImageUrl(iconView, data.getIcon());
      }
    }
  }

  @Override
  public void postUnBindView(BaseCell cell) {

  }
}
