/*
 * Activity showing an invite-code text view and a QR image view, with its copy and share buttons
 * routed to an injected InvitationCodePresenter. Unlike the sibling screens, it builds its own
 * component in initViews and starts the presenter only in initData, after the toolbar is set. The
 * presenter gets the text view, image view, host activity and RxPermissions through the getters.
 */
package com.valberio.shop.module.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.InvitationCodeContract;
import com.valberio.shop.module.mine.presenter.InvitationCodePresenter;
import com.valberio.shop.widget.CustomToolbar;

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
    protected void initStatusBar() {
        // super.initStatusBar() is not called. statusBar is assigned here instead, so any
        // status bar setup in the base class is skipped for this screen.
        statusBar = ImmersionBar.with(this);
        statusBar.init();
        // init runs again after titleBar so that the toolbar setting takes effect.
        statusBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void initViews() {
        // Injection happens here rather than in an injectComponent override, so presenter stays
        // unset until initViews has run; initData's call to start() depends on that.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.invitation_code);
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        presenter.start();
    }

    @OnClick({
            R.id.copy,
            R.id.share_link,
            R.id.share_pic,
    })
    @Override
    public void onClick(View v) {
        // Only the view id is passed on, so the presenter must branch on R.id.copy,
        // R.id.share_link and R.id.share_pic.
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
     * Returns the base-class rxPermissions field unchanged.
     */
    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
