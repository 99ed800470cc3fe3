/*
 * Hosts a screen that opens with a DesignTypeBean and a string code from its launching Intent and
 * hands both to ProductReplacePresenter. From then on the presenter fills and restyles the list
 * and header views through the getters of ProductReplaceContract.ProductReplaceView. Every tap on
 * a bound button arrives in onClick and is forwarded to a presenter callback. The activity acts on
 * its own only to finish on back and to show or hide the filter bar when the product and collect
 * tabs are switched.
 */
package com.valberio.shop.module.design.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.design.DesignTypeBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.design.contract.ProductReplaceContract;
import com.valberio.shop.module.design.presenter.ProductReplacePresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProductReplaceAct extends BaseActivity<ProductReplacePresenter> implements View.OnClickListener, ProductReplaceContract.ProductReplaceView {

    @BindView(R.id.rvData)
    CustomRecyclerView rvData;
    @BindView(R.id.viewProduct)
    View viewProduct;
    @BindView(R.id.tvProductCode)
    TextView tvProductCode;
    @BindView(R.id.viewProductCode)
    View viewProductCode;
    @BindView(R.id.viewCollect)
    View viewCollect;
    @BindView(R.id.tvCollectCode)
    TextView tvCollectCode;
    @BindView(R.id.viewCollectCode)
    View viewCollectCode;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.viewAll)
    TextView viewAll;
    @BindView(R.id.filter)
    View filter;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_replace;
    }

    /**
     * Reads the extras under "extra_source" and "extra_key". Either one comes back null when the
     * launcher did not put it, and the presenter then receives that null as is. The presenter is
     * initialised before the status bar is styled.
     */
    @Override
    protected void initData() {
        DesignTypeBean source = getIntent().getParcelableExtra("extra_source");
        String changeCode = getIntent().getStringExtra("extra_key");
        presenter.init(source, changeCode);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * These getters let the presenter fill and restyle views without holding the bound fields
     * itself. They return whatever the binding assigned, which is null once the binding's unbind
     * has run.
     */
    @Override
    public CustomRecyclerView getRecyclerView() {
        return rvData;
    }

    @Override
    public TextView getProductCodeView() {
        return tvProductCode;
    }

    @Override
    public TextView getCollectCodeView() {
        return tvCollectCode;
    }


    @Override
    public View getProductCodeContainer() {
        return viewProductCode;
    }

    @Override
    public View getCollectCodeContainer() {
        return viewCollectCode;
    }

    @Override
    public TextView getViewAllView() {
        return viewAll;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public ImageView getPriceIconView() {
        return ivPrice;
    }

    /**
     * Each of the seven ids in the annotation has its own case. Only ivBack is handled without the
     * presenter, and only the two tab cases touch a view here.
     */
    @OnClick({R.id.viewProduct, R.id.viewCollect, R.id.ivBack, R.id.viewPrice, R.id.viewFilter, R.id.tvConfirm, R.id.viewAll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The filter bar is made visible before the presenter reacts, so the product tab shows
            // the price and filter controls. The collect tab hides them the same way before
            // calling onCollectClick.
            case R.id.viewProduct: {
                filter.setVisibility(View.VISIBLE);
                presenter.onProductClick();
                break;
            }
            case R.id.viewCollect: {
                filter.setVisibility(View.GONE);
                presenter.onCollectClick();
                break;
            }
            case R.id.viewAll: {
                presenter.onAllClick();
                break;
            }
            case R.id.viewPrice: {
                presenter.onPriceClick();
                break;
            }
            case R.id.viewFilter: {
                presenter.onFilterClick();
                break;
            }
            case R.id.tvConfirm: {
                presenter.onConfirmClick();
                break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getBaseView() {
        return this;
    }
}
