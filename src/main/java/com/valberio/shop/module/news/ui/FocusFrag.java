/*
 * Fragment for a focus feed with a store selector and a scan entry, handing its logic to an
 * injected FocusPresenter. initViews starts the presenter, which reads the list, the store label
 * and the more-store icon through the getters. A store tap goes to the presenter. A scan tap asks
 * for camera and storage permissions and opens the scanner only if they are granted.
 */
package com.valberio.shop.module.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.news.c.FocusPresenter;
import com.valberio.shop.module.news.b.FocusContract;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.widget.CustomRecyclerView;

public class FocusFrag
	extends BaseFragment<FocusPresenter>
	implements FocusContract.FocusView
{
	
	@BindView(R.id.rvData) CustomRecyclerView rvData;
	@BindView(R.id.tvStore) TextView tvStore;
	@BindView(R.id.moreStore) ImageView moreStore;
	
	@Override
	protected int getLayoutId() {
		return R.layout.frag_focus;
	}
	
	@Override
	protected void initViews() {
		mPresenter.init();
	}
	
	@Override
	protected void initInjector() {
		getFragmentComponent().inject(this);
	}
	
	@OnClick({R.id.tvStore, R.id.scan})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvStore:
				mPresenter.onStoreClick();
				break;
			case R.id.scan:
				mPermissions
					.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.subscribe(new Consumer() {
						@Override
						public void accept(Object result) throws Exception {
							onPermissionResult((Boolean) result);
						}
						
						public void onPermissionResult(Boolean passed) {
							// On a false result a toast explains the refusal, no activity starts
							// and the user stays on this screen.
							if (passed)
								mActivity.startActivity(new Intent(mActivity, ScanCaptureActivity.class));
							else
								showToast(R.string.alert_reject_permission);
						}
					});
				break;
		}
	}
	
	@Override
	public BaseActivity getBaseActivity() {
		// Casts the host activity, so this fragment expects to be attached to a BaseActivity.
		return (BaseActivity) getActivity();
	}
	
	@Override
	public CustomRecyclerView getRecyclerView() {
		return rvData;
	}
	
	@Override
	public TextView getTvStoreView() {
		return tvStore;
	}
	
	@Override
	public ImageView getMoreStoreView() {
		return moreStore;
	}
	
	@Override
	public void onPageShow() {
	
	}
	
	@Override
	public void onPageHide() {
	
	}
}
