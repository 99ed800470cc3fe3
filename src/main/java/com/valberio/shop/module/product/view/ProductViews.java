/*
 * Groups the product detail contracts: a presenter bound to ProductDetailUi, and a UI that
 * supplies shop, product and invitation identifiers plus the views the presenter updates.
 */
package com.valberio.shop.module.product.view;

import android.view.View;
import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProductViews {

    public interface ProductDetailView extends Presenter<ProductDetailUi> {

    }

    /**
     * Product detail screen contract.
     */
    public interface ProductDetailUi extends BaseView {
        String getShopId();
        String getInvitationCode();
        BaseActivity getHostActivity();
        String getProductId();
        /**
         * Returns a boxed Integer, so unlike an int it can be null.
         */
        Integer getSkuType();
        View getCartButton();
        TextView getTitleView();
        TextView getStatusCoverView();
        CustomRecyclerView getRecyclerView();
    }
}
