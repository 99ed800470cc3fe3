/*
 * Screen that shows the name and description of a product service passed in the launching intent
 * under extra_source. Its presenter loads nothing.
 */
package com.valberio.shop.module.product.ui;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.product.detail.ServiceDescPresenter;
import com.valberio.shop.module.product.view.ProductBaseUi;

public class ServiceDescAct extends BaseActivity<ServiceDescPresenter> implements ProductBaseUi {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_desc;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The intent must carry a ProductServiceBean under extra_source; without it serviceBean is
        // null and the next line throws.
        final ProductServiceBean serviceBean = getIntent().getParcelableExtra("extra_source");
        setupToolbar(mToolbar, serviceBean.getName());
        tvInfo.setText(serviceBean.getDescription());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
