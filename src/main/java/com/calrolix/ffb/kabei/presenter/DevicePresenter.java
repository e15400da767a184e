/*
 * Loads and edits details of the user's stored device. Both methods take the first DeviceInfo row
 * from the local user-devices table, return when there is none, and send their requests keyed by
 * its SIM id. Loading starts in the constructor, and CarOwnerCallback passes the owner fields to
 * the ParamCallback view. Edits go through UpdateFieldCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.ParamCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.AcbVehicleInfoApi;
import com.calrolix.ffb.libhttpserverapi.request.GpsUpdateRequest;

public class DevicePresenter extends BasePresenter {

    final ParamCallback view;
    final Context context;

    public DevicePresenter(Context context, ParamCallback view) {
        this.context = context;
        this.view = view;

        loadDeviceInfo();
    }

    public void updateDeviceField(int type, String name) {
        DaoProvider instance = DaoProvider.getInstance(context);

        DeviceInfo deviceInfo = instance.getUserDevices().findOne(new DeviceInfo());

        if (deviceInfo == null){
            return;
        }

        String type_fin = "";

        // Type codes map to server field names: 0 fullName, 3 platenumber, 6 linkname and 7
        // linktel. Any other type leaves the field name empty, and the request is still sent.
        if (type == 0){
            type_fin = "fullName";
        } else if (type == 3) {
            type_fin = "platenumber";
        } else if (type == 6) {
            type_fin = "linkname";
        } else if (type == 7) {
            type_fin = "linktel";
        }

        // The type, new value and device are handed to the callback so that it can update the
        // local row and the view after success.
        GpsUpdateRequest.modifyGpsInformation(context, deviceInfo.getSim_id(), type_fin, name, new UpdateFieldCallback(this, type, name, deviceInfo));
    }

    public void loadDeviceInfo() {
        DaoProvider instance = DaoProvider.getInstance(context);

        DeviceInfo deviceInfo = instance.getUserDevices().findOne(new DeviceInfo());

        if (deviceInfo == null){
            return;
        }

        AcbVehicleInfoApi.getAcbVehicleInfo(context, true,
                deviceInfo.getSim_id(),
                new CarOwnerCallback(this));
    }
}
