/*
 * Queues refresh messages, queries device status and looks up the stored device on behalf of a
 * CommandCallback. Refresh works through messages with what 2 on a CountdownHandler2. The
 * constructor queues the first one, startRefresh requeues it and stopRefresh cancels it. Status
 * replies reach the callback through DetectionQueryCallback, and the stored device reaches it
 * through DeviceInfoCheckTask.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrolix.ffb.kabei.callback.CommandCallback;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.errors.RequestExecutor;
import com.calrolix.ffb.libhttpserverapi.request.CurCodeRequest;

public class PollingPresenter extends CmdDialogPresenter{

    /**
     * startRefresh, which the constructor calls, sets this to 1, so the initial 10 is replaced
     * before construction ends.
     */
    int pollInterval=10;

    int retryInterval=10;
    final Context appContext;
    final CommandCallback callback;
    Handler refreshHandler =new CountdownHandler2(this);

    public PollingPresenter(Context context,CommandCallback callback){
       super(context);
       this.appContext=context;
       this.callback=callback;
       startRefresh();
    }
    /**
     *发送刷新消息
     */
    public void sendRefreshMessage() {
        // Any waiting what 2 message is removed first, so repeated calls replace the pending
        // refresh instead of adding another one.
        refreshHandler.removeMessages(2);
        Message message = new Message();
        message.what = 2;
        message.arg1 = 0;
        refreshHandler.sendMessage(message);
    }
    public void queryDeviceStatus(){
        DeviceInfo deviceInfo=DaoProvider.getInstance(appContext).getUserDevices().findOne(new DeviceInfo());
        if(deviceInfo==null){
            return;
        }
        CurCodeRequest.getCurCodeV3(appContext, true, deviceInfo.getSim_id(),new DetectionQueryCallback(this));
    }

    public void stopRefresh() {
        refreshHandler.removeMessages(2);
    }

    public void startRefresh() {
        pollInterval=1;
        sendRefreshMessage();
    }

    public void checkDevices(boolean sortByEffectiveness) {
        RequestExecutor.getDefaultQueue().add(new DeviceInfoCheckTask(this));
        RequestExecutor.getDefaultQueue().prestartAllCoreThreads();
    }

    @Override
    public void showMessage(Context context, String message,boolean post) {

    }

    @Override
    public void onCommandDone(CmdEntity entity, boolean result) {
        // The result flag is not passed on, so the callback gets the entity for successful and
        // failed commands alike.
        callback.onCommand(entity);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onTimeout() {

    }
}
