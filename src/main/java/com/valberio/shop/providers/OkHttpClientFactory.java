/*
 * Calls NetworkModule.provideOkHttpClient on each get(), which builds a new client and cache every
 * time, and AppComponent2 wraps this factory in DoubleCheck so only one client is kept; a null
 * result throws NullPointerException.
 */
package com.valberio.shop.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }
}
