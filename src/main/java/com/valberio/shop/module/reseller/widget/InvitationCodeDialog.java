/*
 * Shows a given invitation code in a centered dialog as wide as the screen. It closes on the
 * cancel button, the back key or a tap outside. The constructor does all setup at once: it
 * inflates the layout, binds the views, sizes and animates the window, then fills in the code
 * text.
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
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

public class InvitationCodeDialog extends Dialog implements View.OnClickListener {

  @BindView(R.id.invitation_code) TextView mInvitationCode;

  public InvitationCodeDialog(@NonNull Context context, String number) {
    super(context, R.style.DialogTheme);
    initView(context, number);
  }

  private void initView(Context context, String number) {
    setContentView(R.layout.dia_reseller_invitation);
    // Must follow setContentView, because binding looks up views in the inflated layout and
    // mInvitationCode is only usable after it.
    ButterKnife.bind(this);
    Window window = getWindow();
    if (null != window) {
      window.setGravity(Gravity.CENTER);
      window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
      WindowManager.LayoutParams params = window.getAttributes();
      // Only the width is changed; the height keeps whatever the current window attributes hold.
      params.width = ScreenUtils.getScreenWidth(context);
      window.setAttributes(params);
    }
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    mInvitationCode.setText(number);
  }

  @Override @OnClick({ R.id.cancel }) public void onClick(View v) {
    // The id check makes the handler ignore clicks from any view other than cancel.
    if (v.getId() == R.id.cancel) {
      dismiss();
    }
  }
}
