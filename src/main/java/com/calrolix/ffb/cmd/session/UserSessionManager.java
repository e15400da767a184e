/*
 * Process-wide holder of the current UserInfo, created lazily by getInstance and kept in a static
 * field. Only the context from the first getInstance call is stored, and later contexts are
 * ignored. startIndex stores the user and then opens WebpageIndexAct with the stored context.
 */
package com.calrolix.ffb.cmd.session;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.cmd.entity.UserInfo;
import com.calrolix.ffb.cmd.view.act.WebpageIndexAct;

public class UserSessionManager {
	private static UserSessionManager instance;
	private Context context;
	private UserInfo userInfo;
	public static boolean enabled;

    public UserInfo getUserInfo(){
	    return userInfo;
    }

    public void setUserInfo(UserInfo u){
		userInfo = u;
    }

	private UserSessionManager(Context cxt) {
		this.context = cxt;
	}

	public static UserSessionManager getInstance(Context context) {
		if (instance == null) {
			instance = new UserSessionManager(context);
		}
		return instance;
	}

	public void startIndex(UserInfo user){
		setUserInfo(user);

		Intent intent = new Intent(context, WebpageIndexAct.class);
		context.startActivity(intent);
	}
}
