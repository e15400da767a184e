/*
 * Shows a short toast with a fixed message beginning with textMark1 over the owning
 * PanoDemoMainAct when its panorama marker is tapped.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.Toast;

import com.baidu.lbsapi.panoramaview.OnTabMarkListener;

class MarkTextOneListener implements OnTabMarkListener {
    final PanoDemoMainAct activity;

    MarkTextOneListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onTab() {
        Toast.makeText(this.activity, "textMark1\u6807\u6ce8\u5df2\u88ab\u70b9\u51fb", Toast.LENGTH_SHORT).show();
    }
}
