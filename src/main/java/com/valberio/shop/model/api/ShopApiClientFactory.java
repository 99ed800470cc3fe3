package com.valberio.shop.model.api;

/**
 * A fresh ShopApiClient is built on every b() call, and none is cached.
 */
public final class ShopApiClientFactory implements a.a.b_2 {

    private final javax.a.a_2<ShopApi> shopServiceProvider;
    private final javax.a.a_2<UploadApi> fileServiceProvider;

    public ShopApiClientFactory(javax.a.a_2<ShopApi> shopServiceProvider,
                                javax.a.a_2<UploadApi> fileServiceProvider) {
        this.shopServiceProvider = shopServiceProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    public ShopApiClient newInstance() {
        // Each build asks both providers again, shop first and then upload.
        return new ShopApiClient(shopServiceProvider.b(), fileServiceProvider.b());
    }

    public static a.a.b_2<ShopApiClient> of(javax.a.a_2<ShopApi> shopServiceProvider,
                                            javax.a.a_2<UploadApi> fileServiceProvider) {
        return new ShopApiClientFactory(shopServiceProvider, fileServiceProvider);
    }

}
