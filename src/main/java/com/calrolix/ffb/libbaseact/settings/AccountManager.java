/*
 * Exposes one lazily created instance holding a ConfigListener, whose single method takes a
 * Context and a LoginAccountListener; LoginAccountListener declares no methods.
 */
package com.calrolix.ffb.libbaseact.settings;

import android.content.Context;

public class AccountManager {

    private static AccountManager accountManager = null;
    private ConfigListener listener;

    private AccountManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AccountManager getInstance() {
        if (accountManager == null) {
            accountManager = new AccountManager();
        }
        return accountManager;
    }

    /**
     * 获取账户回调
     *
     * @return 回调接口
     */
    public ConfigListener getListener() {
        return listener;
    }

    /**
     * 账户回调接口
     */
    public interface ConfigListener {
        void onConfigChanged(Context activity, LoginAccountListener listener);
    }

    /**
     * 登录账户回调
     */
    public interface LoginAccountListener {

    }
}
