/*
 * Builds the application-wide object graph. Gson and the OkHttpClient feed Retrofit, Retrofit
 * feeds ShopApi, and ShopApi with UploadApi forms the ShopApiClient that remoteApi exposes as
 * ShopApiRaw; localDataSource exposes a ConfigStore. Every provider is created in initialize in
 * dependency order, and all but localRepositoryProvider are wrapped in DoubleCheck, so each object
 * is built on first request and then reused. AppComponentBuilder requires an AppModule and
 * supplies a default NetworkModule.
 */
package com.valberio.shop.component;

import com.google.gson.Gson;
import com.valberio.shop.app.App;
import com.valberio.shop.providers.ApiServiceFactory;
import com.valberio.shop.providers.AppFactory;
import com.valberio.shop.providers.AppModule;
import com.valberio.shop.providers.GsonFactory;
import com.valberio.shop.providers.NetworkModule;
import com.valberio.shop.providers.OkHttpClientFactory;
import com.valberio.shop.providers.PlainApiServiceFactory;
import com.valberio.shop.providers.RepositoryFactory;
import com.valberio.shop.providers.RetrofitFactory;
import com.valberio.shop.providers.SettingsServiceFactory;
import com.valberio.shop.model.api.ShopApi;
import com.valberio.shop.model.api.ShopApiClient;
import com.valberio.shop.model.api.ShopApiClientFactory;
import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.api.UploadApi;
import com.valberio.shop.model.prefs.ConfigStore;
import com.valberio.shop.model.prefs.ConfigStoreProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent2 implements AppComponent {
  private Provider<App> appProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ShopApi> apiServiceProvider;

  private Provider<UploadApi> plainApiServiceProvider;

  private Provider<ShopApiClient> localRepositoryProvider;

  private Provider<ShopApiRaw> repositoryProvider;

  private Provider<ConfigStore> settingsServiceProvider;

  private AppComponent2(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it when it is created, so a
   * provider must be assigned before any later one that takes it. Moving the retrofitProvider
   * assignment above gsonProvider, for example, would hand RetrofitFactory a null provider.
   */
  private void initialize(final AppComponentBuilder builder) {

    this.appProvider = DoubleCheck.provider(AppFactory.create(builder.appModule));

    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.networkModule, gsonProvider, okHttpClientProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));

      this.plainApiServiceProvider = DoubleCheck.provider(PlainApiServiceFactory.create(builder.networkModule));
      // Not wrapped in DoubleCheck, so caching here rests on ShopApiClientFactory.of;
      // repositoryProvider below is wrapped, so remoteApi still returns a single instance.
      this.localRepositoryProvider = ShopApiClientFactory.of(
              apiServiceProvider
              , plainApiServiceProvider);
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create( builder.appModule
              , localRepositoryProvider));

    // ConfigStoreProvider.getInstance() supplies the SharedPrefsConfigStore provider, and
    // AppModule then returns that store typed as a ConfigStore.
    this.settingsServiceProvider =
        DoubleCheck.provider(
            SettingsServiceFactory.create(builder.appModule
                    ,ConfigStoreProvider.getInstance()));
  }

  /**
   * Returns the same object on every call, since repositoryProvider is a DoubleCheck.
   */
  @Override
  public ShopApiRaw remoteApi() {
    return repositoryProvider.get();
  }

  @Override
  public ConfigStore localDataSource() {
      return settingsServiceProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
                AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing NetworkModule is filled with a default instance instead of failing, unlike a
      // missing AppModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponent2(this);
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public  AppComponentBuilder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
