/*
 * Screen that hosts a category detail list: it supplies its layout, injects its presenter, hands
 * the launching intent to the presenter, and exposes its toolbar, horizontal tab strip, tab
 * container and recycler view so the presenter can fill them.
 */
package com.valberio.shop.module.category.ui;

import android.support.v7.widget.Toolbar;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.category.presenter.CategoryDetailPresenter;
import com.valberio.shop.module.category.view.CategoryDetailContracts;
import com.valberio.shop.widget.CustomRecyclerView;

public class CategoryDetailAct extends BaseActivity<CategoryDetailPresenter> implements CategoryDetailContracts.CategoryDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.horizontal_sv)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCustomRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_category_detail;
    }

    @Override
    protected void initViews() {
        // Sets up the presenter that initData dereferences.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The presenter reads its parameters from the launching intent, so presenter must already
        // hold the instance injected in initViews or this line throws a NullPointerException.
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mCustomRecyclerView.showLoading(this);
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the activity field inherited from BaseActivity.
        return activity;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * These accessors hand the bound views to the presenter, which fills them. They stay null
     * until binding runs and are null again after unbind.
     */
    @Override
    public HorizontalScrollView getTabScrollView() {
        return mHorizontalScrollView;
    }

    @Override
    public LinearLayout getTabContainer() {
        return mCategoryLayout;
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCustomRecyclerView;
    }
}
