/*
 * Calls NetworkModule.providePlainApiService on each get(), so each call builds a new client,
 * Retrofit and UploadApi; AppComponent2 caches one through DoubleCheck, and a null result throws
 * NullPointerException.
 */
package com.valberio.shop.providers;

import com.valberio.shop.model.api.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlainApiServiceFactory implements Factory<UploadApi> {
  private final NetworkModule module;

  public PlainApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UploadApi get() {
    return Preconditions.checkNotNull(
        module.providePlainApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadApi> create(NetworkModule module) {
    return new PlainApiServiceFactory(module);
  }
}
