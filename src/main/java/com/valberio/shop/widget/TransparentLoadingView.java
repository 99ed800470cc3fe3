/*
 * Inflates view_tran_loading into itself and, once at construction, loads the loading_data
 * drawable into loading_img through ImageLoader without an Activity. Unlike LoadingView it keeps
 * no reference to the image, so nothing here can clear it.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valberio.shop.R;
import com.valberio.shop.utils.ImageLoader;

public class TransparentLoadingView extends RelativeLayout {
    public TransparentLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TransparentLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TransparentLoadingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this. findViewById below therefore searches the newly added children.
        View view = inflater.inflate(R.layout.view_tran_loading, this);

        ImageView loadingImage = (ImageView) view.findViewById(R.id.loading_img);
        ImageLoader.loadResource(loadingImage, R.drawable.loading_data);
    }
}
