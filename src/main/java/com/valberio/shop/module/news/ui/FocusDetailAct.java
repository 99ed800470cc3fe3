/*
 * Shows a detail list that opens with a shared-element transition and closes with a
 * shrink-and-round effect. onCreate enables content transitions, creates a FocusDetailHelper and
 * notifies it when the enter transition starts. initViews hands the launching intent to the
 * injected FocusDetailPresenter, which reaches the list, the close button and the helper through
 * the getters. Both the close button and the system back key end in onBackPressed.
 */
package com.valberio.shop.module.news.ui;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.news.b.FocusDetailContract;
import com.valberio.shop.module.news.c.FocusDetailPresenter;
import com.valberio.shop.module.news.d.FocusDetailHelper;
import com.valberio.shop.utils.ScreenUtils;

public class FocusDetailAct
	extends BaseActivity<FocusDetailPresenter>
	implements FocusDetailContract.FocusDetailView
{
	
	@BindView(R.id.rvData) RecyclerView rvData;
	@BindView(R.id.close) ImageView close;
	
	/**
	 * Created in onCreate only after super.onCreate returns, so getDetailHelper yields null to any
	 * caller that runs before that point.
	 */
	private FocusDetailHelper detailHelper;
	
	@Override
	protected int getLayoutId() {
		return R.layout.act_news_detail;
	}
	
	@Override
	protected void initInjector() {
		getActivityComponent().inject(this);
	}
	
	@Override
	protected void initViews() {
		mPresenter.init(getIntent());
	}
	
	@Override
	public RecyclerView getRecyclerView() {
		return rvData;
	}
	
	@OnClick({R.id.close})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				// Routed through onBackPressed so that the close button gets the same exit effect
				// as the back key.
				onBackPressed();
				break;
		}
	}
	
	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}
	
	@Override
	public ImageView getCloseView() {
		return close;
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Window features must be requested before any content is set, and the base onCreate may
		// set it, so this call comes before super.onCreate.
		requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		super.onCreate(savedInstanceState);
		detailHelper = new FocusDetailHelper(this);
		// The listener is attached to the window's shared-element enter transition; only the start
		// event reaches the helper, and the end event is just logged.
		getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
			@Override
			public void onTransitionStart(Transition t) {
				detailHelper.onEnterTransitionStart();
				Log.e("NewsDetailAct", "onTransitionStart: ----->" + t.getDuration());
			}
			
			@Override
			public void onTransitionEnd(Transition t) {
				Log.e("NewsDetailAct", "onTransitionEnd: ----->" + t.getDuration());
			}
			
			@Override
			public void onTransitionCancel(Transition transition) {
			
			}
			
			@Override
			public void onTransitionPause(Transition transition) {
			
			}
			
			@Override
			public void onTransitionResume(Transition transition) {
			
			}
		});
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		ViewOutlineProvider vop = new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// The outline covers the whole view and has 10 dp corners converted to pixels;
				// clipping to it rounds the content's corners.
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dp2px(10.0F));
			}
		};
		// shrink the content and round its corners before leaving
		ViewGroup v = (ViewGroup) getWindow().getDecorView();
		ViewGroup parent = (ViewGroup) v.findViewById(android.R.id.content);
		parent.setForegroundGravity(Gravity.CENTER);
		// Scaling by 0.88 on both axes shrinks a 1080 by 1920 pixel content view to about 950 by
		// 1690 pixels, around its pivot.
		parent.setScaleY(0.88f);
		parent.setScaleX(0.88f);
		parent.setClipToOutline(true);
		parent.setOutlineProvider(vop);
		parent.invalidate();
		// The base back handling runs after these view changes, so the activity finishes with its
		// content already shrunk and rounded.
		super.onBackPressed();
	}
	
	@Override
	public FocusDetailHelper getDetailHelper() {
		return detailHelper;
	}
	
	@Override
	public void onPageShow() {
	
	}
	
	@Override
	public void onPageHide() {
	
	}
}
