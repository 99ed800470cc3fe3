/*
 * Main screen that keeps four tab fragments (home, category, cart, mine) in one container and
 * switches among them with a radio group. setupTabs builds the fragment list, reusing any fragment
 * the manager restored, and every switch goes through showFragment, which hides the current
 * fragment and adds or shows the next. Cart and mine need a stored token; without one the tap is
 * undone and the login screen opens. onNewIntent can jump to cart or category from an extra, and
 * refresh only sets a flag that onResume later turns into a return to home.
 */
package com.valberio.shop.module.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.prefs.SharedPrefsConfigStore;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.cart.ui.CartFragment;
import com.valberio.shop.module.category.ui.CategoryFragment;
import com.valberio.shop.module.main.presenter.MainPresenter;
import com.valberio.shop.module.main.view.ProductContract;
import com.valberio.shop.module.mine.ui.LoginAct;
import com.valberio.shop.module.mine.ui.MineFragment;
import com.valberio.shop.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页Activity
 */
public class MainActivity extends BaseActivity<MainPresenter> implements ProductContract.ProductView {

    @BindView(R.id.vpMain)
    FrameLayout vpMain;
    @BindView(R.id.nviBar)
    RadioGroup nviBar;
    @BindView(R.id.nviHome)
    RadioButton nviHome;
    @BindView(R.id.nviCategory)
    RadioButton nviCategory;
    @BindView(R.id.nviCart)
    RadioButton nviCart;
    @BindView(R.id.nviMine)
    RadioButton nviMine;

    /**
     * Tab to fall back to when a login-gated tab is refused; setupTabs and switchTab keep it in
     * step.
     */
    private RadioButton lastCheckedButton;
    /**
     * Index order is fixed: 0 home, 1 category, 2 cart, 3 mine. switchTab and onResume rely on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SparseIntArray fragmentIndexById = new SparseIntArray();

    private boolean pendingRefresh;//是否立即刷新
    private String extraString;//额外的字符串参数

    /**
     * Fragment now shown in the container; showFragment hides it before showing the next one and
     * then replaces it.
     */
    private Fragment currentFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        extraString = getIntent().getStringExtra("extra_string");
        presenter.start();
        // setupTabs fills fragments, so nothing may index that list before this call.
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by refresh() and cleared here, so one request returns to home once.
        if (pendingRefresh) {
            pendingRefresh = false;
            // Marking the mine fragment as current makes the next transaction hide it while home
            // is shown.
            currentFragment = fragments.get(3);
            showFragment(fragments.get(0)).commit();
            // If home was not already checked, this fires the listener, which switches to home
            // again and resets lastCheckedButton.
            nviHome.setChecked(true);
        }
        presenter.showResellerSuccess();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    private void setupTabs() {
        // Each slot reuses a fragment the manager restored under the same class-name tag, so a
        // recreated activity does not stack duplicates in the container.
        fragments.add(restoredOr(new HomeFragment()));
        fragments.add(restoredOr(new CategoryFragment()));
        fragments.add(restoredOr(new CartFragment()));
        fragments.add(restoredOr(new MineFragment()));
        fragmentIndexById.append(nviHome.getId(), 0);
        fragmentIndexById.append(nviCategory.getId(), 1);
        fragmentIndexById.append(nviCart.getId(), 2);
        fragmentIndexById.append(nviMine.getId(), 3);
        // Checked before the listener is attached, so no switchTab runs here; the home fragment is
        // shown directly below.
        nviHome.setChecked(true);

        nviBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A null or empty token counts as logged out.
                if ((checkedId == R.id.nviCart || checkedId == R.id.nviMine)
                        && TextUtils.isEmpty(new SharedPrefsConfigStore().getToken())) {//未登录
                    RadioButton rdo = (RadioButton) nviBar.findViewById(checkedId);
                    rdo.setChecked(false);
                    //启动登录页
                    Intent in = new Intent(activity, LoginAct.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task instead
                    // of stacking another one.
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(in);
                    // Re-checking the previous button restores the group, and that check runs this
                    // listener again, which calls switchTab for the previous tab.
                    lastCheckedButton.setChecked(true);
                } else {
                    switchTab(checkedId, null);
                }
            }
        });
        // The first show adds home to the container; there is no current fragment to hide yet.
        showFragment(fragments.get(0)).commit();

        statusBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();

        lastCheckedButton = nviHome;
    }

    /**
     * Shows the fragment for the checked id, restyles the status bar and records the button; the
     * mine tab gets another color and no dark font. Ids outside the four tabs do nothing.
     */
    protected void switchTab(@IdRes int checkedId, Bundle bundle) {
        switch (checkedId) {
            case R.id.nviHome:
                showFragment(fragments.get(0)).commit();
                statusBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
                lastCheckedButton = nviHome;
                break;
            case R.id.nviCategory:
                showFragment(fragments.get(1)).commit();
                statusBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
                lastCheckedButton = nviCategory;
                break;
            case R.id.nviCart:
                showFragment(fragments.get(2)).commit();
                //切换到购物车时发送总线消息
                RxBus.getInstance().post(new RxBusMessage(1013));
                statusBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
                lastCheckedButton = nviCart;
                break;
            case R.id.nviMine:
                showFragment(fragments.get(3)).commit();
                statusBar.statusBarDarkFont(false).statusBarColor(R.color.cr_111111).init();
                lastCheckedButton = nviMine;
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only "cart" and "category" switch tabs; any other value, or none, keeps the current tab.
        // Checking a button goes through the listener, so cart still asks for login when no token
        // is stored.
        extraString = intent.getStringExtra("extra_string");
        // 根据额外参数切换Tab
        if (extraString != null && nviCart != null && "cart".equals(extraString)) {
            nviCart.setChecked(true);
        } else if (extraString != null && nviCategory != null && "category".equals(extraString)) {
            nviCategory.setChecked(true);
        }
    }

    /**
     * Builds the transaction but does not commit it; every caller commits. A fragment not yet
     * added goes into vpMain under its class name, the tag restoredOr searches for, and one
     * already added is shown. currentFragment changes before the commit runs.
     */
    private FragmentTransaction showFragment(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!to.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.vpMain, to, to.getClass().getName());
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(to);
        }
        currentFragment = to;
        return transaction;
    }

    /**
     * Returns the restored fragment tagged with fresh's class name, hidden so it stays out of view
     * until a tab shows it; fresh is returned only when none is found.
     */
    private Fragment restoredOr(Fragment fresh) {
        Fragment found = getSupportFragmentManager().findFragmentByTag(fresh.getClass().getName());
        if (found == null) {
            return fresh;
        }
        getSupportFragmentManager().beginTransaction().hide(found).commit();
        return found;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getPageView() {
        return this;
    }


    @Override
    public void refresh() {
        // Only sets the flag; the switch back to home happens in the next onResume.
        pendingRefresh = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class sees the result first, then the presenter gets it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
