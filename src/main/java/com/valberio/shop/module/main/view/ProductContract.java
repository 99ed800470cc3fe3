/*
 * Pairs a product page's view, which can refresh and expose its hosting activity, with a presenter
 * contract that adds no methods.
 */
package com.valberio.shop.module.main.view;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class ProductContract {

    public interface ProductView extends BaseView {

        void refresh();

        BaseActivity getPageView();
    }

    public interface ProductPresenter extends Presenter<ProductView>{

    }
}
