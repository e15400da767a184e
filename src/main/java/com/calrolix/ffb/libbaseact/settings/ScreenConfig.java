/*
 * Holds the orientation BActivity.onCreate requests, as a public mutable static.
 */
package com.calrolix.ffb.libbaseact.settings;

import android.content.pm.ActivityInfo;

public class ScreenConfig {

    //设置竖屏方向
    public static int portraitOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
}
