/*
 * Network callback that, once the user lookup succeeds, loads the command page (CmdH5.aspx) from
 * the user's server into WebpageIndexAct's web view.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class WebpageIndexLoadCallback extends NetworkCallback {
    /**
     * 指定的 WebpageIndexAct
     */
    final WebpageIndexAct activity;
    /**
     * 用户信息
     */
    final UserInfo userInfo;

    /**
     * @param activity 指定的 WebpageIndexAct
     * @param userInfo 用户信息
     */
    WebpageIndexLoadCallback(WebpageIndexAct activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(Object t) {

        // The result is cast to User. mds comes from that User, while the server URL and macid
        // come from the UserInfo given at construction, and the millisecond time parameter makes
        // each request URL distinct.
        User user = (User) t;

        String main_url = userInfo.getServerUrl() + "/CmdCfg/Cmds/CmdH5.aspx?mds=" +
                user.getMds() + "&macid=" +
                userInfo.getMacId() +
                "&time=" + System.currentTimeMillis();

        activity.webView.loadUrl(main_url);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {

    }
}
