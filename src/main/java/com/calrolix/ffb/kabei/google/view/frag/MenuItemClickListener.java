/*
 * Handles clicks on the index fragment's menu grid. Each click first loads the stored device: with
 * no device nothing happens, and with an expired device the host MainMenuAct shows its expiry
 * dialog instead of any action. Otherwise the item's id picks the action: hide the menu, build a
 * user session for voice commands or startIndex, request a location for navigation, open track
 * playback, or open a detail activity.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.kabei.util.AppNavigator;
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

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final GoogleJsIndexFrag fragment;

    MenuItemClickListener(GoogleJsIndexFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A blank DeviceInfo is the query; the device it returns supplies the SIM id, name and
        // product type used by the session branches below.
        DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices().findOne(new DeviceInfo());
        if (deviceInfo == null) {
            return;
        }
        // The expiry check comes before the item lookup, so even the hide-menu item is blocked for
        // an expired device.
        if (deviceInfo.isExpire()) {
            // 设备已到期
            MainMenuAct act = (MainMenuAct) fragment.getActivity();
            act.showExpireDialog(deviceInfo);
            return;
        }
        // The item's id, not its grid position, selects the branch; id 3 and ids with no branch,
        // such as 15, do nothing.
        final BaseItemData baseItemData = fragment.gridAdapter.getItem(i);
        if (baseItemData.getId() == 0) {
            // 隐藏菜单
            fragment.setMenuHidden(true);
        } else if (baseItemData.getId() == 1 || baseItemData.getId() == 14) {
            // Ids 1 and 14 need a logged-in user; without one the click does nothing.
            User user = LoginRequest.getCurrentUser(fragment.getContext());
            if (user == null) {
                return;
            }
            // The session pairs the user's service URL, name, password and mds with the device's
            // SIM id; setUserInfo stores it without the startIndex call used for id 2.
            UserInfo userInfo = new UserInfo(user.getServiceUrl(), user.getUserName(), user.getPsw(), deviceInfo.getSim_id(), user.getMds());
            userInfo.setUserId(user.getUserId());
            userInfo.setDeviceName(deviceInfo.getUser_name());
            userInfo.setProductType(deviceInfo.getProduct_type());
            UserSessionManager.getInstance(fragment.getContext()).setUserInfo(userInfo);
            String explain;
            final UserTypeConfig.ShowParameterConfig config = fragment.gridAdapter.getShowConfig();
            try {
                // getExplain may hold a string resource name or plain text. getIdentifier returns
                // 0 when no string of that name exists in the app package, and in that case, or if
                // the lookup throws, the raw text is used; a name matching an R.string yields its
                // localized text, while an arbitrary sentence is shown as written.
                int highlightId = fragment.getContext().getResources().getIdentifier(baseItemData.getExplain(),
                        "string", fragment.getContext().getPackageName());
                if (highlightId != 0) {
                    explain = fragment.getString(highlightId);
                } else {
                    explain = baseItemData.getExplain();
                }
            } catch (Exception e) {
                e.printStackTrace();
                explain = baseItemData.getExplain();
            }
            // Commands start only when the adapter's show config has a non-empty ExtData. isVoice
            // and twoWayRecord are checked independently, so one click can start both, or neither;
            // for example, ExtData {isVoice: 1} calls only startVoiceCmd with 1 and the explain
            // text.
            if (config != null) {
                final HashMap ext = config.ExtData;
                if (ext != null && !ext.isEmpty()) {
                    String isVoice = (String) ext.get("isVoice");
                    if (!TextUtils.isEmpty(isVoice)) {
                        fragment.startVoiceCmd(isVoice, explain);
                    }
                    String isTwoWayVoice = (String) ext.get("twoWayRecord");
                    if (!TextUtils.isEmpty(isTwoWayVoice)) {
                        fragment.startTwoWayVoiceCmd(isTwoWayVoice, explain);
                    }
                }
            }
        } else if (baseItemData.getId() == 2) {
            // Id 2 builds the same session as ids 1 and 14 but passes it to startIndex.
            User user = LoginRequest.getCurrentUser(fragment.getContext());
            if (user == null) {
                return;
            }
            UserInfo userInfo = new UserInfo(user.getServiceUrl(), user.getUserName(), user.getPsw(),
                    deviceInfo.getSim_id(), user.getMds());
            userInfo.setUserId(user.getUserId());
            userInfo.setDeviceName(deviceInfo.getUser_name());
            userInfo.setProductType(deviceInfo.getProduct_type());
            UserSessionManager.getInstance(fragment.getContext()).startIndex(userInfo);
        } else if (baseItemData.getId() == 3) {
            // 不做处理
        } else if (baseItemData.getId() == 4) {
            // 导航
            fragment.pendingNavigation = true;
            // pendingNavigation is set before start(), so it is already true whenever the
            // fragment, passed in as the listener, receives the fix.
            fragment.locationProvider.startBaiduLocation(fragment.getContext(), true, fragment).start();
        } else if (baseItemData.getId() == 5) {
            // 栅栏
            fragment.startActivityWithExtras(fragment.getContext(), DefenceAct.class, null);
        } else if (baseItemData.getId() == 6) {
            // 轨迹
            fragment.trackController.stopRefresh();
            //  跳转轨迹回放页面
            Intent startIntent = new Intent();
            // Track refresh is stopped before leaving for playback, and the Intent passed carries
            // no extras.
            AppNavigator.getInstance().openPlayBack(fragment.getContext(), startIntent);
        } else if (baseItemData.getId() == 7) {
            // 统计
            fragment.startActivityWithExtras(fragment.getContext(), StatisticalReportAct.class, null);
        } else if (baseItemData.getId() == 8) {
            // 设备
            fragment.startActivityWithExtras(fragment.getContext(), DeviceDetailsAct.class, null);
        } else if (baseItemData.getId() == 9) {
            // 行程
            fragment.startActivityWithExtras(fragment.getContext(), TripAct.class, null);
        } else if (baseItemData.getId() == 10) {
            // 检测
            fragment.startActivityWithExtras(fragment.getContext(), DetectionAct.class, null);
        } else if (baseItemData.getId() == 11) {
            // 相册
            fragment.startActivityWithExtras(fragment.getContext(), AlbumAct.class, null);
        } else if (baseItemData.getId() == 12) {
            // 视频
            fragment.startActivityWithExtras(fragment.getContext(), VideoAct.class, null);
        } else if (baseItemData.getId() == 13) {
            // 车辆状态
            fragment.startActivityWithExtras(fragment.getContext(), CarConditionAct.class, null);
        }
    }
}
