/*
 * Extends the web view screen's binding to also bind ResellerApplyPolicyAct's agreement CheckBox,
 * after the parent constructor has bound the inherited fields.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.module.other.ui.WebViewAct_ViewBinding;

public class ResellerApplyPolicyAct_ViewBinding extends WebViewAct_ViewBinding {
  /**
   * Kept apart from the parent's own target so this class can clear its field and detect a
   * repeated unbind.
   */
  private ResellerApplyPolicyAct target;

  @UiThread
  public ResellerApplyPolicyAct_ViewBinding(ResellerApplyPolicyAct target, View source) {
    super(target, source);

    this.target = target;

    target.mIsAgree = Utils.findRequiredViewAsType(source, R.id.is_agree, "field 'mIsAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ResellerApplyPolicyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsAgree = null;

    // The parent's fields are cleared last, after this class's check and its own field.
    super.unbind();
  }
}
