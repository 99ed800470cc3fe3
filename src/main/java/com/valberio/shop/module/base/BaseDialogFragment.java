package com.valberio.shop.module.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valberio.shop.app.App;
import com.valberio.shop.component.ActivityComponent;
import com.valberio.shop.component.ActivityInjector2;
import com.valberio.shop.providers.FragmentModule;
import com.valberio.shop.utils.ToastUtils;

/**
 * Dialog counterpart of BaseFragment. The layout comes from getLayoutId; views are bound before
 * initViews, setupListeners and initData run, in that order. The presenter is optional: set it in
 * injectComponent, which runs in onCreate. From onStart on, dialog and window are set and
 * screenWidth/screenHeight hold the display size in pixels, so subclasses size the window in
 * their onStart after super.onStart().
 */
public abstract class BaseDialogFragment<T extends Presenter> extends DialogFragment implements BaseView {

    protected BaseActivity activity;
    protected Context context;
    protected T presenter;
    protected Dialog dialog;
    protected Window window;
    protected int screenWidth;
    protected int screenHeight;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void injectComponent() {
    }

    protected ActivityInjector2 buildFragmentComponent() {
        return ActivityComponent.builder().setAppComponent(App.getRetrofit()).setFragmentModule(new FragmentModule(this)).build();
    }

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only a BaseActivity host fills activity; other hosts leave it null.
        if (getActivity() instanceof BaseActivity) {
            this.activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        if (presenter != null) {
            presenter.attachView(this);
        }
        setupListeners();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        window = dialog == null ? null : dialog.getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
