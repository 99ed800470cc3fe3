/*
 * Fills up to five image slots from the "image" field of the first five entries in the cell's
 * "exItems" array. Every bind clears all slots and reloads them, so images from an earlier bind do
 * not linger in a reused view. Entries past the fifth are ignored, and this view sets no click
 * handling of its own.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMultiView extends LinearLayout implements ITangramViewLifeCycle {

	/**
	 * Slots one to five map to "exItems" indexes 0 to 4, in that order.
	 */
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;

	public HomeMultiView(Context context) {
		super(context);
		initView();
	}

	public HomeMultiView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomeMultiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		this.inflate(getContext(), R.layout.view_tangram_home_multi, this);
		image1 = (ImageView) findViewById(R.id.img1);
		image2 = (ImageView) findViewById(R.id.img2);
		image3 = (ImageView) findViewById(R.id.img3);
		image4 = (ImageView) findViewById(R.id.img4);
		image5 = (ImageView) findViewById(R.id.img5);
	}

	@Override
	public void cellInited(BaseCell cell) {

	}

	@Override
	public void postBindView(BaseCell cell) {
		// All five views are cleared first, so a null array leaves them empty.
		image1.setImageDrawable(null);
		image2.setImageDrawable(null);
		image3.setImageDrawable(null);
		image4.setImageDrawable(null);
		image5.setImageDrawable(null);
		JSONArray exItems=cell.optJsonArrayParam("exItems");
		if(exItems!=null){
			try {
				// Indexes are read in order, and the first one past the end throws into the catch.
				// Images before it stay loaded and the later views stay empty. For example,
				// three entries fill only image1 to image3.
				JSONObject item1=exItems.getJSONObject(0);
				// An entry whose "image" is missing or empty is skipped, and reading continues
				// with the next index. Only a missing entry stops the reads.
				if(item1!=null&&!StringUtils.isEmpty(item1.optString("image"))){
					cell.doLoadImageUrl(image1,item1.optString("image"));
				}
				JSONObject item2=exItems.getJSONObject(1);
				if(item2!=null&&!StringUtils.isEmpty(item2.optString("image"))){
					cell.doLoadImageUrl(image2,item2.optString("image"));
				}
				JSONObject item3=exItems.getJSONObject(2);
				if(item3!=null&&!StringUtils.isEmpty(item3.optString("image"))){
					cell.doLoadImageUrl(image3,item3.optString("image"));
				}
				JSONObject item4=exItems.getJSONObject(3);
				if(item4!=null&&!StringUtils.isEmpty(item4.optString("image"))){
					cell.doLoadImageUrl(image4,item4.optString("image"));
				}
				JSONObject item5=exItems.getJSONObject(4);
				if(item5!=null&&!StringUtils.isEmpty(item5.optString("image"))){
					cell.doLoadImageUrl(image5,item5.optString("image"));
				}
			} catch (JSONException e) {
				// The exception is only logged, and the bind still returns normally.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {

	}
}
