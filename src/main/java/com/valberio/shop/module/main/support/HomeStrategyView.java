/*
 * Shows a titled block with three images taken from the cell's "exItems" array. initView inflates
 * the layout and caches the title and the three image views. postBindView sets the title, clears
 * the images, then fills slots one to three from array entries zero to two, in order. cellInited
 * and postUnBindView are empty, so no clicks are registered through the cell and the images stay
 * until the next bind.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeStrategyView extends LinearLayout implements ITangramViewLifeCycle {
    private TextView titleView;
    private ImageView img1View;
    private ImageView img2View;
    private ImageView img3View;


    public HomeStrategyView(Context context) {
        super(context);
        initView();
    }


    public HomeStrategyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeStrategyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_home_strategy, this);
        titleView = (TextView) findViewById(R.id.title);
        img1View = (ImageView) findViewById(R.id.img1);
        img2View = (ImageView) findViewById(R.id.img2);
        img3View = (ImageView) findViewById(R.id.img3);
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The title is set before any JSON work, so a parsing failure below still leaves the
        // current cell's title showing.
        titleView.setText(cell.optStringParam("title"));
        // All three images are cleared first, so without exItems they stay empty.
        img1View.setImageDrawable(null);
        img2View.setImageDrawable(null);
        img3View.setImageDrawable(null);
        // When exItems is absent, the null check skips all image loading.
        JSONArray exItems=cell.optJsonArrayParam("exItems");
        if(exItems!=null){
            try {
                // getJSONObject throws JSONException for an out-of-range index or a non-object
                // entry. With fewer than three objects, earlier images still load and the later
                // slots stay empty.
                JSONObject itemObject=exItems.getJSONObject(0);
                if(itemObject!=null){
                    // An entry without an image leaves that slot empty.
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(img1View, itemObject.optString("image"));
                    }
                }
                // Entries are read strictly in order, so a bad entry at index 1 also stops index 2
                // from loading, even if index 2 is valid.
                itemObject=exItems.getJSONObject(1);
                if(itemObject!=null){
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(img2View, itemObject.optString("image"));
                    }
                }
                itemObject=exItems.getJSONObject(2);
                if(itemObject!=null){
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(img3View, itemObject.optString("image"));
                    }
                }
            } catch (JSONException e) {
                // The exception only ends the loading. Slots already loaded keep their images and
                // the rest stay cleared.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
