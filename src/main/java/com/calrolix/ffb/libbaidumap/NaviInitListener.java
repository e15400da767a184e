/*
 * Receives navigation engine initialization callbacks for NaviHelper: success marks the owner as
 * initialized and starts its TTS setup, failure shows a short toast, and a failed key check
 * switches the shared MapConfig to the backup key.
 */
package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

class NaviInitListener implements IBaiduNaviManager.INaviInitListener {
    final NaviHelper owner;
    final Activity activity;

    NaviInitListener(NaviHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void initSuccess() {
        owner.naviInited = true;
        owner.initTts(activity);
    }

    @Override
    public void initStart() {
        // 开始初始化
    }

    @Override
    public void initFailed() {
        Toast.makeText(activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // A nonzero status means the key check failed; the switch happens only while the primary
        // key is current, so a later failure on the backup key changes nothing.
        if (0 != status) {
            String result = "key校验失败, " + msg;
            // switch to the backup key when the primary one failed
            if (com.calrolix.ffb.libbasemap.config.MapConfig.currentKey.equals(com.calrolix.ffb.libbasemap.config.MapConfig.primaryKey)) {
                com.calrolix.ffb.libbasemap.config.MapConfig.applyKey(activity, com.calrolix.ffb.libbasemap.config.MapConfig.backupKey);
                com.calrolix.ffb.libbasemap.config.MapConfig.currentKey = com.calrolix.ffb.libbasemap.config.MapConfig.backupKey;
            }
        }
    }
}
