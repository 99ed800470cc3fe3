/*
 * Connects the QR dialog's fields and click targets to views under a given root view, and can
 * later undo that. The constructor fills the invite-code and QR fields, then attaches listeners to
 * four views. Each listener forwards the click to the dialog's single onClick, which tells the
 * views apart by id. Each view is also kept in a field so that unbind can detach its listener.
 * unbind may run only once: it clears the target first, so a second call throws.
 */
package com.valberio.shop.module.reseller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;

public class ResellerQRCodeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ResellerQRCodeDialog target;

    private View cancelView;
    private View rootLayoutView;
    private View shareLinkView;
    private View sharePicView;

    @UiThread
    public ResellerQRCodeDialog_ViewBinding(final ResellerQRCodeDialog target, View source) {
        this.target = target;

        View view;
        // The lookup raises an error when the id is missing or the view is not of the requested
        // type, and the quoted text names the field in that error.
        target.mInviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCodeView'", TextView.class);
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQRCodeView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        // The debouncing listener filters out rapid repeat clicks, so a double tap does not start
        // a share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onClick'");
        rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_link, "method 'onClick'");
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_pic, "method 'onClick'");
        sharePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellerQRCodeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind hits the check above
        // instead of running the clearing again on null views.
        this.target = null;

        target.mInviteCodeView = null;
        target.mQRCodeView = null;

        // Removing each listener drops the anonymous class and with it the listener's reference to
        // the dialog, so the views no longer hold it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
        sharePicView.setOnClickListener(null);
        sharePicView = null;
    }
}
