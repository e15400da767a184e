// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something drawn on a BaiduMap; it stays in the map's overlay list until removed or cleared. */
public class Overlay {
    BaiduMap map;
    private boolean visible = true;
    private int zIndex;
    private Bundle extraInfo;

    Overlay() {
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    /** True once removed from its map (directly or by BaiduMap.clear). */
    public boolean isRemoved() {
        return map == null;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
