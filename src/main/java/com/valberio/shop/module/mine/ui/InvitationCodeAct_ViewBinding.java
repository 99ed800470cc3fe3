/*
 * Binds InvitationCodeAct's toolbar, invite-code text view and QR image view. It also attaches
 * debounced click listeners to the copy, share-link and share-picture views, and each listener
 * calls target.onClick. unbind nulls the target's fields and detaches each listener. The three
 * clickable views are kept in fields only so unbind can reach them again.
 */
package com.valberio.shop.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomToolbar;

public class InvitationCodeAct_ViewBinding implements Unbinder {
  private InvitationCodeAct target;

  private View copyView;

  private View shareLinkView;

  private View sharePicView;

  @UiThread
  public InvitationCodeAct_ViewBinding(InvitationCodeAct target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQRCodeView'", ImageView.class);
    // A required lookup: throws if the copy view is absent, with a message naming onClick.
    copyView = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run, so a
    // fast double tap produces a single onClick.
    copyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    shareLinkView = Utils.findRequiredView(source, R.id.share_link, "method 'onClick'");
    shareLinkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    sharePicView = Utils.findRequiredView(source, R.id.share_pic, "method 'onClick'");
    sharePicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mInviteCode = null;
    target.mQRCodeView = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    copyView.setOnClickListener(null);
    copyView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    sharePicView.setOnClickListener(null);
    sharePicView = null;
  }
}
