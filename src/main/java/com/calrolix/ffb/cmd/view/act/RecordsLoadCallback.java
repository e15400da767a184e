/*
 * Network callback that, once the user lookup succeeds, loads the issued-records page from the
 * user's server into WebpageRecordsAct's web view.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class RecordsLoadCallback extends NetworkCallback {
    /**
     * 指定的 WebpageRecordsAct
     */
    final WebpageRecordsAct activity;
    /**
     * 用户信息
     */
    final UserInfo userInfo;

    /**
     * @param activity 指定的 WebpageRecordsAct
     * @param userInfo 用户信息
     */
    RecordsLoadCallback(WebpageRecordsAct activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(Object t) {

        // The result is cast to User. mds comes from that User, while the server URL and macid
        // come from the UserInfo given at construction, and the time parameter makes each URL
        // differ from the last.
        User user = (User) t;


        String main_url = userInfo.getServerUrl() + "/CmdCfg/Cmds/issuedRecords.aspx?mds=" +
                user.getMds() + "&macid=" +
                userInfo.getMacId() +
                "&time=" + System.currentTimeMillis();
        activity.webView.loadUrl(main_url);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {

    }
}
