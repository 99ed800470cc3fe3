/*
 * Shows one full-width banner image whose size is fixed from the screen width when the view is
 * built. postBindView loads the cell's "image". If that field is empty, it clears the image and
 * shows an accent-coloured background in its place.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

public class HomeProductGroupImageView extends LinearLayout implements ITangramViewLifeCycle {

    private ImageView img;

    public HomeProductGroupImageView(Context context) {
        super(context);
        initView();
    }

    public HomeProductGroupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeProductGroupImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_img, this);
        // The width is the full screen width, and the height is that width divided by 3.27. For a
        // 1080-pixel screen this gives 1080 by 330 once the casts drop the fraction.
        double horizontalSpace = ScreenUtils.getScreenWidth(getContext());
        double h = horizontalSpace / 3.27;
        LayoutParams layoutParams = new LayoutParams((int) horizontalSpace, (int) h);
        img = (ImageView) findViewById(R.id.img);
        img.setLayoutParams(layoutParams);
    }

    @CellRender
    @Override
    public void cellInited(BaseCell cell) {
        // Clicks go through the cell's own handling, with 999 passed along as given.
        cell.setOnClickListener(this, 999);
    }

    @CellRender
    @Override
    public void postBindView(BaseCell cell) {
        String image = cell.optStringParam("image");
        if (!StringUtils.isEmpty(image)) {
            // Resource 0 removes the placeholder background that an earlier bind with an empty
            // image may have set.
            setBackgroundResource(0);
            cell.doLoadImageUrl(img, image);
        } else {
            img.setImageDrawable(null);
            setBackgroundResource(R.color.colorAccent);
        }
    }

    @CellRender
    @Override
    public void postUnBindView(BaseCell cell) {

    }








}
