/*
 * Hosts up to three BootFrag pages in the viewContent frame and switches between them. initView
 * asks the presenter to load data, styles the status bar and shows page 0. showFragment hides
 * every page created so far, then either adds the requested page on first use or shows the
 * existing instance, so each page is built once and kept alive. The three fragment fields are the
 * only state, and a null field means that page was never added.
 */
package com.valberio.shop.module.other.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.other.contract.BootActContract;
import com.valberio.shop.module.other.presenter.BootPresenter;

public class BootAct extends BaseActivity<BootPresenter> implements BootActContract.View {
    @BindView(R.id.viewContent)
    FrameLayout viewContent;

    /**
     * Created lazily in showFragment; each holds the fragment built with the matching type, 0, 1
     * or 2.
     */
    private BootFrag fragmentZero, fragmentOne, fragmentTwo;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mPresenter.loadData();
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        showFragment(0);
    }

    public void showFragment(int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The hides and the add or show all go into this one transaction, so the switch is applied
        // as a single change.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        hideFragments(fragmentTransaction);
        // A type other than 0, 1 or 2 matches no case, so the transaction only hides pages and the
        // frame ends up showing none.
        switch (type) {
            case 0:
                if (fragmentZero == null) {
                    fragmentZero = BootFrag.newInstance(0);
                    fragmentTransaction.add(R.id.viewContent, fragmentZero);
                } else {
                    fragmentTransaction.show(fragmentZero);
                }
                break;
            case 1:
                if (fragmentOne == null) {
                    fragmentOne = BootFrag.newInstance(1);
                    fragmentTransaction.add(R.id.viewContent, fragmentOne);
                } else {
                    fragmentTransaction.show(fragmentOne);
                }
                break;
            case 2:
                if (fragmentTwo == null) {
                    fragmentTwo = BootFrag.newInstance(2);
                    fragmentTransaction.add(R.id.viewContent, fragmentTwo);
                } else {
                    fragmentTransaction.show(fragmentTwo);
                }
                break;
        }
        // Commits even after the activity state has been saved, where a plain commit would throw;
        // such a change may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    // 隐藏显示的所有Fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // if当前的Fragment不为空的话隐藏当前Fragment
        if (fragmentZero != null) {
            fragmentTransaction.hide(fragmentZero);
        }
        if (fragmentOne != null) {
            fragmentTransaction.hide(fragmentOne);
        }
        if (fragmentTwo != null) {
            fragmentTransaction.hide(fragmentTwo);
        }
    }

    @Override
    public BootAct getPage() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_boot;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
