package com.valberio.shop.module.reseller.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.other.ui.WebViewAct;

/**
 * The reseller policy page (a WebViewAct) with an agreement box below it. Ticking the box opens
 * the application form and closes the policy.
 */
public class ResellerApplyPolicyAct extends WebViewAct implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.is_agree)
    CheckBox mIsAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_apply_policy;
    }

    @Override
    protected void initData() {
        super.initData();
        mIsAgree.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            startActivity(new Intent(this, ResellerApplyAct.class));
            finish();
        }
    }
}
