/*
 * Binds a house summary cell: location, house type, area, an optional description and an optional
 * image, taken from the "value" entry of the cell's business params. initView inflates
 * item_project_house_img and caches the child views. cellInited makes the flag visible and
 * registers its click. postBindView resets the views on every bind and then fills them from the
 * JSON object. Fields are read with optString, so an absent key yields an empty string rather than
 * an exception.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

import java.util.Map;

import org.json.JSONObject;

public class FamilyHouseInfoView extends RelativeLayout implements ITangramViewLifeCycle {

    private ImageView imageView;
    private TextView positionView;
    private TextView houseTypeView;
    private TextView proportionView;
    private TextView styleView;
    private TextView descView;
    private TextView flagView;

    public FamilyHouseInfoView(Context context) {
        super(context);
        initView();
    }

    public FamilyHouseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FamilyHouseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_project_house_img, this);
        imageView = (ImageView) findViewById(R.id.ivProjectImg);
        positionView = (TextView) findViewById(R.id.tvPosition);
        houseTypeView = (TextView) findViewById(R.id.tvHouseType);
        proportionView = (TextView) findViewById(R.id.tvProportion);
        styleView = (TextView) findViewById(R.id.tvStyle);
        descView = (TextView) findViewById(R.id.tvDesc);
        flagView = (TextView)findViewById(R.id.tvFlag);
}

    @Override
    public void cellInited(BaseCell baseCell) {
        flagView.setVisibility(VISIBLE);
        // 1118: click event type for the flag entry
        baseCell.setOnClickListener(flagView, 1118);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        try {
            // The reset comes before reading so that a recycled view does not keep the previous
            // house's text, description or image when the new record lacks them.
            positionView.setText("");
            houseTypeView.setText("");
            proportionView.setText("");
            descView.setVisibility(GONE);
            imageView.setImageDrawable(null);
            Map<String, Object> map = baseCell.getAllBizParams();
            // With no "value", the views stay cleared from above. A non-JSONObject value throws
            // ClassCastException, which is caught below.
            if (map.get("value") != null) {
                JSONObject jsonObject = (JSONObject) map.get("value");

                // optString returns "" for a missing key, so each of these lines succeeds on its
                // own. For example, a record without "area" still shows its location and house
                // type.
                positionView.setText(jsonObject.optString("locationAndHousing"));
                houseTypeView.setText(jsonObject.optString("houseTypeName"));
                proportionView.setText(jsonObject.optString("area"));
                // The flag is made visible again on each bind, in addition to cellInited, so it
                // stays visible whenever a value is present.
                flagView.setVisibility(VISIBLE);

                // The description is shown only when it has text. GONE rather than INVISIBLE means
                // an empty description takes no space in the layout.
                if (StringUtils.isEmpty(jsonObject.optString("description"))) {
                    descView.setVisibility(GONE);
                } else {
                    descView.setText(jsonObject.optString("description"));
                    descView.setVisibility(VISIBLE);
                }

                String imgUrl = jsonObject.optString("image");
                // When the image load is skipped, the ImageView stays empty from the reset
                // above.
                if(!StringUtils.isEmpty(imgUrl))
                {
                    baseCell.doLoadImageUrl(imageView, imgUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
