/*
 * Reads and edits account fields tied to the first stored device, keyed by its SIM id. Both
 * methods look the device up again on each call and return quietly if none is stored. A sync
 * passes its reply to GpsUserCallback. An edit hands DeviceSettingCallback the field type, the new
 * value and the device record.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.ParameterCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.GpsUpdateRequest;
import com.calrolix.ffb.libhttpserverapi.request.GpsUserByMacIdRequest;

public class DeviceSimPresenter extends BasePresenter {
    final Context context;
    final ParameterCallback callback;

    public DeviceSimPresenter(Context context, ParameterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void syncSimInfo() {
        DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (deviceInfo == null) {
            return;
        }
        GpsUserByMacIdRequest.getGpsUserByMacId(context, true, deviceInfo.getSim_id(), new GpsUserCallback(this));
    }

    public void updateUserField(int fieldType, String fieldValue) {
        DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (deviceInfo == null) {
            return;
        }

        // Server-side field name for the edited item
        String fieldName = "";
        // Maps the view's field type to the request's field name. Only 0, 2, 8 and 9 are mapped;
        // for example, type 8 sends "linkname". Any other type is sent with no name mapped.
        if (fieldType == 0) {
            fieldName = "fullName";
        } else if (fieldType == 2) {
            fieldName = "platenumber";
        } else if (fieldType == 8) {
            fieldName = "linkname";
        } else if (fieldType == 9) {
            fieldName = "linktel";
        }
        GpsUpdateRequest.modifyGpsInformation(context, deviceInfo.getSim_id(), fieldName, fieldValue, new DeviceSettingCallback(this, fieldType, fieldValue, deviceInfo));
    }
}
