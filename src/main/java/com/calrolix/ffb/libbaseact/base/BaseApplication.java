/*
 * Installs MultiDex in attachBaseContext, before onCreate, so classes from secondary dex files can
 * load.
 */
package com.calrolix.ffb.libbaseact.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
