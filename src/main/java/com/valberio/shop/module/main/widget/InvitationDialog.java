/*
 * Dialog holding a cancel icon, a confirm button and a PIN-style code field, whose fields are
 * filled by Butter Knife from the matching view ids.
 */
package com.valberio.shop.module.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomPinEntryEditText;

public class InvitationDialog extends Dialog {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Package-private rather than private so the generated binding class can assign it.
     */
    @BindView(R.id.etCode)
    CustomPinEntryEditText etCode;

    protected InvitationDialog(Context context) {
        super(context);
    }

}
