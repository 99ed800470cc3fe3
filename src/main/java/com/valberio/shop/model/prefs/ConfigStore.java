/*
 * Contract for storing and reading the token, user info and search history as plain strings.
 */
package com.valberio.shop.model.prefs;

public interface ConfigStore {

    void setToken(String token);

    void setUserInfo(String userInfo);

    void setSearchHistory(String searchHistory);

    String getToken();

    String getUserInfo();

    String getSearchHistory();

}
