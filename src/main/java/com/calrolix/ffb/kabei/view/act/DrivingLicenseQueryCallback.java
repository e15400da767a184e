/*
 * Handles the driving licence lookup for the single violation query screen. On success it takes
 * the first licence returned and copies its plate, engine and VIN numbers into the matching input
 * fields. A failure does nothing, so the fields stay as they were.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;

import java.util.List;

class DrivingLicenseQueryCallback extends NetworkCallback {
    final SingleViolationQuiryCarAct activity;

    DrivingLicenseQueryCallback(SingleViolationQuiryCarAct actv) {
        this.activity = actv;
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {

    }

    @Override
    public void onSuccess(Object object) {
        AllDrivingLicense drivingLicense = (AllDrivingLicense) object;
        List<AllDrivingLicense.DrivingLicense> drivingLicenses = drivingLicense.getData();
        // A null or empty list leaves every field untouched, and when several licences come back
        // only the first one is used.
        if (drivingLicenses != null && !drivingLicenses.isEmpty()) {
            AllDrivingLicense.DrivingLicense license = drivingLicenses.get(0);
            // Each field is set only when its value is non-empty, so a blank value never erases
            // text the user has already typed.
            if (!TextUtils.isEmpty(license.getPlateNumber())) {
                activity.plateNoEditText.setText(license.getPlateNumber());
            }
            if (!TextUtils.isEmpty(license.getEngineNumber())) {
                activity.engineNoEditText.setText(license.getEngineNumber());
            }
            if (!TextUtils.isEmpty(license.getVINNumber())) {
                activity.vinNoEditText.setText(license.getVINNumber());
            }
        }
    }
}
