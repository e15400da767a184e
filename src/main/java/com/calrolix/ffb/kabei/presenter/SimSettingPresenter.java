/*
 * Reads and writes the push alarm switch on behalf of a MapCallback. The constructor loads the
 * current setting straight away, and the first entry of the reply reaches onMap through
 * FirstItemCallback. saveSimSetting sends a sim id and calls onClear on success through
 * SimSettingCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.MapCallback;
import com.calrolix.ffb.libhttpserverapi.request.PushAlarmRequest;
import com.calrolix.ffb.libhttpserverapi.request.PushAlarmSwitchApi;

public class SimSettingPresenter extends BasePresenter{
    final Context appContext;
    final MapCallback callback;

    public SimSettingPresenter(Context context, MapCallback callback){
        this.appContext=context;
        this.callback=callback;
        loadSimSettings();
    }
    public void loadSimSettings(){
        PushAlarmRequest.requestPushAlarmSwitch(appContext,false,new FirstItemCallback(this));
    }
    public void saveSimSetting(String sim_id){
        PushAlarmSwitchApi.setPushAlarmSwitch(appContext,false,sim_id,new SimSettingCallback(this));
    }
}
