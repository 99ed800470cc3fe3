/*
 * Renders a product share card from a SkuDetailBean held in its arguments, showing the name,
 * prices, a main image and a QR code. It then snapshots that card as a bitmap, which WxShareUtils
 * shares to moments or to a friend, or which is saved to the gallery after a storage permission
 * request. initData reads the bean that newInstance stores under "extra_source". Saving passes the
 * snapshot through the shareBitmap field to the permission callback, inserts it into MediaStore
 * and hands the resulting file path to the media scanner.
 */
package com.valberio.shop.module.sku.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.utils.WxShareUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuShareCreatePicDialogFrag extends BaseDialogFragment implements View.OnClickListener {

  /**
   * The bean is stored under "extra_source"; if it is absent, initData returns early and leaves
   * the card's texts and images unset.
   */
  public static SkuShareCreatePicDialogFrag newInstance(SkuDetailBean skuDetailBean) {
    SkuShareCreatePicDialogFrag dialogFragment = new SkuShareCreatePicDialogFrag();

    Bundle bundle = new Bundle();
    bundle.putSerializable("extra_source", skuDetailBean);

    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  @BindView(R.id.share_content) protected ViewGroup mShareContent;
  @BindView(R.id.sku_img) protected ImageView mSkuImg;
  @BindView(R.id.sku_qrcode) protected ImageView mSkuQrCode;
  @BindView(R.id.sku_name) protected TextView mSkuName;
  @BindView(R.id.price_red) protected TextView mPriceRed;
  @BindView(R.id.price_gray) protected TextView mPriceGray;

  /**
   * scanConnection keeps the latest media-scanner connection, and localPicPath is the file path
   * resolved from the saved image's content URI.
   */
  private MediaScannerConnection scanConnection = null;
  private String localPicPath;
  private SkuDetailBean detailBean;
  /**
   * The snapshot is taken on the save tap and read later inside the permission callback.
   */
  private Bitmap shareBitmap;

  @Override
  protected int getLayoutId() {
    return R.layout.dia_sku_detail_share_creat_pic;
  }

  @Override
  public void onStart() {
    super.onStart();
    window.setWindowAnimations(R.style.BottomDialog);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() {

    Bundle bundle = getArguments();
    if (bundle != null) {
      Serializable serializable = bundle.getSerializable("extra_source");
      if (serializable == null) {
        return;
      }
      detailBean = (SkuDetailBean) serializable;

      mSkuName.setText(detailBean.getName());
      mPriceRed.setText(getString(R.string.price, StringUtils.formatPrice(detailBean.getRetailPrice())));
      // With a positive discount, gray shows the retail price and red the discount price (retail
      // 199, discount 149 gives gray 199, red 149); a null or zero discount hides gray with GONE
      // and red shows retail.
      if (detailBean.getDiscountPrice() != null && detailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0) {
        mPriceGray.setText(getString(R.string.price, StringUtils.formatPrice(detailBean.getRetailPrice())));
        mPriceRed.setText(getString(R.string.price, StringUtils.formatPrice(detailBean.getDiscountPrice())));
      } else {
        mPriceGray.setVisibility(View.GONE);
        mPriceRed.setText(getString(R.string.price, StringUtils.formatPrice(detailBean.getRetailPrice())));
      }
      // Falls back to the first banner when there is no main image; with neither, mSkuImg keeps
      // whatever the layout gives it.
      if (!StringUtils.isEmpty(detailBean.getImage())) {
        ImageLoader2.loadImage(this, mSkuImg, detailBean.getImage());
      } else {
        if (!StringUtils.isListEmpty(detailBean.getBanners())) {
          ImageLoader2.loadImage(this, mSkuImg, detailBean.getBanners().get(0));
        }
      }
      if (!StringUtils.isEmpty(detailBean.getQrCode())) {
        ImageLoader2.loadImage(this, mSkuQrCode, detailBean.getQrCode());
      }

      //是否隐藏价格的品牌
      String[] priceBrandList = getResources().getStringArray(R.array.hide_price_array);
      // If the brand name equals any entry of hide_price_array, both prices become INVISIBLE,
      // which keeps their space in the card; an empty array skips this block and the visibility
      // set above stays.
      if (priceBrandList != null && priceBrandList.length > 0) {
        boolean ishide = false;
        for (int i = 0; i < priceBrandList.length; i++) {
          if (priceBrandList[i].equals(detailBean.getBrandName())) {
            ishide = true;
          }
        }
        if (ishide) {
          mPriceGray.setVisibility(View.INVISIBLE);
          mPriceRed.setVisibility(View.INVISIBLE);
        } else {
          // Repeats the discount rule, so gray shows only when the discount is above zero.
          mPriceGray.setVisibility(detailBean.getDiscountPrice() != null && detailBean.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE);
          mPriceRed.setVisibility(View.VISIBLE);
        }
      }

    }
  }

  /**
   * Returns the view's drawing cache, which can be null, so callers check before sharing or
   * saving.
   */
  private Bitmap captureShareContent() {
    // Disabling the cache first discards any earlier snapshot, so the new one reflects the current
    // content.
    if (mShareContent.isDrawingCacheEnabled()) {
      mShareContent.setDrawingCacheEnabled(false);
    }
    // UNSPECIFIED specs let the card measure at its natural size, not at the size the dialog
    // constrains it to.
    mShareContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int left = mShareContent.getLeft();
    int top = mShareContent.getTop();
    int right = left + mShareContent.getMeasuredWidth();
    int bottom = top + mShareContent.getMeasuredHeight();
    // Lays the card out at its current left and top with the measured size, so the cache is drawn
    // at that size.
    mShareContent.layout(left, top, right, bottom);
    mShareContent.setDrawingCacheEnabled(true);
    mShareContent.buildDrawingCache();
    return mShareContent.getDrawingCache();
  }

  private void saveBitmapToGallery(Bitmap bitmap) {

    // Returns silently when the fragment is detached or has no content resolver.
    if (getActivity() == null || getActivity().getContentResolver() == null) {
      return;
    }

    // insertImage returns the new image's content URI as a string; an empty result means nothing
    // was stored, so scanning is skipped.
    final String imageUrl = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "title", "desc");
    if (StringUtils.isEmpty(imageUrl)) {
      return;
    }
    localPicPath = ImageLoader2.getPathFromUri(Uri.parse(imageUrl), getContext());
    // Let the media scanner index the saved picture so it shows up in the gallery
    final String picPath = localPicPath;
    // The client must call the connection it is created with, and an anonymous class can only
    // capture effectively final locals, so a one-element array holds the reference.
    final MediaScannerConnection[] connection = new MediaScannerConnection[1];
    connection[0] = new MediaScannerConnection(getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
      @Override
      public void onMediaScannerConnected() {
        // Scans the file only after the connection is up, since scanFile needs a connected
        // scanner.
        connection[0].scanFile(picPath, "image/jpeg");
      }

      @Override
      public void onScanCompleted(String path, Uri uri) {
        ToastUtils.show(R.string.share_save_pic_success);
        // Disconnects once the scan completes, after the success toast, so each save opens and
        // closes its own connection.
        connection[0].disconnect();
      }
    });
    scanConnection = connection[0];
    scanConnection.connect();
  }

  @Override
  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.share_pyq://朋友圈
        // The share actions run only when the snapshot is not null.
        Bitmap bitmap2 = captureShareContent();
        if (bitmap2 != null) {
          WxShareUtils.shareImageToMoments(getContext(), bitmap2);
        }
        break;
      case R.id.share_wx://微信
        Bitmap bitmap3 = captureShareContent();
        if (bitmap3 != null) {
          WxShareUtils.shareImageToFriend(getContext(), bitmap3);
        }
        break;
      case R.id.cancel_action://取消
        dismiss();
        break;
      case R.id.share_save_pic://保存
        // Captured before the permission request, so the saved image matches the card at the
        // moment of the tap.
        shareBitmap = captureShareContent();
        if (shareBitmap != null) {
          // The emitted permission result is cast to Boolean: true saves the snapshot, false shows
          // the rejection message.
          activity.rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
              handlePermission((Boolean) o);
            }

            public void handlePermission(Boolean success) {
              if (success) {
                saveBitmapToGallery(shareBitmap);
              } else {
                showMessage(R.string.alert_reject_permission);
              }
            }
          });
        }
        break;
    }
  }

  public void onPageShow() {

  }

  public void onPageHide() {

  }
}
