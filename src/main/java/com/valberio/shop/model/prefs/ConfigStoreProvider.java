package com.valberio.shop.model.prefs;

public final class ConfigStoreProvider implements a.a.b_2 {

    /**
     * Shared provider instance; the constructor stays public, so others can exist.
     */
    private static final ConfigStoreProvider instance = new ConfigStoreProvider();

    public ConfigStoreProvider() {
    }

    @Override
    public Object b() {
        return this.createStore();
    }

    /**
     * Builds a new store on every call, each backed by the same file.
     */
    public SharedPrefsConfigStore createStore() {
        return new SharedPrefsConfigStore();
    }

    @SuppressWarnings("unchecked")
    public static a.a.b_2<SharedPrefsConfigStore> getInstance() {
        return instance;
    }

}
