/*
 * Shows one brand image and opens BrandDetailAct for that brand when tapped. postBindView copies
 * the cell's "id" into brandId and loads its "image". onClick reads only brandId, so a tap acts on
 * whichever cell was bound last.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.module.brand.ui.BrandDetailAct;
import com.valberio.shop.utils.StringUtils;

public class HomeHotBrandView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

    private ImageView img;
    /**
     * Holds the "id" of the last bound cell. It is null before any bind, and taps do nothing while
     * it is null or empty.
     */
    private String brandId;
    public HomeHotBrandView(Context context) {
        super(context);
        initView();
    }

    public HomeHotBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeHotBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_home_hot_brand, this);
        img= (ImageView) findViewById(R.id.img);
    }
    @Override
    public void cellInited(BaseCell cell) {
        this.setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Replaced on every bind, so a recycled view navigates to the brand it currently shows.
        brandId=cell.optStringParam("id");
        String imageUrl=cell.optStringParam("image");
        // With an empty URL nothing is loaded, and the image view keeps whatever it held before.
        if (!StringUtils.isEmpty(imageUrl)) {
            cell.doLoadImageUrl(img, imageUrl);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void onClick(View v) {
        if(!StringUtils.isEmpty(brandId)){
            // Only the id is set on the SchemeBean here, unlike HomeGroupView, which also passes
            // "skuType" as the type.
            SchemeBean scheme=new SchemeBean();
            scheme.setId(brandId);
            Intent intent=new Intent(getContext(), BrandDetailAct.class);
            intent.putExtra("extra_source",scheme);
            getContext().startActivity(intent);
        }
    }
}
