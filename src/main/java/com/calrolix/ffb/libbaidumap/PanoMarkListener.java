/*
 * Panorama tab-mark listener that shows a short fixed toast on the PanoDemoMainAct activity
 * whenever onTab fires.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.Toast;

import com.baidu.lbsapi.panoramaview.OnTabMarkListener;

class PanoMarkListener implements OnTabMarkListener {
    final PanoDemoMainAct activity;

    PanoMarkListener(PanoDemoMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTab() {
        Toast.makeText(activity, "图片MarkerA标注已被点击", Toast.LENGTH_SHORT).show();
    }
}
