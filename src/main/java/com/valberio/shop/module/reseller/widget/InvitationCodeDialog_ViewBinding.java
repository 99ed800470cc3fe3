/*
 * Binds the dialog's views in code. It fetches the code TextView and the cancel button from the
 * source view and sends cancel clicks to the dialog's onClick. unbind undoes both steps and may
 * run only once per binding.
 */
package com.valberio.shop.module.reseller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  private InvitationCodeDialog target;

  private View cancelView;

  @UiThread
  public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or not a TextView; the quoted text names the field in that
    // error.
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'mInvitationCode'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a fast double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    InvitationCodeDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvitationCode = null;

    // Clearing the listener releases the anonymous class that still holds the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
