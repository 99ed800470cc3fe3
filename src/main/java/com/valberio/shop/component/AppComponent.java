/*
 * Supplies the remote API and config store that ApiService is built from.
 */
package com.valberio.shop.component;

import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.prefs.ConfigStore;

public interface AppComponent {
    ShopApiRaw remoteApi();

    ConfigStore localDataSource();
}
