/*
 * Fragment with a large bound layout of user, order-count, partner, wallet and menu views, each
 * exposed through a getter so an injected MinePresenter can fill and change them. initData hands
 * the toolbar to the host activity's immersion bar and starts the presenter. User, partner and
 * wallet data are reloaded each time the fragment resumes or is shown again. Every tap on the
 * listed ids reaches the presenter as a bare view id, and the loading callbacks do nothing.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.main.b.MineContract;
import com.valberio.shop.module.main.c.MinePresenter;

public class MineFrag extends BaseFragment<MinePresenter> implements MineContract.MineView {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mUserAvatar)
    ImageView mUserAvatar;

    @BindView(R.id.mUserName)
    TextView mUserName;

    @BindView(R.id.mUserMobile)
    TextView mUserMobile;

    @BindView(R.id.mUnLoginTip)
    View mUnLoginTip;

    /**
     * waitPayPop, waitDeliveryPop and waitReceivePop are separate from the clickable R.id.waitPay,
     * R.id.waitDelivery and R.id.waitReceive rows, which are not bound as fields.
     */
    @BindView(R.id.wait_pay_pop)
    TextView waitPayPop;

    @BindView(R.id.wait_delivery_pop)
    TextView waitDeliveryPop;

    @BindView(R.id.wait_receive_pop)
    TextView waitReceivePop;

    /**
     * report, joinUs, walletLayout, partnerMore, join, store and favorite are both bound fields
     * and click targets, so the presenter can change them and also receives their taps.
     */
    @BindView(R.id.report)
    View report;

    @BindView(R.id.version_name)
    TextView versionName;

    @BindView(R.id.join_us)
    View joinUs;

    @BindView(R.id.partner_layout)
    View partnerLayout;

    @BindView(R.id.level_logo)
    ImageView levelLogo;

    @BindView(R.id.wallet_worth)
    TextView walletWorth;

    @BindView(R.id.wallet_layout)
    View walletLayout;

    @BindView(R.id.partner_icon)
    ImageView partnerIcon;

    @BindView(R.id.partner_more)
    TextView partnerMore;

    @BindView(R.id.zxyj_tag)
    TextView zxyjTag;

    @BindView(R.id.partner_level)
    TextView partnerLevel;

    @BindView(R.id.invite_num)
    TextView inviteNum;

    @BindView(R.id.total_reseller)
    TextView totalReseller;

    @BindView(R.id.can_withdrawal)
    TextView canWithdrawal;

    @BindView(R.id.total_reseller_text)
    TextView totalResellerText;

    @BindView(R.id.can_withdrawal_text)
    TextView canWithdrawalText;

    @BindView(R.id.invite_text)
    TextView inviteText;

    @BindView(R.id.join)
    TextView join;

    @BindView(R.id.store)
    TextView store;

    @BindView(R.id.favorite)
    TextView favorite; 

    /**
     * Bound from R.id.mineActivity, while the click list uses R.id.mine_activity; these are two
     * different ids.
     */
    @BindView(R.id.mineActivity)
    View mineActivity;

    @BindView(R.id.view_line_one)
    View viewLineOne;

    @BindView(R.id.view_line_two)
    View viewLineTwo;

    @BindView(R.id.apply_info)
    TextView applyInfo;

    @BindView(R.id.wallet_total)
    TextView walletTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine_new;
    }

    @Override
    protected void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void initData() {
        ((BaseActivity) getActivity()).immersionBar.titleBar(mToolbar);
        // start() is separate from the three loads in onResume, which repeat each time the
        // fragment comes back.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the user, partner and wallet views reflect data that
        // changed while the fragment was away.
        presenter.loadUserInfo();
        presenter.loadPartner();
        presenter.loadWalletInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing a fragment through a transaction does not call onResume, so the same
        // three loads run again when it becomes visible. Nothing is done when it is hidden.
        if (!hidden) {
            presenter.loadUserInfo();
            presenter.loadPartner();
            presenter.loadWalletInfo();
        }
    }

    /**
     * Every id listed here, including those of views never bound as fields, goes to the same
     * handler.
     */
    @OnClick({
            R.id.waitPay,
            R.id.waitDelivery,
            R.id.waitReceive,
            R.id.mine_info,
            R.id.expense_card,
            R.id.balance_query,
            R.id.change_phone,
            R.id.modify_password,
            R.id.report,
            R.id.about,
            R.id.service,
            R.id.join_us,
            R.id.partner_more,
            R.id.wallet_layout,
            R.id.my_partner_center,
            R.id.my_partner_team,
            R.id.join,
            R.id.store,
            R.id.favorite,
            R.id.mine_design,
            R.id.mine_activity,
            R.id.waitAfterSale,
    })
    public void onClick(View v) {
        // Only the id reaches the presenter, so it must branch on these same ids.
        presenter.onClick(v.getId());
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the base-class activity field, typed as BaseActivity for the presenter.
        return activity;
    }

    @Override
    public ImageView getUserAvatar() {
        return mUserAvatar;
    }

    @Override
    public TextView getUserName() {
        return mUserName;
    }

    @Override
    public TextView getUserMobile() {
        return mUserMobile;
    }

    @Override
    public View getUnLoginTip() {
        return mUnLoginTip;
    }

    @Override
    public TextView getWaitPayView() {
        return waitPayPop;
    }

    @Override
    public TextView getWaitDeliveryView() {
        return waitDeliveryPop;
    }

    @Override
    public TextView getWaitReceiveView() {
        return waitReceivePop;
    }

    @Override
    public View getReport() {
        return report;
    }

    @Override
    public ImageView getLevelLogo() {
        return levelLogo;
    }

    @Override
    public TextView getWalletWorth() {
        return walletWorth;
    }

    @Override
    public View getJoinUs() {
        return joinUs;
    }

    @Override
    public View getPartnerLayout() {
        return partnerLayout;
    }

    @Override
    public ImageView getPartnerIcon() {
        return partnerIcon;
    }

    @Override
    public TextView getZxyjTag() {
        // Returns the view bound from R.id.zxyj_tag.
        return zxyjTag;
    }

    @Override
    public TextView getPartnerLevel() {
        return partnerLevel;
    }

    @Override
    public TextView getPartnerMore() {
        return partnerMore;
    }

    @Override
    public TextView getInviteNum() {
        return inviteNum;
    }

    @Override
    public TextView getInviteText() {
        return inviteText;
    }

    @Override
    public TextView getCanWithdrawal() {
        return canWithdrawal;
    }

    @Override
    public TextView getCanWithdrawalText() {
        return canWithdrawalText;
    }

    @Override
    public TextView getTotalResellerText() {
        return totalResellerText;
    }

    @Override
    public TextView getTotalReseller() {
        return totalReseller;
    }

    @Override
    public TextView getApplyInfo() {
        return applyInfo;
    }

    @Override
    public TextView getStore() {
        return store;
    }

    @Override
    public TextView getJoin() {
        return join;
    }

    @Override
    public TextView getWalletTotal() {
        return walletTotal;
    }

    @Override
    public TextView getVersionName() {
        return versionName;
    }

    @Override
    public View getViewLineOne() {
        return viewLineOne;
    }

    @Override
    public View getViewLineTwo() {
        return viewLineTwo;
    }

    @Override
    public View getMineActivity() {
        return mineActivity;
    }

    /**
     * Empty, so any presenter call to showLoading or hideLoading has no visible effect.
     */
    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

}
