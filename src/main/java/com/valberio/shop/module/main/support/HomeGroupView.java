/*
 * Renders a grouped card with a title, a subtitle and one image, and opens the product detail
 * screen when tapped. The Tangram layout calls cellInited to attach the click handler, then
 * postBindView each time data arrives. postBindView stores the cell so that onClick can later read
 * the same "list" array. Only index 0 of that array is used, for both the image and the click
 * target.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.base.SchemeBean;
import com.valberio.shop.module.sku.ui.SkuDetailAct;
import com.valberio.shop.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeGroupView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {

    /**
     * Set by postBindView and null until the first bind, which is why onClick checks it before
     * reading anything.
     */
    private BaseCell cell;
    private TextView mainTitle;
    private TextView subTitle;
    private ImageView img;

    public HomeGroupView(Context context) {
        super(context);
        initView();
    }

    public HomeGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_home_group, this);
        img = (ImageView) findViewById(R.id.img);
        mainTitle = (TextView) findViewById(R.id.main_title);
        subTitle = (TextView) findViewById(R.id.sub_title);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The view itself handles the tap, so clicks reach onClick below rather than the cell's
        // own click handling.
        this.setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        this.cell = cell;
        mainTitle.setText(cell.optStringParam("title"));
        subTitle.setText(cell.optStringParam("subTitle"));

        JSONArray jsons = cell.optJsonArrayParam("list");
        if (jsons != null) {
            try {
                // getJSONObject throws JSONException for an empty array or a non-object first
                // entry, and the catch then leaves the image as it was.
                JSONObject item0 = jsons.getJSONObject(0);
                if (!StringUtils.isEmpty(item0.optString("image"))) {
                    cell.doLoadImageUrl(img, item0.optString("image"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void onClick(View v) {
        // A tap before any bind has no data to open, so it is ignored.
        if (cell == null) {
            return;
        }
        JSONArray jsons = cell.optJsonArrayParam("list");
        if (jsons != null) {
            try {
                JSONObject item0 = jsons.getJSONObject(0);
                // The first entry's "id" and "skuType" form the SchemeBean passed to SkuDetailAct
                // under "extra_source". optString returns an empty string for a missing key, so
                // the screen still opens with blank values.
                SchemeBean scheme = new SchemeBean();
                scheme.setId(item0.optString("id"));
                scheme.setT(item0.optString("skuType"));
                Intent intent = new Intent(getContext(), SkuDetailAct.class);
                intent.putExtra("extra_source", scheme);
                getContext().startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
