/*
 * Hands out the App stored in an AppModule on each get(), rejecting a null App with
 * NullPointerException; AppComponent2 caches it through DoubleCheck.
 */
package com.valberio.shop.providers;

import com.valberio.shop.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return Preconditions.checkNotNull(
        module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppFactory(module);
  }
}
