/*
 * Inflates view_refresh_data_header into itself and, once at construction, loads the
 * loading_refresh drawable into refresh_icon through ImageLoader without an Activity. No reference
 * to the image is kept, so nothing here can clear or restart it later.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valberio.shop.R;
import com.valberio.shop.utils.ImageLoader;

public class RefreshHeaderView extends LinearLayout {
    public RefreshHeaderView(Context context) {

        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_refresh_data_header, this, true);

        ImageView loadingImage = (ImageView) view.findViewById(R.id.refresh_icon);
        ImageLoader.loadResource(loadingImage, R.drawable.loading_refresh);

    }
}
