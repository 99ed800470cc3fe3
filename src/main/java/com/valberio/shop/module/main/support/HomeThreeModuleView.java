/*
 * Fills three image modules from the first three entries of the cell's "exItems" array, using the
 * same clear-then-load steps as the strategy block but with no title. initView inflates the layout
 * and caches the three image views. postBindView clears them and loads entries zero, one and two
 * into modules one, two and three. Entries past index 2 are ignored, and cellInited and
 * postUnBindView do nothing, so no click handling is set up through the cell.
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

public class HomeThreeModuleView extends LinearLayout implements ITangramViewLifeCycle{
    private ImageView module1View;
    private ImageView module2View;
    private ImageView module3View;

    public HomeThreeModuleView(Context context) {
        super(context);
        initView();
    }

    public HomeThreeModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeThreeModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_home_three_module, this);
        module1View = (ImageView) findViewById(R.id.module1);
        module2View = (ImageView) findViewById(R.id.module2);
        module3View = (ImageView) findViewById(R.id.module3);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        // All three modules are cleared first, so without exItems they stay empty.
        module1View.setImageDrawable(null);
        module2View.setImageDrawable(null);
        module3View.setImageDrawable(null);
        // If the cell has no exItems, the null check skips the loading and all three modules stay
        // blank.
        JSONArray exItems=cell.optJsonArrayParam("exItems");
        if(exItems!=null){
            try {
                // getJSONObject throws JSONException for an out-of-range index or a non-object
                // entry. With fewer than three objects, earlier modules still load and the later
                // ones stay empty.
                JSONObject itemObject=exItems.getJSONObject(0);
                if(itemObject!=null){
                    // An entry without an image leaves that module empty.
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(module1View, itemObject.optString("image"));
                    }
                }
                // Each step depends on the one before it, so an invalid entry at index 1 also
                // stops index 2 from loading, even when index 2 holds a valid object.
                itemObject=exItems.getJSONObject(1);
                if(itemObject!=null){
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(module2View, itemObject.optString("image"));
                    }
                }
                itemObject=exItems.getJSONObject(2);
                if(itemObject!=null){
                    if(!StringUtils.isEmpty(itemObject.optString("image"))){
                        cell.doLoadImageUrl(module3View, itemObject.optString("image"));
                    }
                }
            } catch (JSONException e) {
                // The failure is only printed. Modules loaded before it keep their images and
                // binding carries on normally.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
