/*
 * Hosts the shopping cart as a standalone screen. It inflates act_spcart, which embeds the cart
 * fragment under spcart_frag, and tints the status bar. It turns the fragment's back button into a
 * way to close this activity. It creates no presenter and leaves page show and hide empty.
 */
package com.valberio.shop.module.spcart.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;

public class SPCartAct extends BaseActivity {
    @Override
    protected void initImmersiveBar() {
        super.initImmersiveBar();

        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void initViews(){
        // When the layout holds no fragment with this id, the lookup returns null and nothing is
        // changed. Otherwise fragment.getView() must already be non-null by the time initViews
        // runs, or the next lookup fails.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.spcart_frag);
        if(fragment != null){
            // The embedded cart fragment hides its back button by default; show it when hosted here.
            View backAction = fragment.getView().findViewById(R.id.back_action);
            backAction.setVisibility(View.VISIBLE);
            backAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_spcart;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
