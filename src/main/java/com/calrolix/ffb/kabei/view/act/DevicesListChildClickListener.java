/*
 * Handles a tap on a device in the grouped device list. Expired or disabled devices are refused
 * with a message. Otherwise the device becomes the only row in the user-devices table, IndexFrag
 * gets a refreshLoc event over RxBus, and the list screen closes. The handler returns false on
 * every path.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.ExpandableListView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.galdeno.db.dao.Dao;

class DevicesListChildClickListener implements ExpandableListView.OnChildClickListener {

    private final DevicesListAct activity;

    DevicesListChildClickListener(DevicesListAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        DeviceInfo deviceInfo = (DeviceInfo) activity.deviceListAdapter.getChild(groupPosition, childPosition);
        if (deviceInfo == null) {
            return false;
        }

                    // The expired message is suppressed in debug mode, but the tap is still
                    // refused there.
                    if (deviceInfo.isExpire()) {
                        if (!AppConfig.debugMode) {
                            activity.dataManager.showMessage(activity.getContext(), activity.getString(R.string.str_expired));
                        }
                        return false;
                    }
                    if (!deviceInfo.isEnable()) {
                        activity.dataManager.showMessage(activity.getContext(), activity.getString(R.string.str_isNotEnabled));
                        return false;
                    }

                    // Emptying the table before inserting keeps exactly one stored device, which
                    // is the one readers of this table treat as current.
                    Dao<DeviceInfo> dao = DaoProvider.getInstance(activity.getContext()).getUserDevices();

                    dao.deleteAll();
                    dao.insert(deviceInfo);

                    ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
                    // The answer is IndexFrag's class name joined with "refreshLoc", and listeners
                    // match on that combined string.
                    changeAnswerEvent.setAnswer(IndexFrag.class.getName() + "refreshLoc");
                    RxBus.getInstance().post(changeAnswerEvent);

                    activity.finish();

        // Returning false leaves the click unconsumed for the list's default handling.
        return false;
    }
}
