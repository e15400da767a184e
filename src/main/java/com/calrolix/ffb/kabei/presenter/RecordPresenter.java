/*
 * Lists and deletes picture records for the first device stored locally, building on
 * CmdDialogPresenter. The first list request goes out from the constructor, and the replies go to
 * PictureCallback and DeleteCallback2, the latter reading the context and view fields.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.DeletePictureRequest;
import com.calrolix.ffb.libhttpserverapi.request.PictureListRequest;

public class RecordPresenter extends CmdDialogPresenter {

    final Context context;
    final com.calrolix.ffb.kabei.callback.PictureCallback view;

    public RecordPresenter(Context context, com.calrolix.ffb.kabei.callback.PictureCallback pictureTab) {
        super(context);
        this.context = context;
        view = pictureTab;

        // Runs after context and view are assigned, because queryRecords and the callbacks use
        // them; the current time in milliseconds is the first who value.
        queryRecords(true, System.currentTimeMillis());
    }

    public void deleteRecord(String id) {
        DeletePictureRequest.deletePicture(context, true, id,
                new DeleteCallback2(this));
    }

    public void queryRecords(boolean showLoading, long who) {
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        // With no stored device, nothing is requested and no message is shown.
        if (device == null) {
            return;
        }
        PictureListRequest.requestPictureList(context, showLoading,
                device.getSim_id(), "15", "" + who,
                new PictureCallback(this));
    }

    @Override
    public void showMessage(Context context, String msg, boolean flag) {

    }

    @Override
    public void onCommandDone(CmdEntity cmdEntity, boolean flag) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onSuccess() {

    }
}
