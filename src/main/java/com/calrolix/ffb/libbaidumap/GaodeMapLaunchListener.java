/*
 * Click handler that asks the guide activity to open an external map app, passing this app's
 * package name and the entity's coordinates converted to strings, with a long toast if the call
 * throws.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;
import android.widget.Toast;

class GaodeMapLaunchListener implements View.OnClickListener {
    final BNDemoGuideActivity activity;

    GaodeMapLaunchListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.openAmap(activity.getPackageName(), "", activity.naviEntity.getEla() + "", activity.naviEntity.getEln() + "", "1", "0");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.com_not_installed_gaode_map_app), Toast.LENGTH_LONG).show();
        }
        // Dismissed after success or failure alike.
        activity.popupWindow.dismiss();
    }
}
