/*
 * Supplies ShopApiClient instances for dependency injection. get() delegates to newInstance(),
 * which builds a client from whatever the two providers return at that moment, and of() wraps a
 * pair of providers in a new factory.
 */
package com.valberio.shop.model.api;

/**
 * A fresh ShopApiClient is built on every get() call, and none is cached.
 */
public final class ShopApiClientFactory implements dagger.internal.Factory<ShopApiClient> {

    private final javax.inject.Provider<ShopApi> shopServiceProvider;
    private final javax.inject.Provider<UploadApi> fileServiceProvider;

    public ShopApiClientFactory(javax.inject.Provider<ShopApi> shopServiceProvider,
                                javax.inject.Provider<UploadApi> fileServiceProvider) {
        this.shopServiceProvider = shopServiceProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    @Override
    public ShopApiClient get() {
        return newInstance();
    }

    public ShopApiClient newInstance() {
        // Both providers are queried on every call, so whether clients share service instances
        // depends on how those providers were bound.
        return new ShopApiClient(shopServiceProvider.get(), fileServiceProvider.get());
    }

    public static dagger.internal.Factory<ShopApiClient> of(javax.inject.Provider<ShopApi> shopServiceProvider,
                                            javax.inject.Provider<UploadApi> fileServiceProvider) {
        return new ShopApiClientFactory(shopServiceProvider, fileServiceProvider);
    }

}
