/*
 * Loads the video list for the first stored user device and deletes videos, routing replies
 * through VideoListCallback and DeleteCallback. Construction starts the first load at once,
 * anchored at the current time. The inherited command and dialog hooks are overridden with empty
 * bodies, so those events do nothing here.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.VideoCallback;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.VideoDeletion;
import com.calrolix.ffb.libhttpserverapi.request.VideoListRequest;

public class DeviceListPresenter extends CmdDialogPresenter {
    final Context context;
    final VideoCallback view;

    public DeviceListPresenter(Context context, VideoCallback videoCallback) {
        super(context);
        this.context = context;
        this.view = videoCallback;
        loadVideoList(true, System.currentTimeMillis());
    }

    /**
     * The request asks for a page of "10" items anchored at the given time in milliseconds, sent
     * as a string. With no stored device, nothing is requested and the view hears nothing.
     */
    public void loadVideoList(boolean iff, long time) {
        DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if(deviceInfo == null) {
            return;
        }
        VideoListRequest.getVideoList(context, iff, deviceInfo.getSim_id(), "10", time+"", new VideoListCallback(this));
    }

    public void deleteItem(String videoId, int position) {
        VideoDeletion.deleteVideo(context, true, videoId, new DeleteCallback(this, position));
    }

    @Override
    public void onCommandDone(CmdEntity ent, boolean v) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void showMessage(Context context, String message, boolean iff) {

    }
}
