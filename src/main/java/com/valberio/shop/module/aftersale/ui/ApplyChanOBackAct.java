/*
 * Shows the return-or-exchange application screen. The Intent's extra_type picks the toolbar
 * title, then the presenter receives the same Intent and fills the recycler view, using the loader
 * and loading view exposed through the contract. Results of activities started from here reach the
 * presenter first. A touch outside a focused EditText takes its focus away.
 */
package com.valberio.shop.module.aftersale.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.b.a.b_2;
import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.ApplyChanOBackContract;
import com.valberio.shop.module.aftersale.presenter.ApplyChanOBackPresenter;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.LoadingView;

public class ApplyChanOBackAct extends BaseActivity<ApplyChanOBackPresenter> implements ApplyChanOBackContract.ApplyChanOBackView {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView custom_recycler_view;
    @BindView(R.id.loading)
    LoadingView loading;

    @Override
    public CustomRecyclerView getRecyclerView() {
        return custom_recycler_view;
    }

    @Override
    public b_2 getLoader() {
        // loader is not declared in this class, so it comes from a superclass; the presenter gets
        // it only through this getter.
        return loader;
    }

    @Override
    public LoadingView getLoadingView() {
        return loading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recycler_aftersale_view;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, which gives the return title; any other value, such as 2,
        // gives the exchange title.
        if (getIntent().getIntExtra("extra_type",1)==1){
            setToolBar(toolbar,"申请退货");
        }else{
            setToolBar(toolbar,"申请换货");
        }
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        presenter.init(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the superclass handles it.
        presenter.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用于点击空白处edittext的焦点点击事件的解决
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Compares raw screen coordinates with the view's global visible rectangle. For
                // example, with the EditText visible at x 0-1080 and y 200-300, a tap at (500,
                // 800) lies outside and clears focus, while a tap at (500, 250) keeps it.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    Log.e(TAG, "onFocusChange: -dispatchTouchEvent-->");
                    v.clearFocus();
                }
            }
        }
        // The event is still dispatched normally, so the touched view receives it either way.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
