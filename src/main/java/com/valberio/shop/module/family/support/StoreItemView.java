/*
 * Binds one store card (image, title, name, phone and address) from the "value" object in the
 * cell's extras. initView inflates item_project_store and caches the child views. postBindView
 * sets every view on each bind, clearing it when its key is absent or JSON null. cellInited
 * registers no click target.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;

import org.json.JSONObject;

public class StoreItemView extends LinearLayout implements ITangramViewLifeCycle {

    private ImageView imageView;
    private TextView nameView;
    private TextView telView;
    private TextView addressView;
    private TextView titleView;

    private Context context;

    public StoreItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_project_store, this);
        imageView = (ImageView) findViewById(R.id.ivStoreImg);
        nameView = (TextView) findViewById(R.id.tvStoreName);
        telView = (TextView) findViewById(R.id.tvStoreTel);
        addressView = (TextView) findViewById(R.id.tvStoreAddress);
        titleView = (TextView) findViewById(R.id.tvTitle);
    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        try {
            // If "value" is missing or is not an object, getJSONObject throws and the empty catch
            // hides it. All views then keep the previous binding's content.
            JSONObject jsonObject = baseCell.extras.getJSONObject("value");
            // isNull is true both for a missing key and for JSON null. An absent field is cleared,
            // so a reused view never shows the previous store's data.
            if (!jsonObject.isNull("image")) {
                baseCell.doLoadImageUrl(imageView, jsonObject.getString("image"));
            } else {
                imageView.setImageDrawable(null);
            }
            titleView.setText(jsonObject.isNull("title") ? "" : jsonObject.getString("title"));
            nameView.setText(jsonObject.isNull("name") ? "" : jsonObject.getString("name"));

            // getString coerces non-string values, so a numeric JSON phone such as 5551234 is
            // shown as "5551234". Only the isNull check yields the empty string.
            telView.setText(jsonObject.isNull("phone") ? "" : jsonObject.getString("phone"));
            addressView.setText(jsonObject.isNull("address") ? "" : jsonObject.getString("address"));
        } catch (Exception e) {
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
