/*
 * Presenter for the service description screen that only holds the API service it is built with.
 * Both request hooks are empty, so the screen shows only what its intent carries.
 */
package com.valberio.shop.module.product.detail;

import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.product.view.ProductBaseUi;
import com.valberio.shop.module.product.view.ProductPageView;

public class ServiceDescPresenter extends ListPresenter<ProductBaseUi, BasePageReq> implements ProductPageView{

    private ApiService repository;

    public ServiceDescPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void prepareRequest() {

    }

    @Override
    public void requestData(String... params) {

    }

}
