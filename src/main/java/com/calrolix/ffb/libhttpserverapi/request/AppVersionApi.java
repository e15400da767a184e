/*
 * Checks the app version against the server and keeps the reply in a local table. checkAppVersion
 * sends the request, AppVersionCallback stores the first returned Version through saveAppVersion,
 * and loadAppVersion reads it back. Both storage methods reach the table through getVersionDao.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.AnnotatedKeyBuilder;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.galdeno.db.dao.Dao;
import com.galdeno.orm.helper.DatabaseHelper;

public class AppVersionApi {
    public static void checkAppVersion(Context context, boolean showDialog, String appName, String version, RequestCallback callback) {
        // A full URL with the query string built in, so no param map is passed. appName and
        // version are inserted verbatim by String.format.
        String url = String.format("http://api.tracker.example/GetDateServices.asmx/getIsLastAppVersion?appName=%s&platform=android&version=%s", appName, version);

        HttpRequestManager.getInstance().request(
                context, url, showDialog, RequestMethod.GET,
                Priorities.NORMAL, null, false, false, new AppVersionCallback(context, callback));
    }

    private static Dao getVersionDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        Dao dao = helper.getDao(AnnotatedKeyBuilder.class, AllLastAppVersionData.Version.class);
        return dao;
    }

    public static void saveAppVersion(Context context, AllLastAppVersionData.Version userInfo) {
        Dao dao = AppVersionApi.getVersionDao(context);
        if (userInfo != null) {
            // Clears the stored version before inserting the new one, so that loadAppVersion's
            // first-row lookup returns this record. A null userInfo leaves the stored data
            // untouched.
            dao.deleteAll();
            dao.insert(userInfo);

        }
    }

    public static AllLastAppVersionData.Version loadAppVersion(Context context) {
        AllLastAppVersionData.Version userInfo = new AllLastAppVersionData.Version();
        Dao dao = AppVersionApi.getVersionDao(context);
        userInfo = (AllLastAppVersionData.Version) dao.findFirstWhere(userInfo, null, null, null, null, null);
        return userInfo;
    }
}
