/*
 * Presenter over the category view that also implements the banner view; it only keeps the
 * ApiService handed to its constructor for later use.
 */
package com.valberio.shop.module.main.presenter;

import com.valberio.shop.model.ApiService;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.main.view.BannerView;
import com.valberio.shop.module.main.view.CategoryView;

public class HomePresenter extends BasePresenter<CategoryView> implements BannerView {

    private ApiService dataManager;

    public HomePresenter(ApiService dataManager) {
        this.dataManager = dataManager;
    }
}
