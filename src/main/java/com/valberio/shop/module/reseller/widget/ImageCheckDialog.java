/*
 * Shows a dialog anchored to the bottom of the screen, as wide as the screen, offering camera,
 * gallery and cancel choices from dia_img_check. Unlike a confirm-style dialog, it closes on back
 * or on an outside touch. The caller wires each choice through its setter. No choice dismisses the
 * dialog by itself, so each listener must do so if needed.
 */
package com.valberio.shop.module.reseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

public class ImageCheckDialog extends Dialog {
    @BindView(R.id.camera)
    TextView camera;
    @BindView(R.id.gallery)
    TextView gallery;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context context;

    public ImageCheckDialog(@NonNull Context context) {
        // initView has already run inside the chained constructor when this field is set, which is
        // why the context reaches initView as a parameter.
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public ImageCheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_img_check);
        // Must follow setContentView so the three text views can be found.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus full width makes the dialog sit as a sheet along the bottom
            // edge.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }

        // Cancelable, so the dialog can close without any listener firing, for example on back.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        // If the view is null, the listener is dropped without error.
        if (camera != null) {
            camera.setOnClickListener(listener);
        }
    }

    public void setOnGalleryClickListener(View.OnClickListener listener) {
        if (gallery != null) {
            gallery.setOnClickListener(listener);
        }
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        if (cancel != null) {
            cancel.setOnClickListener(listener);
        }
    }
}
