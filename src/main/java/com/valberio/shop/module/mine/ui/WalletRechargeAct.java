/*
 * Hosts the wallet recharge screen and hands its logic to an injected WalletRechargePresenter.
 * initViews titles the toolbar and then calls the presenter's init, so initInjector must already
 * have run by then. Taps on the input's delete button and on the confirm button reach the
 * presenter as view ids. The presenter then reads and updates the input field, its delete button
 * and the flexbox layout through the getters below.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.b.WalletRechargeContract;
import com.valberio.shop.module.mine.c.WalletRechargePresenter;

public class WalletRechargeAct
	extends BaseActivity<WalletRechargePresenter>
	implements View.OnClickListener, WalletRechargeContract.WalletRechargeView
{
	
	@BindView(R.id.toolbar) Toolbar mToolbar;
	
	@BindView(R.id.input) EditText mInput;
	@BindView(R.id.input_delete) View mInputDelete;
	@BindView(R.id.flex_box_layout) FlexboxLayout mFlexboxLayout;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.act_wallet_recharge;
	}
	
	@Override
	protected void initStatusBar() {
		super.initStatusBar();
		// Requests dark status bar text over the primary color background, after the base setup
		// has run.
		mStatusBar
			.statusBarDarkFont(true)
			.statusBarColor(R.color.colorPrimary)
			.init();
	}
	
	@Override
	protected void initInjector() {
		getActivityComponent().inject(this);
	}
	
	@Override
	protected void initViews() {
		initToolbar(mToolbar, R.string.recharge);
		mPresenter.init();
	}
	
	
	@Override
	@OnClick({R.id.input_delete, R.id.confirm_action})
	public void onClick(View v) {
		// Both buttons share this one handler, and the presenter tells them apart by view id.
		mPresenter.onViewClick(v.getId());
	}
	
	@Override
	public BaseActivity getBaseActivity() {
		return mActivity;
	}
	
	@Override
	public EditText getInputView() {
		return mInput;
	}
	
	@Override
	public View getInputDeleteView() {
		return mInputDelete;
	}
	
	@Override
	public FlexboxLayout getFlexboxLayout() {
		return mFlexboxLayout;
	}
	
	@Override
	public void onPageShow() {
	
	}
	
	@Override
	public void onPageHide() {
	
	}
}
