/*
 * Base for presenters that send a setting string through GpsVerifyApi. SettingSaveCallback reports
 * the outcome by calling onSettingSaved with true on a response, or with false after showing the
 * error on a failure.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.request.GpsVerifyApi;

public abstract class SettingPresenter extends BasePresenter {

    final Context appContext;
    public SettingPresenter(Context context) {
        this.appContext=context;
    }

    public void saveSetting(String setting){
        GpsVerifyApi.sendGpsVerifyMessage(appContext,AppConfig.serverUrl,true,setting,new SettingSaveCallback(this));
    }

    public abstract void onSettingSaved(boolean success);

}
