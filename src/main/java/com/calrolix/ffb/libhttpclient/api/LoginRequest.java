/*
 * Sends login requests for a user record and keeps the locally stored user rows in step. Both
 * login variants build the same core parameters and post them to a path under the user's own
 * service URL, each with its own response handler. The language code and whole-hour offset come
 * from the device, and a PushID is built only while the static pushEnabled flag is set. The
 * remaining helpers read or update the user table opened through HttpRequestManager.initUserDb.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;
import android.content.res.Configuration;

import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginRequest {

    /**
     * This global switch is read at request time, and when it is false both logins send an empty
     * PushID.
     */
    public static boolean pushEnabled = true;

    /**
     * 登陆请求
     *
     * @param user                     进行管理的用户具体信息
     * @param isShowDialog             是否需要显示对话框
     * @param parentId                 创建者
     * @param context                  上下文
     * @param listener                 监听器
     */
    public static void login(Context context, boolean isShowDialog, User user, String parentId, RequestCallback listener) {
        //请求所需的键值对参数
        Map<String, Object> params = new HashMap<>();

        params.put("LoginName", user.getUserName());
        params.put("LoginPassword", user.getPsw());
        params.put("LoginType", user.getLoginType());
        params.put("language", getLanguageCode(context));
        params.put("ISMD5", "0");
        params.put("timeZone", getTimeZoneOffset());
        params.put("apply", "APP");
        params.put("parentId", parentId);
        params.put("loginUrl", user.getServiceUrl());
        String pushID = "";
        if (pushEnabled) {
            // For example, prefix s1 and user demo give V4.s1.demo.
            pushID = "V4." + user.getServerPrefix() + "." + user.getUserName();
        }
        params.put("PushID", pushID);


        // The service URL is joined without a separator, so it has to end with a slash for this
        // path to be well formed.
        String baseUrl = user.getServiceUrl() + "GetDateServices.asmx/loginSystem";

        HttpRequestManager.getInstance().request(context, baseUrl, isShowDialog,
                RequestMethod.POST, Priorities.NORMAL, params, false, false, new LoginResponseHandler(user, context, listener));
    }

    /**
     * Unlike login, this sends no LoginType and names the call through a method parameter. It
     * posts to the GetDate endpoint with a different response handler.
     */
    public static void loginMultiTerminal (Context context,boolean isShowDialog, User user,String parentId,RequestCallback listener){
        //请求所需的键值对参数
        Map<String, Object> params = new HashMap<>();

        params.put("method", "MultiTerminalLogon");
        params.put("LoginName", user.getUserName());
        params.put("LoginPassword", user.getPsw());
        params.put("language", getLanguageCode(context));
        params.put("ISMD5", "0");
        params.put("timeZone", getTimeZoneOffset());
        params.put("apply", "APP");
        params.put("parentId", parentId);
        params.put("loginUrl", user.getServiceUrl());
        String pushID = "";
        if (pushEnabled) {
            pushID = "V4." + user.getServerPrefix() + "." + user.getUserName();
        }
        params.put("PushID", pushID);

        String baseUrl = user.getServiceUrl() + "GetDateServices.asmx/GetDate";

        HttpRequestManager.getInstance().request(context, baseUrl, isShowDialog,
                RequestMethod.POST, Priorities.NORMAL, params, false, false, new TerminalLoginResponseHandler(user, context, listener));
    }

    /**
     * Returns the first row of the user table, with every filter and order argument null.
     */
    public static User getCurrentUser(Context context) {
        return HttpRequestManager.initUserDb(context).findFirstWhere(new User(), null, null, null,
                null, null);
    }

    public static String getTimeZoneOffset() {
        java.util.TimeZone tz = java.util.TimeZone.getDefault();

        // The raw offset leaves out daylight saving, so the value sent stays the same across a DST
        // switch.
        int tzOffset = tz.getRawOffset();

        return formatOffset(false, false, tzOffset);
    }

    public static String getLanguageCode(Context context) {
        String languageCode = "cn";
        try {
            Configuration conf = null;
            conf = context.getResources().getConfiguration();

            Locale l = conf.locale;
            String lang = null;
            lang = l.getLanguage();
            // The checks add up in order. A Chinese locale picks cn_hant when tw or hant appears
            // in the language, country or full locale string, and cn otherwise. Any later match
            // below overwrites that, and unlisted languages keep the default cn. For example,
            // zh_TW gives cn_hant, en_US gives en and fr_FR gives cn.
            if (lang.toLowerCase().contains("zh")) {
                String country = l.getCountry();
                if (lang.toLowerCase().contains("tw") || lang.toLowerCase().contains("hant") ||
                        country.toLowerCase().contains("tw") || country.toLowerCase().contains("hant") ||
                        l.toString().toLowerCase().contains("tw") || l.toString().toLowerCase().contains("hant")) {
                    languageCode = "cn_hant";
                } else languageCode = "cn";
            }

            if (lang.toLowerCase().contains("en")) languageCode = "en";

            if (lang.toLowerCase().contains("es")) languageCode = "es";

            if (lang.toLowerCase().contains("vi")) languageCode = "vi";

            if (lang.toLowerCase().contains("th")) languageCode = "th";

            if (lang.toLowerCase().contains("pl")) languageCode = "pl";

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally swallows any exception and still returns the value set so
            // far, which is at least cn.
            return languageCode;
        }
    }

    public static String formatOffset(boolean hoursPadded, boolean sign, int offsetMillis) {

        // Only whole hours are written. 28800000 ms is 480 minutes and gives +08, and -18000000
        // gives -05. A 19800000 ms offset (330 minutes) also gives +05, since the leftover minutes
        // are never appended.
        int offsetMinutes = offsetMillis / 60000;
        char signChar = '+';
        if (offsetMinutes < 0) {
            signChar = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        // hoursPadded only adds the GMT prefix and sign only adds a trailing colon, and
        // getTimeZoneOffset passes false for both.
        if (hoursPadded) {
            builder.append("GMT");
        }
        builder.append(signChar);

        appendNumber(builder, 2, offsetMinutes / 60);
        if (sign) {
            builder.append(':');
        }
        return builder.toString();
    }

    /**
     * Left-pads value with zeros up to count digits, so 5 becomes 05. A wider value such as 123 is
     * appended unchanged.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    public static void updatePassword(Context context, String userName, String newPwd) {
        Dao db = HttpRequestManager.initUserDb(context);
        Map<String, Object> map = new HashMap<>();
        map.put("psw", newPwd);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("userName", userName);
        // Sets psw on every local row whose userName matches, and nothing is sent to the server.
        db.updateWhere(map, map2);
    }

    public static void clearUserId(Context context) {
        Dao db = HttpRequestManager.initUserDb(context);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        Map<String, Object> map2 = new HashMap<>();
        // This step depends on getCurrentUser finding a row. Every row that shares that userId
        // gets an empty userId.
        map2.put("userId", getCurrentUser(context).getUserId());
        db.updateWhere(map, map2);
    }

}
