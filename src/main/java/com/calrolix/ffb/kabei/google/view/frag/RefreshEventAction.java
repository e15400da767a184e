/*
 * Reacts to change events on the fragment's behalf. A location refresh reloads the stored device
 * into the grid adapter and refreshes the track once, and a device-list refresh only refreshes the
 * track.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class RefreshEventAction implements Action1<ChangeAnswerEvent> {
    final GoogleJsIndexFrag fragment;

    RefreshEventAction(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void call(ChangeAnswerEvent event) {
        // Each answer is a class name with a suffix appended, so the match is an exact string such
        // as IndexFrag's full name followed by "refreshLoc"; any other answer is ignored.
        if (event.getAnswer().equals(IndexFrag.class.getName() + "refreshLoc")) {
            DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices()
                    .findOne(new DeviceInfo());
            // With no stored device the adapter is left as it is, but the track still refreshes.
            if (deviceInfo != null) {
                fragment.gridAdapter.applyDevice(deviceInfo);
            }
            fragment.trackController.refreshOnce();
        } else if (event.getAnswer().equals(DevicesListAct.class.getName() + "refreshDeviceList")) {
            fragment.trackController.refreshOnce();
        }
    }
}
