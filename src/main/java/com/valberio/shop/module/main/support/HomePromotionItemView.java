/*
 * Shows one promoted product: a title with a price tag, a single price, two optional tags and an
 * image. postBindView fills every field from the cell and stores the cell. onClick later reads
 * "id" and "skuType" from that stored cell to open SkuDetailAct. Both tags have their visibility
 * set on every bind, so a reused view never keeps another product's tags.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.PriceTagTextView;

import java.math.BigDecimal;

public class HomePromotionItemView extends RelativeLayout implements View.OnClickListener, ITangramViewLifeCycle {

	private ImageView img;
	private PriceTagTextView title;
	private TextView redPrice;
	private TextView customTag;
	private TextView groupTag;

	/**
	 * Assigned in postBindView and read by onClick, so a tap uses the most recently bound cell.
	 */
	private BaseCell cell;

	public HomePromotionItemView(Context context) {
		super(context);
		initView();
	}

	public HomePromotionItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomePromotionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		this.inflate(getContext(), R.layout.view_tangram_home_promotion_item, this);
		title = (PriceTagTextView) findViewById(R.id.title);
		redPrice = (TextView) findViewById(R.id.price_red);
		customTag = (TextView) findViewById(R.id.custom_tag);
		groupTag = (TextView) findViewById(R.id.group_tag);
		img = (ImageView) findViewById(R.id.img);
	}

	@Override
	public void cellInited(BaseCell cell) {
		this.setOnClickListener(this);

	}

	@Override
	public void postBindView(BaseCell cell) {
		this.cell = cell;
		String t = cell.optStringParam("title");
		// Compares the cell's integer "promoteFlag" with AppConstants.FlagValues.flagValue. On a
		// match, View.GONE is passed in place of the "priceTag" value.
		boolean promoteFlag=StringUtils.isEqual(AppConstants.FlagValues.flagValue,cell.optIntParam("promoteFlag"));
		if(promoteFlag){//促销3个图标都隐藏
			title.setTitleWithTag(t, View.GONE);
		}else{
			title.setTitleWithTag(t, cell.optIntParam("priceTag"));
		}
		// The numeric value only decides which price is shown. The string is what gets formatted, so
		// decimals are kept. That string should parse as a number; new BigDecimal throws
		// NumberFormatException otherwise, in which case the price is left blank.
		try {
			// A discountPrice above zero is shown. Zero, negative or absent values fall back to
			// the "retailPrice" string.
			if(cell.optDoubleParam("discountPrice")>0){
				redPrice.setText(getResources().getString(R.string.price, StringUtils.formatPrice(new BigDecimal(cell.optStringParam("discountPrice")))));
			}else {
				redPrice.setText(getResources().getString(R.string.price, StringUtils.formatPrice(new BigDecimal(cell.optStringParam("retailPrice")))));
			}
		} catch (NumberFormatException e) {
			redPrice.setText("");
		}
		// customTag is shown when "customizeFlag" matches the same flag value used for
		// promoteFlag. groupTag is shown only when "skuType" is the string "2".
		customTag.setVisibility(StringUtils.isEqual(cell.optIntParam("customizeFlag"), AppConstants.FlagValues.flagValue) ? VISIBLE : GONE);
		groupTag.setVisibility(StringUtils.isEqual(cell.optStringParam("skuType"), "2") ? VISIBLE : GONE);
		String imageUrl=cell.optStringParam("image");
		// An empty URL skips loading, and the image from any earlier bind stays in place.
		if(!StringUtils.isEmpty(imageUrl)){
			cell.doLoadImageUrl(img,imageUrl);
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {

	}

	@Override
	public void onClick(View v) {
		//跳转详情
		SchemeBean scheme=new SchemeBean();
		// The same "skuType" that controls groupTag is passed on as the scheme's type.
		scheme.setId(cell.optStringParam("id"));
		scheme.setT(cell.optStringParam("skuType"));
		Intent intent=new Intent(getContext(), SkuDetailAct.class);
		intent.putExtra("extra_source",scheme);
		getContext().startActivity(intent);
	}


}
