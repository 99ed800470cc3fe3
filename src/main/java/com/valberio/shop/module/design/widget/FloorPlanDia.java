/*
 * Shows one image, loaded from a URL into a zoomable ScaleImageView, in a centred dialog sized to
 * the full screen. The constructor binds the view and sizes the window. showFloorPlan starts the
 * image load and then shows the dialog, and can be called again with a new URL.
 */
package com.valberio.shop.module.design.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.ScreenUtils;

public class FloorPlanDia extends Dialog {

    @BindView(R.id.sivDetail)
    ScaleImageView pvData;

    private Activity activity;

    public FloorPlanDia(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // The cast throws for a non-Activity context; the Activity is what ImageLoader2 receives.
        activity = (Activity) context;
        initDialog(context);
    }

    private void initDialog(Context context) {
        this.setContentView(R.layout.dia_floor_plan);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width and height both equal the screen size, so the image area covers the whole
            // display.
            params.width = ScreenUtils.getScreenWidth(context);
            params.height = ScreenUtils.getScreenHeight(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showFloorPlan(String url) {
        ImageLoader2.loadImage(activity, pvData, url);
        this.show();
    }

}
