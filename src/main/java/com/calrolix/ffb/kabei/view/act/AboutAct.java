/*
 * Shows the app's version name and lets the user check for a newer build. Both onResume and a tap
 * on the update row read the version record from AppVersionApi and store its download URL.
 * onResume posts message 1 to the handler when the record's latest flag is not 0. A tap posts
 * message 2 when the flag is 0, and otherwise calls checkAppUpdate through startUpdate.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.DeviceIdUtils;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;

public class AboutAct extends BaseAct implements View.OnClickListener {
    private TextView tvVersion;
    private View viewOnlineUpdate;
    ImageView ivVersionNew;
    String downloadUrl;

    /**
     * AboutUpdateHandler is given this activity, so it receives messages 1 and 2 while the
     * activity is alive.
     */
    private Handler handler = new AboutUpdateHandler(this);

    public void startUpdate() {
        checkAppUpdate(getContext());
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_about));
        tvVersion = (TextView) findView(R.id.tv_version);
        // The label is the version name with a leading "V".
        tvVersion.setText("V" + DeviceIdUtils.getVersionName(this));
        viewOnlineUpdate = findView(R.id.view_online_update);
        ivVersionNew = (ImageView) findView(R.id.iv_version_new);
    }

    @Override
    public void bindListeners() {
        viewOnlineUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == viewOnlineUpdate) {
            // A tap reads the version record again instead of reusing the one from onResume, so
            // downloadUrl matches the most recent read.
            AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(getContext());
            downloadUrl = version.getDownloadUrl();
            if (version.getIsLastest() == 0) {
                handler.sendEmptyMessage(2);
            } else {
                startUpdate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(getContext());
        downloadUrl = version.getDownloadUrl();
        // A flag of 0 posts nothing here, while the click path posts message 2 for the same value.
        if (version.getIsLastest() == 0) {
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The views that initViews looks up come from this layout.
        addBottomView(R.layout.act_about);
    }

    @Override
    public void onConnectionChanged(int code) {

    }

}
