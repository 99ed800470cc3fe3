package com.valberio.shop.module.product.view;

import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProductViews {

    /**
     * Adds no members to Presenter.
     */
    public interface ProductDetailView extends Presenter<ProductDetailUi> {

    }

    /**
     * Product detail screen contract; getPresenter returns a BaseActivity, not a Presenter.
     */
    public interface ProductDetailUi extends BaseView {
        String getName();
        String getSkuTitle();
        BaseActivity getPresenter();
        String getProductId();
        Integer getCount();
        View getContentView();
        TextView getTitleView();
        TextView getPriceView();
        CustomRecyclerView getRecyclerView();
    }
}
