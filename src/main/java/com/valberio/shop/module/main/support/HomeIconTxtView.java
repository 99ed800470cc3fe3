/*
 * Draws an icon and a title for one menu cell, optionally forcing the cell's height from the
 * aspect ratio in the cell style. postBindView copies that ratio into aspectRatio, and onMeasure
 * reads it on the next layout pass. The bind must therefore come before measuring for the ratio to
 * take effect.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

public class HomeIconTxtView extends LinearLayout implements ITangramViewLifeCycle {

	private ImageView icon;
	private TextView title;

	/**
	 * Width divided by height. A value of 0 keeps the height that the normal layout measured.
	 */
	private float aspectRatio;

	public HomeIconTxtView(Context context) {
		super(context);
		initView();
	}

	public HomeIconTxtView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomeIconTxtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		this.inflate(getContext(), R.layout.view_tangram_1img_1txt_menu, this);
		title = (TextView) findViewById(R.id.title);
		icon = (ImageView) findViewById(R.id.img);
	}

	@Override
	public void cellInited(BaseCell cell) {
		// Clicks go through the cell's own handling rather than through this view, with 999 passed
		// along as given.
		cell.setOnClickListener(this, 999);
	}

	@Override
	public void postBindView(BaseCell cell) {
		// A missing style or a NaN ratio resets the value to 0. The value starts at 0, which
		// means no override.
		if (cell.style != null && !Float.isNaN(cell.style.aspectRatio)) {
			aspectRatio = cell.style.aspectRatio;
		} else {
			aspectRatio = 0f;
		}

		String imageUrl=cell.optStringParam("image");
		if(!StringUtils.isEmpty(imageUrl)){
			cell.doLoadImageUrl(icon, imageUrl);
		}

		title.setText(cell.optStringParam("title"));
	}

	@Override
	public void postUnBindView(BaseCell cell) {

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The normal measure runs first so that the width is known; only the height is replaced
		// afterwards.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (aspectRatio != 0f) {
			int width= getMeasuredWidth();
			// For example, a measured width of 300 with a ratio of 1.5 gives a height of 200. The
			// cast drops any fraction.
			int height=(int) ((float)width/aspectRatio);
			setMeasuredDimension(width,height);
		}
	}

}
