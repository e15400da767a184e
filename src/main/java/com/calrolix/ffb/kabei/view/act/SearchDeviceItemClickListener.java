/*
 * Handles a tap on a search result. Expired or disabled devices are refused with a message.
 * Otherwise the device becomes the only stored user device, and events ask IndexFrag to refresh
 * the location and DevicesListFrag to update its selection. The app then returns to MainMenuAct.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.frag.DevicesListFrag;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.galdeno.db.dao.Dao;

class SearchDeviceItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchDeviceAct activity;

    SearchDeviceItemClickListener(SearchDeviceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceInfo deviceInfo = (DeviceInfo) activity.deviceAdapter.getItem(position);
        // The expired message is hidden in debug mode, but the device is still refused there.
        if (deviceInfo.isExpire()) {
            if (!AppConfig.debugMode) {
                activity.searchPresenter.showMessage(activity.getContext(), activity.getString(R.string.str_expired));
            }
            return;
        }
        if (!deviceInfo.isEnable()) {
            activity.searchPresenter.showMessage(activity.getContext(), activity.getString(R.string.str_isNotEnabled));
            return;
        }
        Dao<DeviceInfo> dao = DaoProvider.getInstance(activity.getContext()).getUserDevices();

        // Clearing the table first leaves the chosen device as its single row.
        dao.deleteAll();
        dao.insert(deviceInfo);
        ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
        changeAnswerEvent.setAnswer(IndexFrag.class.getName() + "refreshLoc");
        RxBus.getInstance().post(changeAnswerEvent);

        // A second, separate event is posted, so each listener matches its own answer string.
        changeAnswerEvent = new ChangeAnswerEvent();
        changeAnswerEvent.setAnswer(DevicesListFrag.class.getName() + "selIndex");
        RxBus.getInstance().post(changeAnswerEvent);

        // Every other activity except MainMenuAct is finished before this one closes, so the user
        // lands back on the main menu.
        activity.permissionHelper.finishOthers(MainMenuAct.class);
        activity.finish();
    }
}
