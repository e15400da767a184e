/*
 * Click handler that calls the guide activity's static openQQMap with the entity's coordinates,
 * showing a long toast if the call throws.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;
import android.widget.Toast;

class TencentMapLaunchListener implements View.OnClickListener {
    final BNDemoGuideActivity activity;

    TencentMapLaunchListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            BNDemoGuideActivity.openQQMap(activity, "", activity.naviEntity.getEla(), activity.naviEntity.getEln());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.com_not_installed_tencent_map_app), Toast.LENGTH_LONG).show();
        }
        // The popup is dismissed after success or failure alike.
        activity.popupWindow.dismiss();
    }
}
