/*
 * Callback passed to the update prompt by BaseAct.checkAppUpdate. When it is called, it sets the
 * version's isLastest flag to 0 and saves that version, so checkAppUpdate's early return applies
 * to the stored version if it is loaded again.
 */
package com.calrolix.ffb.kabei;

import android.content.Context;

import com.allenliu.versionchecklib.a.b_2;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;

class VersionUpdateListener implements b_2 {
    final BaseAct activity;
    final AllLastAppVersionData.Version version;

    VersionUpdateListener(BaseAct activity, AllLastAppVersionData.Version version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void a(Context context) {
        version.setIsLastest(0);
        AppVersionApi.saveAppVersion(context, version);
    }


}
