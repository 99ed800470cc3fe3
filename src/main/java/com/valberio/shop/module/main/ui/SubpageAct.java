/*
 * Shows a list page whose toolbar title comes from the "extra_string" intent extra. The activity
 * delegates loading to helper, passing it the launching intent. It exposes its CustomRecyclerView
 * to that helper through getRvData. A search button opens SearchAct.
 */
package com.valberio.shop.module.main.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.contract.SubpageContract;
import com.valberio.shop.module.main.presenter.SubpagePresenter;
import com.valberio.shop.module.search.ui.SearchAct;
import com.valberio.shop.widget.CustomRecyclerView;

public class SubpageAct extends BaseActivity<SubpagePresenter> implements SubpageContract.SubpageView {

    @BindView(R.id.rvData) CustomRecyclerView rvData;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Bound only to R.id.search, so the id check always matches for clicks delivered through the
     * binding.
     */
    @OnClick(R.id.search) public void onClick(View v) {
        if (v.getId() == R.id.search){
            startActivity(new Intent(context, SearchAct.class));
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.act_subpage;
    }

    @Override protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override protected void initView() {
        // A missing extra gives a null title to setupToolbar.
        setupToolbar(toolbar,getIntent().getStringExtra("extra_string"));
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
        // Runs last, after the toolbar and status bar are set up. It receives the whole intent
        // rather than single extras.
        helper.initData(getIntent());
    }

    @Override public CustomRecyclerView getRvData() {
        return rvData;
    }

    @Override public void onFragmentVisible() {

    }

    @Override public void onFragmentHidden() {

    }

    @Override public BaseActivity getSubpageView() {
        return this;
    }
}
