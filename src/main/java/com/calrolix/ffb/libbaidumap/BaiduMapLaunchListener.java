/*
 * Click handler that asks the guide activity to open an external map app at the navigation
 * entity's coordinates, showing a long toast if that call throws.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;
import android.widget.Toast;

class BaiduMapLaunchListener implements View.OnClickListener {
    final BNDemoGuideActivity activity;

    BaiduMapLaunchListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.openBaiduMap(activity, "", activity.naviEntity.getEla(), activity.naviEntity.getEln());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
        }
        // Reached after success or failure, so the popup closes either way.
        activity.popupWindow.dismiss();
    }
}
