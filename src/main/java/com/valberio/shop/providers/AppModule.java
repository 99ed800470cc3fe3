/*
 * Holds the App and exposes package-private methods for the provider factories: one returns the
 * App, and two pass their argument straight back under an interface type, ShopApiClient as
 * ShopApiRaw and SharedPrefsConfigStore as ConfigStore.
 */
package com.valberio.shop.providers;

import com.valberio.shop.app.App;
import com.valberio.shop.model.api.ShopApiClient;
import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.prefs.ConfigStore;
import com.valberio.shop.model.prefs.SharedPrefsConfigStore;

public class AppModule {

  private final App app;

  public AppModule(App app) {
    this.app = app;
  }

    App getApp() {
    return app;
  }

    ShopApiRaw provideRepository(ShopApiClient repository) {
    return repository;
  }

    ConfigStore provideSettingsService(
      SharedPrefsConfigStore settings) {
    return settings;
  }

}
