/*
 * Profile tab screen. It binds the user info views and menu entries, and it hands those widgets to
 * MinePresenter through the MineMenuContract.View2 getters so the presenter writes into them
 * directly. Every tapped entry goes through one onClick switch, which either starts another
 * activity or delegates to the presenter. initData uses the presenter injected by initViews, so it
 * relies on initViews having run first. It is rerun on every onResume.
 */
package com.valberio.shop.module.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.coupon.ui.CouponListParentAct;
import com.valberio.shop.module.mine.contract.MineMenuContract;
import com.valberio.shop.module.mine.presenter.MinePresenter;
import com.valberio.shop.module.order.ui.AfterSaleListAct;
import com.valberio.shop.module.order.ui.OrderListParentAct;
import com.valberio.shop.module.other.ui.AboutUsAct;
import com.valberio.shop.widget.CustomMineBottomMenuItem;

/**
 * One onClick method serves as both the View.OnClickListener and the bound click target. The View2
 * getters expose the widgets themselves rather than receiving data.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements View.OnClickListener, MineMenuContract.View2 {

    /**
     * MineFragment_ViewBinding assigns these fields from the inflated layout. Until then they are
     * null.
     */
    @BindView(R.id.user_avatar) ImageView mUserAvatar;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.user_mobile) TextView mUserMobile;
    @BindView(R.id.mine_code) CustomMineBottomMenuItem mMineCode;
    @BindView(R.id.reseller) CustomMineBottomMenuItem mReseller;
    @BindView(R.id.un_login_tip) View mUnLoginTip;
    /**
     * coins is bound only so its click reaches onClick, and no getter exposes it.
     */
    @BindView(R.id.coins) View coins;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initViews() {
        // Injection fills the presenter field, which initData and several onClick branches
        // dereference.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The presenter populates the bound views through the getters below.
        presenter.initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning initData on each resume reloads the profile whenever the fragment comes back
        // to the foreground, for example after returning from LoginAct.
        initData();
    }

    @Override
    @OnClick({R.id.action_setting, R.id.mine_code, R.id.reseller, R.id.all_order, R.id.order_wait_pay, R.id.order_wait_delivery, R.id.order_wait_receive, R.id.after_sale, R.id.call_center,
            R.id.un_login_tip, R.id.coins, R.id.coupon, R.id.about_us, R.id.action_msg})
    public void onClick(View v) {
        // The switch dispatches on the clicked view's id. An id with no case here reaches default
        // and is ignored.
        switch (v.getId()) {
            case R.id.action_setting:
                startActivity(new Intent(context, SettingAct.class));
                break;
            case R.id.mine_code:
                // For the QR and reseller entries the fragment only reports the tap, and
                // MinePresenter does the rest.
                presenter.showQrDialog();
                break;
            case R.id.reseller:
                presenter.loadResellerStatus();
                break;
            // The four order entries open the same activity and differ only in extra_type: 0 for
            // all_order, 1 for order_wait_pay, 2 for order_wait_delivery and 3 for
            // order_wait_receive. Braces scope each local intent.
            case R.id.all_order: {
                Intent intent = new Intent(context, OrderListParentAct.class);
                intent.putExtra("extra_type", 0);
                startActivity(intent);
                break;
            }
            case R.id.order_wait_pay: {
                Intent intent = new Intent(context, OrderListParentAct.class);
                intent.putExtra("extra_type", 1);
                startActivity(intent);
                break;
            }
            case R.id.order_wait_delivery: {
                Intent intent = new Intent(context, OrderListParentAct.class);
                intent.putExtra("extra_type", 2);
                startActivity(intent);
                break;
            }
            case R.id.order_wait_receive: {
                Intent intent = new Intent(context, OrderListParentAct.class);
                intent.putExtra("extra_type", 3);
                startActivity(intent);
                break;
            }
            case R.id.after_sale:
                startActivity(new Intent(context, AfterSaleListAct.class));
                break;
            // ACTION_VIEW with a web URI lets the system choose an app, normally a browser, to
            // open the support chat page.
            case R.id.call_center: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                intent.setData(content_url);
                startActivity(intent);
                break;
            }
            case R.id.un_login_tip:
                // With CLEAR_TOP and SINGLE_TOP, if LoginAct is already in the task, the
                // activities above it are finished and that instance receives onNewIntent instead
                // of a new instance being created.
                startActivity(new Intent(context, LoginAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.coins:
                startActivity(new Intent(context, MineCoinAct.class));
                break;
            case R.id.coupon:
                startActivity(new Intent(context, CouponListParentAct.class));
                break;
            case R.id.about_us:
                startActivity(new Intent(context, AboutUsAct.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public ImageView getAvatarImage() {
        // Returns the live widget, so presenter code changes what the user sees immediately.
        return mUserAvatar;
    }

    @Override
    public TextView getNameText() {
        return mUserName;
    }

    @Override
    public TextView getPhoneText() {
        return mUserMobile;
    }

    /**
     * All of these are null after unbind.
     */
    @Override
    public CustomMineBottomMenuItem getResellerMenu() {
        return mReseller;
    }

    @Override
    public CustomMineBottomMenuItem getMineCodeMenu() {
        return mMineCode;
    }

    @Override
    public View getLoginTipView() {
        return mUnLoginTip;
    }
}
