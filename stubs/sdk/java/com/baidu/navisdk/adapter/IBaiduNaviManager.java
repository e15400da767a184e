// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {
    void init(Activity activity, String sdkRootPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }
}
