/*
 * Fragment that shows a list from data passed in its arguments. initData reads a parcelable list
 * and hands it to the presenter, which reaches the bound RecyclerView through getRvModuleData.
 */
package com.valberio.shop.module.family.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.family.contract.DesignDataContract;
import com.valberio.shop.module.family.presenter.DesignDataPresenter;

import java.util.ArrayList;

public class DesignDataFrag extends BaseFragment<DesignDataPresenter> implements DesignDataContract.DesignDataView {
    @BindView(R.id.rvModuleData)
    RecyclerView rvModuleData;

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Requires an arguments bundle. Without one, getArguments returns null and this line
        // throws, and if the key extra_source is absent, setData receives null.
        ArrayList extra = getArguments().getParcelableArrayList("extra_source");
        mPresenter.setData(extra);
    }

    @Override
    public RecyclerView getRvModuleData() {
        return rvModuleData;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recom_design;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
