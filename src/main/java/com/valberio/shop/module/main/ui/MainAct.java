/*
 * Runs the main screen: five bottom tabs, each backed by one fragment placed in R.id.content. A
 * tab tap, or the start tab chosen from the launching intent, calls showFragment and
 * setSelectedTab together. showFragment recovers existing fragments by class-name tag, hides them
 * all, then adds the chosen one on first use or shows it after that. setSelectedTab marks only the
 * tapped layout as selected. onClick also switches the status-bar style per tab. Activity results
 * are passed to helper.
 */
package com.valberio.shop.module.main.ui;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.contract.MainContract;
import com.valberio.shop.module.main.presenter.MainPresenter;
import com.valberio.shop.module.mine.ui.MineFrag;
import com.valberio.shop.module.news.ui.FocusFrag;
import com.valberio.shop.module.spcart.ui.SPCartFrag;

public class MainAct extends BaseActivity<MainPresenter> implements View.OnClickListener, MainContract.MainView {

    @BindView(R.id.main_home)
    LinearLayout main_home;
    @BindView(R.id.main_category)
    LinearLayout main_category;
    @BindView(R.id.main_spcart)
    LinearLayout main_spcart;
    /**
     * The layout id is main_focus, but the field is main_family. Both click handling and tab
     * selection use this pairing.
     */
    @BindView(R.id.main_focus)
    LinearLayout main_family;
    @BindView(R.id.main_mine)
    LinearLayout main_mine;

    /**
     * The fragment fields are filled lazily. Each is created on first display of its tab, or
     * recovered by tag after the fragment manager has restored it.
     */
    private HomeFrag homeFrag;
    private CateAndBrandFrag categoryFrag;
    private FocusFrag focusFrag;
    private SPCartFrag spCartFrag;
    private MineFrag mineFrag;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Calls super first, then turns on fitsSystemWindows for the statusBar instance the
        // superclass prepared.
        statusBar.fitsSystemWindows(true).init();
    }

    @Override
    protected void initView() {
        // The extra defaults to 0 when absent. For example, extra_type 2 opens the focus tab and
        // selects main_family. A value of 4 opens the mine tab. Any other value, including 0,
        // opens home.
        int type = getIntent().getIntExtra("extra_type", 0);
        if (type == 2) {
            showFragment(R.id.main_focus);
            setSelectedTab(main_family);
        } else if (type == 4) {
            showFragment(R.id.main_mine);
            setSelectedTab(main_mine);
        } else {
            showFragment(R.id.main_home);
            setSelectedTab(main_home);
        }

        // Runs after the start tab is shown, so helper starts with the first fragment already
        // committed.
        helper.initData();
    }

    @Override
    public void onFragmentVisible() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @OnClick({R.id.main_category, R.id.main_home, R.id.main_focus, R.id.main_spcart, R.id.main_mine})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_category:
                showFragment(R.id.main_category);
                setSelectedTab(main_category);
                break;
            case R.id.main_home:
                showFragment(R.id.main_home);
                setSelectedTab(main_home);
                break;
            case R.id.main_focus:
                showFragment(R.id.main_focus);
                setSelectedTab(main_family);
                break;
            case R.id.main_spcart:
                showFragment(R.id.main_spcart);
                setSelectedTab(main_spcart);
                break;
            case R.id.main_mine:
                showFragment(R.id.main_mine);
                setSelectedTab(main_mine);
                break;
        }

        // Home and mine use a transparent status bar with light text. For any other tab the second
        // condition is true, so the category, focus and cart tabs all get dark text on
        // colorPrimary.
        if (v.getId() == R.id.main_home || v.getId() == R.id.main_mine) {
            statusBar.statusBarDarkFont(false).transparentStatusBar().init();
        } else if (v.getId() != R.id.main_mine || v.getId() != R.id.main_home) {
            statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        }
    }

    /**
     * The resId argument is a tab layout id, not a fragment id. A value that matches no case
     * commits a transaction that only hides the existing tabs.
     */
    private void showFragment(int resId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a restore, the fields start null while the fragments already exist under their
        // tags. Recovering them here keeps a duplicate from being added over the old one.
        if (categoryFrag == null) {
            categoryFrag = (CateAndBrandFrag) getSupportFragmentManager().findFragmentByTag(CateAndBrandFrag.class.getName());
        }
        if (homeFrag == null) {
            homeFrag = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
        }
        if (focusFrag == null) {
            focusFrag = (FocusFrag) getSupportFragmentManager().findFragmentByTag(FocusFrag.class.getName());
        }
        if (spCartFrag == null) {
            spCartFrag = (SPCartFrag) getSupportFragmentManager().findFragmentByTag(SPCartFrag.class.getName());
        }
        if (mineFrag == null) {
            mineFrag = (MineFrag) getSupportFragmentManager().findFragmentByTag(MineFrag.class.getName());
        }
        // Hiding every non-null tab first leaves only the chosen one visible once the transaction
        // is committed.
        hideFragments(transaction);
        switch (resId) {
            case R.id.main_category:
                if (categoryFrag == null) {
                    categoryFrag = new CateAndBrandFrag();
                    transaction.add(R.id.content, categoryFrag, CateAndBrandFrag.class.getName());
                } else {
                    transaction.show(categoryFrag);
                }
                break;
            case R.id.main_home:
                if (homeFrag == null) {
                    homeFrag = new HomeFrag();
                    transaction.add(R.id.content, homeFrag, HomeFrag.class.getName());
                } else {
                    transaction.show(homeFrag);
                }
                break;
            case R.id.main_focus:
                if (focusFrag == null) {
                    focusFrag = new FocusFrag();
                    transaction.add(R.id.content, focusFrag, FocusFrag.class.getName());
                } else {
                    transaction.show(focusFrag);
                }
                break;
            case R.id.main_spcart:
                if (spCartFrag == null) {
                    spCartFrag = new SPCartFrag();
                    transaction.add(R.id.content, spCartFrag, SPCartFrag.class.getName());
                } else {
                    transaction.show(spCartFrag);
                }
                break;
            case R.id.main_mine:
                if (mineFrag == null) {
                    mineFrag = new MineFrag();
                    transaction.add(R.id.content, mineFrag, MineFrag.class.getName());
                } else {
                    transaction.show(mineFrag);
                }
                break;
        }
        // Each call commits exactly one transaction. For example, a first tap on the cart tab
        // hides home and adds a new SPCartFrag tagged with its class name.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFrag != null) {
            transaction.hide(homeFrag);
        }
        if (categoryFrag != null) {
            transaction.hide(categoryFrag);
        }
        if (focusFrag != null) {
            transaction.hide(focusFrag);
        }
        if (spCartFrag != null) {
            transaction.hide(spCartFrag);
        }
        if (mineFrag != null) {
            transaction.hide(mineFrag);
        }
    }

    /**
     * Clears all five layouts before selecting one, so exactly one tab is marked as selected at a
     * time.
     */
    private void setSelectedTab(LinearLayout layout) {
        main_home.setSelected(false);
        main_category.setSelected(false);
        main_family.setSelected(false);
        main_spcart.setSelected(false);
        main_mine.setSelected(false);
        layout.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the mine fragment's onResume directly whenever it exists, whether it is currently
        // shown or hidden.
        if (mineFrag != null) {
            mineFrag.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to helper and does nothing else here.
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseActivity getMainView() {
        return this;
    }
}
