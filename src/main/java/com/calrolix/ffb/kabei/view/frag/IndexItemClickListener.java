/*
 * Handles taps on the index page's menu grid. Each tap first looks up one device from the user's
 * device table and stops with a message if there is none. An expired device goes to a registered
 * ExpireManager handler or to MainMenuAct's expire dialog. For any other device, the tapped item's
 * id picks an action, such as sending voice commands, starting an index session, starting location
 * for navigation, or opening one of several activities, and the item's explain text is used as a
 * label.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.util.ExpireManager;
import com.calrolix.ffb.kabei.view.act.AlbumAct;
import com.calrolix.ffb.kabei.view.act.CarConditionAct;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.calrolix.ffb.kabei.view.act.DetectionAct;
import com.calrolix.ffb.kabei.view.act.DeviceDetailsAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.StatisticalReportAct;
import com.calrolix.ffb.kabei.view.act.TripAct;
import com.calrolix.ffb.kabei.view.act.VideoAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;

import java.util.HashMap;

class IndexItemClickListener implements AdapterView.OnItemClickListener {

    final IndexFrag frag;

    IndexItemClickListener(IndexFrag indexFrag) {
        this.frag = indexFrag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
        // The lookup uses an empty DeviceInfo template, so no field narrows the query.
        DeviceInfo deviceInfo = DaoProvider.getInstance(frag.getContext()).getUserDevices()
                .findOne(new DeviceInfo());
        if (deviceInfo == null) {
            //no device infos
            frag.presenter.showMessage(frag.getContext(), frag.getString(R.string.str_no_device));
            return;
        }
        ExpireManager.ExpireHandler handler = ExpireManager.getInstance().getHandler();
        if (deviceInfo.isExpire()) {
            if (handler != null) {
                handler.handle(frag.activity, deviceInfo);
            } else {
                MainMenuAct act = (MainMenuAct) frag.getActivity();
                act.showExpireDialog(deviceInfo);
            }
        } else {
            BaseItemData data = frag.menuAdapter.getItem(position);
            // explain may be the name of a string resource. getIdentifier returns 0 when no string
            // with that name exists, and then the raw text is used, so a matching name is shown
            // localized and free text passes through unchanged.
            String explain;
            try {
                int resId = frag.activity.getResources().getIdentifier(data.getExplain(), "string", frag.activity.getPackageName());
                if (resId != 0) {
                    explain = frag.getString(resId);
                } else {
                    explain = data.getExplain();
                }
            } catch (Exception e) {
                e.printStackTrace();
                explain = data.getExplain();
            }
            // Id 0 does nothing, although explain has already been resolved by this point.
            if (data.getId() == 0) {
                return;
            }
            // Ids 1 and 14 store a UserInfo for this device in UserSessionManager and then send
            // whichever voice commands the show config's ExtData holds.
            if (data.getId() == 1 || data.getId() == 14) {
                User user = LoginRequest.getCurrentUser(frag.getContext());
                if (user == null) return;

                UserInfo userInfo = new UserInfo(user.getServiceUrl(),
                        user.getUserName(), user.getPsw(), deviceInfo.getSim_id(), user.getMds());
                userInfo.setUserId(user.getUserId());
                userInfo.setDeviceName(deviceInfo.getUser_name());
                userInfo.setProductType(deviceInfo.getProduct_type());
                UserSessionManager.getInstance(frag.getContext()).setUserInfo(userInfo);
                UserTypeConfig.ShowParameterConfig config = frag.menuAdapter.getShowConfig();
                if (config != null) {
                    HashMap map = config.ExtData;
                    // Without ExtData nothing is sent, but the session info has already been
                    // stored.
                    if (map == null || map.isEmpty()) return;
                    String cmd = (String) map.get("isVoice");
                    // isVoice and twoWayRecord are checked separately, so one tap can send both
                    // commands.
                    if (!TextUtils.isEmpty(cmd)) {
                        frag.sendVoiceCmd(cmd, explain);
                    }
                    cmd = (String) map.get("twoWayRecord");
                    if (!TextUtils.isEmpty(cmd)) {
                        frag.sendTwoWayVoiceCmd(cmd, explain);
                    }
                }
            } else if (data.getId() == 2) {
                User user = LoginRequest.getCurrentUser(frag.getContext());
                if (user == null) return;
                UserInfo userInfo = new UserInfo(user.getServiceUrl(),
                        user.getUserName(), user.getPsw(), deviceInfo.getSim_id(), user.getMds());
                userInfo.setUserId(user.getUserId());
                userInfo.setDeviceName(deviceInfo.getUser_name());
                userInfo.setProductType(deviceInfo.getProduct_type());
                // Id 2 builds the same UserInfo but passes it to startIndex instead of
                // setUserInfo.
                UserSessionManager.getInstance(frag.getContext()).startIndex(userInfo);
            } else if (data.getId() == 3) {
            } else if (data.getId() == 4) {
                // naviPending is set before location starts; the location result is reported back
                // to the fragment.
                frag.naviPending = true;
                frag.locationManager.startBaiduLocation(frag.getContext(), true, frag).start();
            } else if (data.getId() == 5) {
                frag.startActivityWithExtras(frag.getContext(), DefenceAct.class, null);
            } else if (data.getId() == 6) {
                // Id 6 stops the presenter's refresh before playback is opened.
                frag.presenter.stopRefresh();
                Intent playback = new Intent();
                AppNavigator.getInstance().openPlayBack(frag.getContext(), playback);
            } else if (data.getId() == 7) {
                frag.startActivityWithExtras(frag.getContext(), StatisticalReportAct.class, null);
            } else if (data.getId() == 8) {
                frag.startActivityWithExtras(frag.getContext(), DeviceDetailsAct.class, null);
            } else if (data.getId() == 9) {
                Intent trip = new Intent();
                // Id 9 passes explain to the trip screen as its title extra.
                trip.putExtra("title", explain);
                frag.startActivityWithExtras(frag.getContext(), TripAct.class, trip);
            } else if (data.getId() == 10) {
                frag.startActivityWithExtras(frag.getContext(), DetectionAct.class, null);
            } else if (data.getId() == 11) {
                frag.startActivityWithExtras(frag.getContext(), AlbumAct.class, null);
            } else if (data.getId() == 12) {
                frag.startActivityWithExtras(frag.getContext(), VideoAct.class, null);
            } else if (data.getId() == 13) {
                frag.startActivityWithExtras(frag.getContext(), CarConditionAct.class, null);
            } else if (data.getId() == 15) {
                // Ids 15 and 16 open the same edit dialog, with the flag false and true
                // respectively.
                frag.showEditDialog(frag.getContext(), explain, false);
            } else if (data.getId() == 16) {
                frag.showEditDialog(frag.getContext(), explain, true);
            }
        }
    }
}
