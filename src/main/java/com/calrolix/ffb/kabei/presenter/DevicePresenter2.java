/*
 * Loads and refreshes device data for a weather-and-device view, and reports command progress from
 * the CmdDialogPresenter flow. Device lists and GPS info are fetched into the local user-device
 * DAO through sync callbacks. GPS user, car condition and weather queries read the first stored
 * DeviceInfo or the given city, and answer through the view. The "ENTERPRISE" edition picks which
 * load path runs, both in the constructor and in loadDevices. Refreshes are scheduled as what-2
 * messages on refreshHandler, and each scheduling call removes pending what-2 messages first.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.api.WeatherRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.request.DeviceListRequest;
import com.calrolix.ffb.libhttpserverapi.request.GpsInfoByMacsRequest;
import com.calrolix.ffb.libhttpserverapi.request.GpsUserByMacIdRequest;
import com.calrolix.ffb.libhttpserverapi.request.ObdLatestCarConditionRequest;
import com.calrolix.ffb.libhttpserverapi.request.UserAndGpsInfoApi;
import com.galdeno.db.dao.Dao;

import java.util.List;

public class DevicePresenter2 extends CmdDialogPresenter {

    /**
     * Shared by the query methods and reassigned by each of them: from the first row of the user
     * database, or from LoginRequest.
     */
    User currentUser;
    com.calrolix.ffb.kabei.callback.WeatherCallback view;
    DeviceInfo deviceInfo;
    final Context context47;
    int refreshInterval = 10;
    int maxRefreshCount = 10;
    /**
     * Receives the what-2 refresh messages. arg1 is 0 from sendRefreshMessage and 1 from
     * refreshOnce.
     */
    Handler refreshHandler;

    public void startPolling() {
        // refreshInterval is set to 1 before the first refresh message is posted.
        refreshInterval = 1;
        sendRefreshMessage();
    }

    public void refreshOnce() {
        // Pending refresh messages are removed so this one does not queue up behind earlier ones.
        refreshHandler.removeMessages(2);
        Message message = new Message();
        message.what = 2;
        message.arg1 = 1;
        refreshInterval = 1;
        refreshHandler.sendMessage(message);
    }

    public DevicePresenter2(Context context, com.calrolix.ffb.kabei.callback.WeatherCallback view) {
        super(context);
        // The handler and DeviceInfo are created before the user check, so stopRefresh and the
        // other methods can use them even when no one is signed in.
        this.refreshHandler = new CountdownHandler3(this);
        this.deviceInfo = new DeviceInfo();
        this.context47 = context;
        this.view = view;

        User user = LoginRequest.getCurrentUser(context47);
        // Without a signed-in user, no initial load or polling starts.
        if (user == null) {
            return;
        }

        if (AppConfig.edition.equals("ENTERPRISE")) {
            queryEnterpriseDevices();
        } else {
            startPolling();
        }
    }

    public void sendRefreshMessage() {
        refreshHandler.removeMessages(2);
        Message message = new Message();
        message.what = 2;
        message.arg1 = 0;
        refreshHandler.sendMessage(message);
    }

    public void queryDeviceInfo(boolean loading) {

        // Takes the first stored user row. An empty table keeps whatever currentUser held before.
        List<User> list = HttpRequestManager.initUserDb(context47).queryWhere(new User(), null, null,
                null, null, null);
        if (list != null && list.size() > 0) {
            currentUser = list.get(0);
        }
        if (currentUser == null) {
            return;
        }

        Dao userDevices = DaoProvider.getInstance(context47).getUserDevices();
        // Only the first stored device is used. Its SIM id keys the GPS query, and with no stored
        // device nothing is sent.
        Object object = userDevices.findOne(new DeviceInfo());
        if (object == null) {
            return;
        }
        DeviceInfo info = (DeviceInfo) object;
        String curMapType = MapConfig.mapType;
        GpsInfoByMacsRequest.getGpsInfoByMacs(context47, loading, currentUser.getUserId(), info.getSim_id(), curMapType, new DeviceSyncCallback(this, userDevices));
    }

    public void queryUserDevices(boolean loading) {

        currentUser = LoginRequest.getCurrentUser(context47);
        // Unlike queryDeviceInfo, this path also stops when the user id is empty.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserId())) {
            return;
        }

        Dao userDevices = DaoProvider.getInstance(context47).getUserDevices();
        String curMapType = MapConfig.mapType;

        UserAndGpsInfoApi.getUserAndGpsInfoByIds(context47, loading, currentUser.getUserId(),
                curMapType, new DeviceSyncCallback(this, userDevices));
    }

    public void queryEnterpriseDevices() {

        List<User> list = HttpRequestManager.initUserDb(context47).queryWhere(new User(), null, null,
                null, null, null);
        if (list != null && list.size() > 0) {
            currentUser = list.get(0);
        }
        if (currentUser == null) {
            return;
        }

        String curMapType = MapConfig.mapType;
        Dao devices = DaoProvider.getInstance(context47).getDevices();
        Dao userDevices = DaoProvider.getInstance(context47).getUserDevices();
        // Loading is always shown here. The device and user-device DAOs are both passed so
        // SyncCallback can write into them.
        DeviceListRequest.getDeviceListByCustomId(context47, true, currentUser.getUserId(), curMapType, new SyncCallback(this, devices, userDevices));
    }

    public void queryGpsUser() {
        Dao userDevices = DaoProvider.getInstance(context47).getUserDevices();
        Object pojo = userDevices.findOne(new DeviceInfo());
        if (pojo == null) {
            return;
        }

        DeviceInfo info = (DeviceInfo) pojo;
        GpsUserByMacIdRequest.getGpsUserByMacId(context47, true, info.getSim_id(), new GpsUserCallback2(this));
    }

    public void queryCommand(String city) {
        // Despite its name, this sends a weather query for the city. A failure calls the view's
        // onInit and shows no message.
        WeatherRequest.queryWeather(context47, false, city, new WeatherCallback(this));
    }

    public void queryCarCondition(boolean loading) {
        Dao userDevices = DaoProvider.getInstance(context47).getUserDevices();
        Object pojo = userDevices.findOne(new DeviceInfo());
        if (pojo == null) {
            return;
        }

        DeviceInfo info = (DeviceInfo) pojo;
        ObdLatestCarConditionRequest.getObdLatestCarCondition(context47, loading, info.getSim_id(), new CarConditionCallback3(this));
    }

    @Override
    public void showMessage(Context context, String text, boolean isLong) {

    }

    public void stopRefresh() {
        // Removes only pending what-2 messages. Other messages on the handler stay queued.
        refreshHandler.removeMessages(2);
    }

    public void loadDevices(boolean loading) {
        // The enterprise edition loads the stored device's GPS info; other editions load the
        // signed-in user's devices.
        if (AppConfig.edition.equals("ENTERPRISE")) {
            queryDeviceInfo(loading);
        } else {
            queryUserDevices(loading);
        }
    }

    @Override
    public void onCommandDone(CmdEntity entity, boolean isSilence) {
        // After a command is sent, the presenter waits for the device to respond; onSuccess or
        // onTimeout then shows the outcome.
        startWaiting(context47.getString(R.string.com_waiting_for_device_response));
    }

    @Override
    public void onSuccess() {
        showMessage(context47, context47.getString(R.string.cmd_the_device_has_been_responding));
    }

    @Override
    public void onTimeout() {
        showMessage(context47, context47.getString(R.string.com_device_not_responding));
    }
}
