/*
 * Produces the ConfigStore by asking its provider for a SharedPrefsConfigStore and returning it
 * unchanged through AppModule.provideSettingsService.
 */
package com.valberio.shop.providers;

import com.valberio.shop.model.prefs.ConfigStore;
import com.valberio.shop.model.prefs.SharedPrefsConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsServiceFactory implements Factory<ConfigStore> {
  private final AppModule module;

  private final Provider<SharedPrefsConfigStore> settingsProvider;

  public SettingsServiceFactory(
      AppModule module, Provider<SharedPrefsConfigStore> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ConfigStore get() {
    // The provider call and the pass-through both happen on every get(); AppComponent2 wraps this
    // factory in DoubleCheck, so localDataSource sees one store. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSettingsService(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigStore> create(
      AppModule module, Provider<SharedPrefsConfigStore> settingsProvider) {
    return new SettingsServiceFactory(module, settingsProvider);
  }
}
