/*
 * A loading indicator that inflates view_loading into itself and keeps the image view. showLoading
 * asks ImageLoader to put the loading_data drawable into it for the given Activity, and clearImage
 * removes it again.
 */
package com.valberio.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valberio.shop.R;
import com.valberio.shop.utils.ImageLoader;

public class LoadingView extends RelativeLayout {
    private ImageView loadingImage;

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_loading, this, true);
        loadingImage = (ImageView) view.findViewById(R.id.loading_img);

    }

    public void showLoading(Activity activity) {
        ImageLoader.loadResource(activity, loadingImage, R.drawable.loading_data);
    }

    /**
     * A null drawable leaves the image view empty until showLoading runs again.
     */
    public void clearImage() {
        loadingImage.setImageDrawable(null);
    }
}
