/*
 * Handles a parsed login reply by copying the returned fields onto the caller's User and recording
 * or removing that user in a table keyed by user name and service URL. It then replaces the
 * contents of a second table with just this user and reports the User through the callback. Any
 * exception in that sequence becomes a DATA_ERROR failure. Transport errors arrive in onError,
 * which remaps messages matching the stored wrong-credentials text to PWDERR.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.entity.KabeiUserId;
import com.calrolix.ffb.libhttpclient.entity.LoginSuccessInfo;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.galdeno.orm.base.BaseDao;

import java.util.List;

final class LoginResponseHandler extends JsonResponseHandler<LoginSuccessInfo> {
    final User user;
    final Context context;
    final RequestCallback listener;


    LoginResponseHandler(User user, Context context, RequestCallback listener) {
        this.user = user;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onParsed(String url, LoginSuccessInfo loginSuccessInfo) {
        try {
            LogUtils.log("onSuccess: ", loginSuccessInfo.toString());

            user.setMds(loginSuccessInfo.getMds());

            //存储userId
            user.setUserId(loginSuccessInfo.getId());
            user.setGrade(loginSuccessInfo.getGrade());

            user.setLoginType(loginSuccessInfo.getLoginType());


            Object expansion = user.getExpansion();

            // The instanceof test already excludes null; only a KabeiUserId expansion receives the
            // extra ID and message from the reply.
            if (expansion != null && expansion instanceof KabeiUserId) {
                KabeiUserId userId = (KabeiUserId) expansion;
                userId.setKabeiUserId(loginSuccessInfo.getJkbId());
                userId.setMsg(loginSuccessInfo.getJkmsg());

                user.setExpansion(userId);
            }

            String[] key = {"userName", "serviceUrl"};
            String[] value = {user.getUserName(), user.getServiceUrl()};
            String[] columns = {"*"};

            // baseDao is matched by name and URL below, while db is emptied and refilled with only
            // this user at the end.
            BaseDao baseDao = HttpRequestManager.createUserDb(context);
            BaseDao db = HttpRequestManager.initUserDb(context);
            // Selects all columns of rows whose userName and serviceUrl equal this user's; only
            // the first match is used.
            final List results = baseDao.queryWhere(new User(), key, value, columns, null, null);
            //如果这个用户名存在,就更新或删除
            if (results != null && !results.isEmpty()) {
                User oldUser = (User) results.get(0);
                //如果要保存密码或者自动登录的话
                if (user.isSaved() || user.isAuto()) {
                    //更新数据
                    baseDao.update(user, oldUser);
                } else {
                    // Neither saving the password nor auto-login was chosen, so the stored row for
                    // this name and URL is removed.
                    baseDao.delete(oldUser);
                }
            } else {
                //如果要保存密码或者自动登录的话
                if (user.isSaved() || user.isAuto()) {
                    //插入数据
                    baseDao.insert(user);
                } else {
                    baseDao.delete(user);
                }
            }
            //保存当前登录成功的用户
            db.deleteAll();
            // Because deleteAll runs first, db ends up holding exactly this user whatever the
            // saved or auto choice.
            db.insert(user);

            // Reached only after both tables are written; a failing DAO call jumps to the catch
            // and reports DATA_ERROR instead.
            listener.onSuccess(user);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reason, String errString) {
        // The test asks whether errString is a substring of the localized wrong-credentials text,
        // so any message contained in that text also maps to PWDERR.
        if (context.getString(R.string.username_or_pwd_error).contains(errString)) {
            listener.onFailure(NetworkReasonEnums.PWDERR, errString);
        } else {
            listener.onFailure(reason, errString);
        }

    }
}
