package com.valberio.shop.module.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.b.a.b_2;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.b.InvitationCodeContract;
import com.valberio.shop.module.mine.c.InvitationCodePresenter;
import com.valberio.shop.widget.CustomToolbar;

/**
 * Invitation code screen. The presenter fills mInviteCode and mQRCodeView and handles the copy and
 * share buttons by view id.
 */
public class InvitationCodeAct extends BaseActivity<InvitationCodePresenter> implements View.OnClickListener,
        InvitationCodeContract.InvitationCodeView {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.invite_code)
    TextView mInviteCode;

    @BindView(R.id.qr_code)
    ImageView mQRCodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_code;
    }

    @Override
    protected void setupStatusBar() {
        // super.setupStatusBar() is not called. immersionBar is assigned here instead, so any
        // status bar setup in the base class is skipped for this screen.
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, R.string.invitation_code);
        // Runs after setupToolbar so that the white title colour is the one that stays.
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        presenter.start();
    }

    /**
     * Only these three ids reach onClick. The presenter gets just the id, so a new button needs an
     * entry here and handling there.
     */
    @OnClick({
            R.id.copy,
            R.id.share_link,
            R.id.share_pic,
    })
    @Override
    public void onClick(View v) {
        presenter.onClick(v.getId());
    }

    @Override
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public ImageView getQrCodeView() {
        return mQRCodeView;
    }

    @Override
    public TextView getInviteCodeView() {
        return mInviteCode;
    }

    /**
     * Returns the base-class shareHelper field unchanged.
     */
    @Override
    public b_2 getShareHelper() {
        return shareHelper;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
