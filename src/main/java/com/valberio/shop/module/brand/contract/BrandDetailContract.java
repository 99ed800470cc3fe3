/*
 * Pairs a view exposing its CustomRecyclerView and host BaseActivity with a presenter adding
 * nothing to Presenter; BrandHomePresenterImpl implements this pair.
 */
package com.valberio.shop.module.brand.contract;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class BrandDetailContract {

    public interface BrandDetailView extends BaseView{
        CustomRecyclerView getRecyclerView();
        BaseActivity getBaseActivity();
    }

    public interface BrandDetailPresenter extends Presenter<BrandDetailView> {

    }
}
