/*
 * Launch screen with no title bar that starts an app version request and then leaves once
 * permissions are settled. Whether permissions are granted, denied or refused for good, a message
 * is posted to LauncherHandler, which picks the next screen and finishes this activity. Granting
 * posts the message at once; the other outcomes post it after 2000 ms.
 */
package com.calrolix.ffb.kabei;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.lib_common_utils.DeviceIdUtils;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;
import com.qihoo.linker.logcollector.a_2;

/**
 * 启动页
 */

public class LauncherAct  extends BaseAct {

    Handler handler = new LauncherHandler(this, Looper.getMainLooper());
    /**
     * Empty, so the back action routed through onBackClick does nothing here, and the launcher
     * closes only from LauncherHandler.
     */
    @Override
    public void onBack() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getTopLayout().setVisibility(View.GONE);
        fetchAppConfig();

        a_2.a(true);
        a_2.a(getApplicationContext(), "", null);
        disableLogCollector();

    }

    private void disableLogCollector() {
        a_2.b(false);
    }

    @Override
    public void onPermissionDenied() {
        handler.sendEmptyMessageDelayed(0, 2000);

    }

    @Override
    public void onPermissionNeverAsk() {
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void checkPermissions() {
        locationAndContactsTask();
    }

    @Override
    public long onPermissionGranted() {
        super.onPermissionGranted();
        handler.sendEmptyMessageDelayed(0, 0);
        return 50;
    }

    /**
     * 获取app 版本信息
     */
    public void fetchAppConfig() {
        // String concatenation turns a null device id into the text "null" rather than passing
        // null on.
        String deviceId = "" + DeviceIdUtils.getDeviceId(getApplicationContext());
        AppVersionApi.checkAppVersion(
                getApplicationContext(),
                false,
                AppConfig.appCode,
                deviceId,
                new LauncherVersionCallback(this));
    }


    @Override
    public void onPermissionCancel() {

    }

    @Override
    public void onPermissionRequest(int i) {

    }
}
