/*
 * Renders one recommended companion product as a bordered thumbnail with a selection mark. Each
 * bind parses the cell's extras straight into a SkuDetailRecommendSkuBean. It then sets the image
 * and picks one of two border-and-mark states from the bean's select flag, while taps on the view
 * go to the cell itself.
 */
package com.valberio.shop.module.sku.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.utils.StringUtils;

public class SkuDetailCollocationChildView extends RelativeLayout implements ITangramViewLifeCycle {

    private Gson gson =new Gson();
    private ImageView imageView;
    private ImageView flagView;

    public SkuDetailCollocationChildView(Context context) {
        super(context);
        initView();
    }

    public SkuDetailCollocationChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuDetailCollocationChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_sku_detail_collocation_child, this);
        imageView = (ImageView)findViewById(R.id.img);
        flagView = (ImageView)findViewById(R.id.flag);
    }
    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself is the click listener, so tap handling lives in the cell rather than in
        // this view.
        SkuDetailCollocationChildView.this.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if(cell.extras.toString()!=null){
            // Unlike the brand and parameter views, the extras here are the bean itself, with no
            // TBaseSimpleData wrapper around it.
            SkuDetailRecommendSkuBean recommendSkuBean = gson.fromJson(cell.extras.toString(),SkuDetailRecommendSkuBean.class);
            String imageUrl = recommendSkuBean.getImage();
            if(!StringUtils.isEmpty(imageUrl)){
                cell.doLoadImageUrl(imageView,imageUrl);
            }else{
                // Clearing the drawable matters for recycled views: without it, an item with no
                // image would keep the previous item's picture.
                imageView.setImageDrawable(null);
            }
            // Each branch sets both the mark and the border, so a recycled view never carries the
            // other state's look over.
            if(recommendSkuBean.isSelectFlag()){
                flagView.setImageResource(R.drawable.icon_select);
                imageView.setBackgroundResource(R.drawable.shape_border_d31925_r4);
            }else{
                flagView.setImageDrawable(null);
                imageView.setBackgroundResource(R.drawable.shape_border_d1d1d1_r4);
            }
        }
    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
