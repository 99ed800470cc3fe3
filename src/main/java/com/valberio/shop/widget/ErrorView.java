/*
 * Shows an error or empty-state message. It inflates view_error into itself and keeps handles to
 * its text and invite views. Callers set the message, its top drawable and its top margin on
 * errorText. Calling showInviteEmpty instead switches to the invite state: it hides errorText and
 * fills the invite texts. Every setter relies on initView having run, which both constructors do
 * first.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.StringUtils;

public class ErrorView extends RelativeLayout {


    Context context;
    TextView errorText;
    View emptyInviteView;
    TextView inviteTipsText;
    TextView inviteCodeText;

    /**
     * Only constructors that take an AttributeSet exist, so the view is built from a layout with
     * attributes.
     */
    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_error, this, true);
        errorText = (TextView) rootView.findViewById(R.id.error_content);
        emptyInviteView = rootView.findViewById(R.id.emptyInvite);
        inviteTipsText = (TextView) rootView.findViewById(R.id.inviteTips);
        inviteCodeText = (TextView) rootView.findViewById(R.id.inviteCode);
    }

    /**
     * Resolves the resource through the stored context and delegates to the String overload.
     */
    public void setTextValue(int resId) {
        setTextValue(context.getString(resId));
    }

    public void setTextValue(String str) {
        errorText.setText(str);
    }

    public void setDrawableTop(int resId) {
        errorText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /**
     * Replaces errorText's layout params entirely, so any params from the layout file are lost.
     * The text stays wrap_content and centred, with only a top margin that DensityUtils.dpToPx
     * converts from dp.
     */
    public void setMarginLayout(int dpValue) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int top = DensityUtils.dpToPx(dpValue);
        params.setMargins(0, top, 0, 0);
        params.addRule(CENTER_IN_PARENT);
        errorText.setLayoutParams(params);
    }

    public void showInviteEmpty(int nameResId, String code) {
        errorText.setVisibility(GONE);
        emptyInviteView.setVisibility(VISIBLE);
        inviteTipsText.setText(getContext().getString(R.string.invite_empty, getContext().getString(nameResId)));
        // With an empty code the code text is left untouched, so a value set by an earlier call
        // stays visible.
        if (!StringUtils.isEmpty(code)) {
            inviteCodeText.setText(getContext().getString(R.string.invite_code, code));
        }
    }
}
