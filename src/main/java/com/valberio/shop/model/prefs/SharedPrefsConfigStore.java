/*
 * Implements ConfigStore on a private SharedPreferences file named configs and adds an apply-state
 * integer. Each getter returns a default when its key is absent.
 */
package com.valberio.shop.model.prefs;

import android.content.SharedPreferences;

import com.valberio.shop.app.App;

public class SharedPrefsConfigStore implements ConfigStore {

    private final SharedPreferences preferences;

    public SharedPrefsConfigStore() {
        // Mode 0 is MODE_PRIVATE, and App.getInstance() must already be set when this constructor
        // runs.
        preferences = App.getInstance().getSharedPreferences("configs", 0);
    }

    @Override
    public String getToken() {
        // A missing key yields an empty string, not null.
        return preferences.getString("token", "");
    }

    @Override
    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    @Override
    public String getUserInfo() {
        return preferences.getString("user_info", "");
    }

    @Override
    public void setUserInfo(String userInfo) {
        preferences.edit().putString("user_info", userInfo).apply();
    }

    @Override
    public void setSearchHistory(String searchHistory) {
        preferences.edit().putString("search_history", searchHistory).apply();
    }

    @Override
    public String getSearchHistory() {
        return preferences.getString("search_history", "");
    }




    public void setApplyState(Integer applyState){   //设置
        // Unboxing a null applyState here throws NullPointerException.
        preferences.edit().putInt("apply_state",applyState).apply();//apply 将保存到内存 异步commit到磁盘
    }

    public Integer getApplyState(){    //获取
        // Returns 0 when no apply state has been stored.
        return preferences.getInt("apply_state",0);
    }

}
