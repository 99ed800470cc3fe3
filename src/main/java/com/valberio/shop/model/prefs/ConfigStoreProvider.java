/*
 * Dagger factory that builds a SharedPrefsConfigStore. get delegates to createStore, so every call
 * returns a new store, while getInstance hands out one shared factory.
 */
package com.valberio.shop.model.prefs;

public final class ConfigStoreProvider implements dagger.internal.Factory<SharedPrefsConfigStore> {

    private static final ConfigStoreProvider instance = new ConfigStoreProvider();

    public ConfigStoreProvider() {
    }

    @Override
    public SharedPrefsConfigStore get() {
        return this.createStore();
    }

    public SharedPrefsConfigStore createStore() {
        return new SharedPrefsConfigStore();
    }

    @SuppressWarnings("unchecked")
    public static dagger.internal.Factory<SharedPrefsConfigStore> getInstance() {
        return instance;
    }

}
