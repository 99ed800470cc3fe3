/*
 * Shows the user's invitation code and its QR image in a centered dialog as wide as the screen,
 * and lets the user copy or share the code. The constructor inflates the layout and binds the
 * views before anything touches them, then fills the views from the given user. One click handler
 * serves four views. Tapping the root copies the code to the clipboard, two buttons share a web
 * link or a snapshot of the QR view, and the last one dismisses the dialog. The user is kept in a
 * field because every click branch except dismiss reads from it.
 */
package com.valberio.shop.module.reseller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.utils.WxShareUtils;

/**
 * <code>ResellerQRCodeDialog</code>
 * <p>分享二维码界面:显示自己的邀请码和二维码</p>
 */

public class ResellerQRCodeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.invite_code)
    TextView mInviteCodeView;
    @BindView(R.id.qr_code)
    ImageView mQRCodeView;
    /**
     * Set once in initView and must be non-null, since initView and the copy and share branches
     * dereference it without a check.
     */
    private UserBean userBean;


    public ResellerQRCodeDialog(@NonNull Activity context, UserBean userBean) {
        super(context, R.style.DialogTheme);
        initView(context, userBean);
    }


    private void initView(Activity context, UserBean userBean) {
        setContentView(R.layout.dia_reseller_qrcode);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout; before it, the view fields stay unset and the lines below would fail.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is set to the screen width so the dialog spans edge to edge; the height
            // stays whatever the theme and layout give.
            params.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.userBean = userBean;
        // The QR image is requested only when the invite code text is non-empty, although the
        // image comes from a separate QR URL; the code text is set either way.
        if (!StringUtils.isEmpty(this.userBean.getInvitationCode())) {
            int qrCodeSize = context.getResources().getDimensionPixelSize(R.dimen.reseller_qrcode_size);
            ImageLoader.loadResizedUrl(context, mQRCodeView, this.userBean.getInvitationQrCode(), qrCodeSize);
        }
        mInviteCodeView.setText(this.userBean.getInvitationCode());
    }

    @OnClick({R.id.root_layout, R.id.share_link, R.id.share_pic, R.id.cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                // Copies the invite code as plain text; when the clipboard service is unavailable,
                // nothing is copied and no toast appears.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", userBean.getInvitationCode()));
                    ToastUtils.showSuccess(R.string.copy_success);
                }
                break;
            case R.id.share_link:
                WxShareUtils.shareWebpage(getContext(), userBean.getInvitationQrCodeContent(), "您的好友邀请你加入乐享商城", "乐享商城 泛家居新零售平台 | 一切关于家的美好");
                break;
            case R.id.share_pic:
                // The snapshot takes the view's current size, so the view must already be laid
                // out, because a zero width or height makes createBitmap throw. RGB_565 stores 2
                // bytes per pixel and has no alpha channel.
                Bitmap bitmap = Bitmap.createBitmap(mQRCodeView.getWidth(), mQRCodeView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Shifting by the scroll offsets puts the view's visible area at the bitmap's
                // origin, so the shared image matches what the user sees.
                canvas.translate(-mQRCodeView.getScrollX(), -mQRCodeView.getScrollY());
                mQRCodeView.draw(canvas);
                WxShareUtils.shareImage(getContext(), bitmap);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
