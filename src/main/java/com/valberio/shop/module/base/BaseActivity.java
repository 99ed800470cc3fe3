/*
 * Base activity that runs screen setup in a fixed order during onCreate and undoes it in
 * onDestroy. onCreate sets the layout from getLayoutId, binds views, creates RxPermissions and,
 * unless useStatusBar returns false, styles the status bar. It then runs initComponents, which
 * calls initViews and attaches the presenter, and finally calls initData. Subclasses can therefore
 * rely on bound views and an attached presenter inside initData. The activity registers itself
 * with App on create and removes itself on destroy. If the presenter field is still null when
 * initComponents runs, no view is ever attached to it.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.component.ActivityComponentImpl;
import com.valberio.shop.component.ActivityInjector;
import com.valberio.shop.providers.ActivityModule;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

public abstract class BaseActivity<T extends Presenter> extends AppCompatActivity implements BaseView {

    protected BaseActivity activity;
    public RxPermissions rxPermissions;
    /**
     * Stays null when useStatusBar returns false, which is why onDestroy checks it before
     * destroying.
     */
    protected ImmersionBar statusBar;
    /**
     * Can be set from outside, for example by ActivityPresenterInjector; it is attached in
     * initComponents only if it is non-null by then.
     */
    protected T presenter;
    protected String tag = BaseActivity.class.getSimpleName();
    /**
     * Obtained from ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks up views in the
        // inflated layout.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        unbinder = ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        if (useStatusBar()) {
            initStatusBar();
        }
        // Runs before initData, so views are bound and the presenter is attached by the time
        // initData starts.
        initComponents();
        // Registers this activity with the application; onDestroy removes it again.
        App.getInstance().addActivity(this);
        initData();
    }


    protected abstract void initViews();
    /**
     * The layout id
     * 
     * @return int
     */
    protected abstract int getLayoutId();
    
    /**
     * Called at the end of {@link #onCreate(Bundle)}, after {@link #initComponents()}<br/>
     */
    protected abstract void initData();

    

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public void setupToolbar(Toolbar toolbar, int resId) {
        setupToolbar(toolbar, getString(resId));
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        // An empty title leaves the toolbar's current title as it is; the toolbar is still
        // installed as the action bar.
        if (!StringUtils.isEmpty(title))
            toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    
    protected boolean useStatusBar() {
        return true;
    }

    /**
     * The second init applies the dark icons, fitsSystemWindows and primary-colour settings
     * chained onto the same bar.
     */
    protected void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.init();
        statusBar.statusBarDarkFont(true, 0.5f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }
    
    /**
     * Overriders must call super or call initViews and attach the presenter themselves; otherwise
     * neither happens.
     */
    protected void initComponents() {
        initViews();
        if(presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Builds the DI component from App's Retrofit holder and this activity's module; nothing in
     * this class calls it, so subclasses decide when to inject.
     */
    protected ActivityInjector buildActivityComponent() {
        return ActivityComponentImpl.builder().dependencies(App.getRetrofit()).activityModule(createActivityModule()).build();
    }
    
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }
    
    @Override
    public void onResume() { 
        super.onResume();
        // Paired with MobclickAgent.onPause below, so each resume is matched by a pause.
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy: the activity is unregistered and unbound, and the presenter
        // is detached so it drops its reference to this activity.
        App.getInstance().removeActivity(this);
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        if (statusBar != null) {
            statusBar.destroy();
        }
        hideKeyboard();
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow hides the keyboard and closes the screen; every other item
            // falls through to the default handling.
            case android.R.id.home: {
                hideKeyboard();
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }
    
    public void hideKeyboard() {
        // peekDecorView returns null while the window has no decor view, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the soft keyboard; with HIDE_IMPLICIT_ONLY, a hide happens only if the keyboard
        // was not shown explicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    
}
