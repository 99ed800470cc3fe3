/*
 * The view BrandDetailPresenterImpl drives: a CustomRecyclerView for products, the host
 * BaseActivity, and a Toolbar titled with the brand name. The presenter interface adds nothing to
 * Presenter.
 */
package com.valberio.shop.module.brand.contract;

import android.support.v7.widget.Toolbar;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class BrandHomeContract {

    public interface BrandHomeView extends BaseView{
        CustomRecyclerView getRecyclerView();
        BaseActivity getBaseActivity();
        Toolbar getToolbar();
    }

    public interface BrandHomePresenter extends Presenter<BrandHomeView> {

    }
}
