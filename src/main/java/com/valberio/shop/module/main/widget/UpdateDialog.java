/*
 * A dialog that shows an app update's version name and description, with update and cancel buttons
 * whose click handlers the caller supplies. Every constructor reaches setupViews. It sets the
 * layout, binds the four text views with ButterKnife, and centers the window at full screen width.
 */
package com.valberio.shop.module.main.widget;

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
import com.valberio.shop.model.entity.home.VersionInfoBean;
import com.valberio.shop.utils.ScreenUtils;

public class UpdateDialog extends Dialog {

  @BindView(R.id.versionName)
  TextView versionName;
  @BindView(R.id.content)
  TextView content;
  @BindView(R.id.update)
  TextView update;
  @BindView(R.id.cancel)
  TextView cancel;
  private VersionInfoBean versionInfo;
  private Context context;


  /**
   * Delegating to the two-argument constructor runs setupViews before context is stored and while
   * versionInfo is still null, so this dialog shows the layout without version text.
   */
  public UpdateDialog(@NonNull Context context) {
    this(context, R.style.DialogTheme);
    this.context = context;


  }

  public UpdateDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    setupViews(context);
  }

  public UpdateDialog(@NonNull Context context, VersionInfoBean versionInfo) {
    super(context, R.style.DialogTheme);
    this.context = context;
    this.versionInfo = versionInfo;
    setupViews(context);
  }

  /**
   * The version texts and the forced-update handling are applied only when versionInfo is assigned.
   */
  private void setupViews(Context context){
    setContentView(R.layout.dia_update);
    ButterKnife.bind(this);
    Window window = getWindow();
    if (window != null){
      window.setGravity(Gravity.CENTER);
      window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
      WindowManager.LayoutParams params = window.getAttributes();
      // The dialog spans the full screen width, measured from the given context.
      params.width = ScreenUtils.getScreenWidth(context);
      window.setAttributes(params);
    }
    if (versionInfo == null) {
      return;
    }
    // Literal backslash-r-backslash-n sequences in the description become real line breaks.
    String replace = versionInfo.getDescription().replace("\\r\\n", "\r\n");
    versionName.setText(versionInfo.getCurrVersionName());
    content.setText(replace);
    // A forced update hides cancel and blocks dismissal by back press or by touching outside,
    // leaving the update button as the only action.
    if (versionInfo.getForceUpdateFlag()){
      cancel.setVisibility(View.GONE);
      setCancelable(false);
      setCanceledOnTouchOutside(false);
    }
  }

  /**
   * Views are bound during construction, so listeners can be set at any time afterwards.
   */
  public void setUpdateListener(View.OnClickListener listener){
    update.setOnClickListener(listener);
  }

  public void setCancelListener(View.OnClickListener listener){
    cancel.setOnClickListener(listener);
  }

}
