/*
 * Base fragment that spreads BaseActivity's setup over the fragment lifecycle. onAttach records
 * the host activity and the context, and onCreateView inflates getLayoutId. onViewCreated binds
 * views, calls initViews and attaches the presenter. Only when the host activity is available does
 * it create RxPermissions and call initData. onDestroyView detaches the presenter and unbinds, so
 * the presenter holds no view between view recreations.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.component.ActivityComponent;
import com.valberio.shop.component.ActivityInjector2;
import com.valberio.shop.providers.FragmentModule;
import com.valberio.shop.utils.ToastUtils;

public abstract class BaseFragment<T extends Presenter> extends Fragment implements BaseView {

	protected BaseActivity activity;
	protected T presenter;
	/**
	 * Created in onViewCreated, so it is null before then and stays null when the host activity is
	 * missing.
	 */
	protected RxPermissions rxPermissions;
	protected final String tag = BaseFragment.class.getSimpleName();

    protected View rootView;
	protected Context context;
    private Unbinder unbinder;

	/**
	 * Builds the fragment DI component from App's Retrofit holder and this fragment's module;
	 * subclasses call it themselves.
	 */
	protected ActivityInjector2 buildFragmentComponent() {
		return ActivityComponent.builder().setAppComponent(App.getRetrofit()).setFragmentModule(createFragmentModule()).build();
	}

	protected FragmentModule createFragmentModule() {
		return new FragmentModule(this);
	}

	@Override
	public void onAttach(Context context) {
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		this.activity = (BaseActivity)getActivity();
		this.context = context;
		super.onAttach(context);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
		return rootView;
	}

    protected abstract void initViews();
    
    protected abstract int getLayoutId();

    protected abstract void initData();

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // ButterKnife.bind runs before initViews, so bound fields are set inside it.
        unbinder = ButterKnife.bind(this, view);
        initViews();
		// A presenter injected before the view is created is attached here; screens without one skip it.
		if (presenter != null) {
			presenter.attachView(this);
		}
		// RxPermissions needs the host activity; without it initData is skipped and only an error
		// toast is shown.
		final FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null) {
			rxPermissions = new RxPermissions(fragmentActivity);
			rxPermissions.setLogging(true);
			initData();
		} else {
			ToastUtils.show(R.string.error_activity_empty);
		}
	}

	@Override
	public void onDestroyView() {
		// Runs on every view teardown, not only on fragment destruction, so a fragment whose view
		// is recreated gets its presenter attached again in the next onViewCreated.
		if (presenter != null) {
			presenter.detachView();
		}
        unbinder.unbind();
		super.onDestroyView();
	}

	/**
	 * 隐藏键盘
	 */
	protected void hideKeyboard() {
		// Every lookup is null-checked, so calling this while detached or before the window exists
		// does nothing.
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null) {
			View view = fragmentActivity.getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputmanger != null) {
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		}
	}

    @Override
    public void showMessage(int resId) {
        // Resolves the resource into a string and shows it as a toast through the String overload.
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }
    
}
