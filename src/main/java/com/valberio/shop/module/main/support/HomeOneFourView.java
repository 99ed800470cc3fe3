/*
 * Lays out one large image and four small ones, loaded from the "value" field of the cell's
 * "extra" array. cellInited attaches a click listener to each of the five images, but only when
 * "exItems" has a first entry. postBindView clears and reloads all five images on every bind. The
 * two methods read different parameters, so listeners and images are set independently. Both
 * follow index order: the big image first, then one through four.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeOneFourView extends LinearLayout implements ITangramViewLifeCycle {

    /**
     * Assigned once in initView. iconBig takes index 0 of "extra", and iconOne to iconFour take
     * indexes 1 to 4.
     */
    private ImageView iconBig, iconOne, iconTwo, iconThree, iconFour;

    public HomeOneFourView(Context context) {
        super(context);
        initView();
    }

    public HomeOneFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeOneFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_one_four, this);
        iconBig = (ImageView) findViewById(R.id.iconBig);
        iconOne = (ImageView) findViewById(R.id.iconOne);
        iconTwo = (ImageView) findViewById(R.id.iconTwo);
        iconThree = (ImageView) findViewById(R.id.iconThree);
        iconFour = (ImageView) findViewById(R.id.iconFour);

    }


    @CellRender
    @Override
    public void cellInited(BaseCell cell) {
         // This reads "exItems", not the "extra" array that postBindView draws images from.
         JSONArray exItems=cell.optJsonArrayParam("exItems");
        if(exItems!=null){
            try {
                // The returned object is discarded; the call acts only as a check. If the array is
                // empty or its first entry is not an object, this line throws and no listener is
                // attached.
                exItems.getJSONObject(0);
                iconBig.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 点击
                    }
                });
                iconOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 点击
                    }
                });
                iconTwo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 点击
                    }
                });
                iconThree.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 点击
                    }
                });
                iconFour.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 点击
                    }
                });
            } catch (JSONException e) {
                // A failed check is only logged, and the images keep whatever listeners they
                // already had.
                e.printStackTrace();
            }
        }
    }


    @CellRender
    @Override
    public void postBindView(BaseCell cell) {
        // Each entry's "value" is an image URL. All five views are cleared first, so an entry with
        // an empty value leaves its view empty.
        iconBig.setImageDrawable(null);
        iconOne.setImageDrawable(null);
        iconTwo.setImageDrawable(null);
        iconThree.setImageDrawable(null);
        iconFour.setImageDrawable(null);
        // If the cell has no "extra" array, all five views stay blank after the clearing above.
        JSONArray extras=cell.optJsonArrayParam("extra");
        if(extras!=null) {
            try {
                // Entries are read in index order, and the first missing one throws. Views loaded
                // before it keep their images and the rest stay empty. For example, an array of
                // three fills iconBig, iconOne and iconTwo.
                JSONObject bigObj=extras.getJSONObject(0);
                // An entry without "value" is skipped without stopping the reads, so later views
                // still load.
                if(bigObj!=null&&!StringUtils.isEmpty(bigObj.optString("value"))){
                    cell.doLoadImageUrl(iconBig,bigObj.optString("value"));
                }
                JSONObject oneObj=extras.getJSONObject(1);
                if(oneObj!=null&&!StringUtils.isEmpty(oneObj.optString("value"))){
                    cell.doLoadImageUrl(iconOne,oneObj.optString("value"));
                }
                JSONObject twoObj=extras.getJSONObject(2);
                if(twoObj!=null&&!StringUtils.isEmpty(twoObj.optString("value"))){
                    cell.doLoadImageUrl(iconTwo,twoObj.optString("value"));
                }
                JSONObject threeObj=extras.getJSONObject(3);
                if(threeObj!=null&&!StringUtils.isEmpty(threeObj.optString("value"))){
                    cell.doLoadImageUrl(iconThree,threeObj.optString("value"));
                }
                JSONObject fourObj=extras.getJSONObject(4);
                if(fourObj!=null&&!StringUtils.isEmpty(fourObj.optString("value"))){
                    cell.doLoadImageUrl(iconFour,fourObj.optString("value"));
                }
            } catch (JSONException e) {
                // Logging is the only handling here. The bind returns normally with whatever
                // images were loaded so far.
                e.printStackTrace();
            }
        }
    }

    @CellRender
    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
