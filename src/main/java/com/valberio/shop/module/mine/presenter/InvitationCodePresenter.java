/*
 * start requests the user info and, on success, stores it and fills the code text and the QR
 * image; onClick then acts on that stored user and returns early until it exists. Copy puts the
 * code on the clipboard, the link share sends the invitation QR content as a web page, and the
 * picture share renders the QR image view into a bitmap and shares that.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.InvitationCodeContract;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.utils.WxShareUtils;

/**
 * Loads the user info and shows its invitation code and QR image; copies the code and shares the
 * invitation link or the QR image to WeChat, as the mine tab's invitation dialog does.
 */
public class InvitationCodePresenter extends BasePresenter<InvitationCodeContract.InvitationCodeView>
        implements InvitationCodeContract.Presenter {

    private ApiService apiService;

    /** The loaded user; the buttons do nothing before it has arrived. */
    private UserBean user;

    public InvitationCodePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void start() {
        // The subscription is registered with addDisposable; the chain unwraps the response to a
        // UserBean before onNext, which is why the cast below holds.
        addDisposable(apiService.getUserInfo2()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<UserBean>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        showInvitation((UserBean) o);
                    }
                }));
    }

    private void showInvitation(UserBean userBean) {
        // Stored before the views are filled, so the buttons work from here on even while the QR
        // image is still loading.
        user = userBean;
        view.getInviteCodeView().setText(userBean.getInvitationCode());
        // An empty QR URL leaves the image view untouched; otherwise the image is loaded resized
        // to the reseller_qrcode_size dimension in pixels.
        if (!StringUtils.isEmpty(userBean.getInvitationQrCode())) {
            int qrCodeSize = view.getHostActivity().getResources().getDimensionPixelSize(R.dimen.reseller_qrcode_size);
            ImageLoader.loadResizedUrl(view.getHostActivity(), view.getQrCodeView(), userBean.getInvitationQrCode(), qrCodeSize);
        }
    }

    @Override
    public void onClick(int viewId) {
        if (user == null) {
            return;
        }
        Context context = view.getHostActivity();
        switch (viewId) {
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; then nothing is copied and no toast appears.
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", user.getInvitationCode()));
                    ToastUtils.showSuccess(R.string.copy_success);
                }
                break;
            case R.id.share_link:
                // Shares the QR content string as the page link, with a fixed title and
                // description.
                WxShareUtils.shareWebpage(context, user.getInvitationQrCodeContent(), "您的好友邀请你加入乐享商城", "乐享商城 泛家居新零售平台 | 一切关于家的美好");
                break;
            case R.id.share_pic:
                // Draws the QR view as laid out; shareImage recycles the bitmap. Without a QR image
                // there is nothing to share.
                ImageView qrView = view.getQrCodeView();
                if (qrView.getDrawable() == null) {
                    break;
                }
                // The bitmap takes the view's current size; RGB_565 has no alpha, so transparent
                // areas come out black.
                Bitmap bitmap = Bitmap.createBitmap(qrView.getWidth(), qrView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Cancels the view's scroll offset so its content lands at the bitmap's top-left
                // corner.
                canvas.translate(-qrView.getScrollX(), -qrView.getScrollY());
                qrView.draw(canvas);
                WxShareUtils.shareImage(context, bitmap);
                break;
            default:
                break;
        }
    }
}
