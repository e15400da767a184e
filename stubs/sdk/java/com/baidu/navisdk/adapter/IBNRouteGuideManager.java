// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public interface IBNRouteGuideManager {
    View onCreate(Activity activity, OnNavigationListener listener);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean flag);

    void onBackPressed(boolean flag, boolean flag2);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    void setRouteGuideEventListener(IRouteGuideEventListener listener);

    void resetEndNodeInNavi(BNRoutePlanNode node);

    interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    interface IRouteGuideEventListener {
        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }
}
