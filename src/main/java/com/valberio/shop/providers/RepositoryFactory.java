/*
 * Produces the ShopApiRaw by fetching a ShopApiClient from its provider and letting
 * AppModule.provideRepository return it under the ShopApiRaw type; nothing is built here beyond
 * what the provider supplies.
 */
package com.valberio.shop.providers;

import com.valberio.shop.model.api.ShopApiClient;
import com.valberio.shop.model.api.ShopApiRaw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ShopApiRaw> {
  private final AppModule module;

  private final Provider<ShopApiClient> repositoryProvider;

  public RepositoryFactory(
          AppModule module, Provider<ShopApiClient> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopApiRaw get() {
    // The provider is asked on every get(); AppComponent2's DoubleCheck wrapper means this happens
    // only once, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApiRaw> create(
          AppModule module, Provider<ShopApiClient> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }
}
