/*
 * Shows an about screen with a titled toolbar and a line holding the app's version name. It has no
 * presenter work, and its view setup, loading and hiding hooks do nothing.
 */
package com.valberio.shop.module.other.ui;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.utils.DensityUtils;

public class AboutUsAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_version)
    TextView mVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.about_us);
        // The version name is formatted into the app_version string resource, and the result is
        // written into the bound text view.
        mVersion.setText(getString(R.string.app_version, DensityUtils.getVersionName(this)));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
