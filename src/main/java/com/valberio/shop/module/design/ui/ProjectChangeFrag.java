/*
 * A fragment that shows one DesignModuleBean in a CustomRecyclerView and leaves the list content
 * to ProjectChangeFragPresenter, which reaches the view through getRecyclerView. It is built
 * through newInstance, which packs its inputs into the arguments Bundle so the platform restores
 * them when the fragment is recreated. When its view is torn down, it releases and detaches the
 * presenter.
 */
package com.valberio.shop.module.design.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.design.DesignModuleBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.design.contract.ProjectChangeFragContract;
import com.valberio.shop.module.design.presenter.ProjectChangeFragPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProjectChangeFrag extends BaseFragment<ProjectChangeFragPresenter> implements ProjectChangeFragContract.ProjectChangeFragView {


    @BindView(R.id.crvData)
    CustomRecyclerView crvData;

    /**
     * Use this rather than the constructor so the values land in arguments, where initData reads
     * them back under the same keys.
     */
    public static ProjectChangeFrag newInstance(DesignModuleBean bean, int type, int key) {

        ProjectChangeFrag f = new ProjectChangeFrag();
        Bundle b = new Bundle();
        b.putParcelable("extra_source", bean);
        b.putInt("extra_type", type);
        b.putInt("extra_key", key);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initInjector() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fag_change_list;
    }

    @Override
    @Nullable
    public Activity getBaseView() {
        return super.getActivity();
    }

    /**
     * When the arguments or the bean are missing, presenter.init is never called. A missing
     * "extra_key" reads as 0.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            DesignModuleBean bean = arguments.getParcelable("extra_source");
            int key = arguments.getInt("extra_key");
            if (bean != null)
                presenter.init(bean, key);
        }
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return crvData;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The presenter is released and then detached before the base class's onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        presenter.release();
        presenter.detachView();
        super.onDestroyView();
    }
}
