/*
 * Application subclass that starts the push and analytics SDKs, then exposes itself as a static
 * singleton used by AppPaths and by the lazily built AppComponent. It also tracks registered
 * activities in an unordered set.
 */
package com.valberio.shop.app;

import android.app.Activity;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valberio.shop.component.AppComponent;
import com.valberio.shop.component.AppComponent2;
import com.valberio.shop.providers.AppModule;
import com.valberio.shop.providers.NetworkModule;

import java.util.HashSet;
import java.util.Set;

public class App extends MultiDexApplication {
    private static App instance;

    /**
     * Returns null until onCreate reaches its final assignment, so code that runs earlier in
     * onCreate, or before it, sees no instance.
     */
    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // detectFileUriExposure exists only from API 18, and this check keeps it off older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Installs an empty VM policy
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        UMConfigure.init(this, 1, null);
        //统计方式：
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        instance = this;
    }

    private Set<Activity> activities;

    /**
     * The set is created on the first add, and because it is a HashSet it keeps one entry per
     * activity.
     */
    public void addActivity(Activity activity) {
        if (this.activities == null) {
            this.activities = new HashSet();
        }

        this.activities.add(activity);
    }

    /**
     * Does nothing when no activity was ever added or when this one is absent.
     */
    public void removeActivity(Activity activity) {
        if (this.activities != null) {
            this.activities.remove(activity);
        }

    }

    public static AppComponent retrofit;

    /**
     * Builds the component once from the current instance and returns that cached one afterwards;
     * if this is called before onCreate finishes, AppModule receives null.
     */
    public static AppComponent getRetrofit() {
        if (retrofit == null) {
            retrofit = AppComponent2.builder().setAppModule(new AppModule(instance)).setNetworkModule(new NetworkModule()).build();
        }
        return retrofit;
    }

}
