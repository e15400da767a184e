package com.calrolix.ffb.libbasemap.listener;

import android.widget.LinearLayout;

import com.calrolix.ffb.libcomentity.DeviceInfo;

/**
 * Fills the info bubble for a device in place of the default content.
 */
public interface InfoWindowRenderer {
    void render(LinearLayout container, DeviceInfo device);
}
