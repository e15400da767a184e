/*
 * Dialog type whose setters define what NaviInfoManager can show during guidance. These are the
 * turn icon and arrow images, road names, distances, remaining time, overview text, night mode and
 * a reset.
 */
package com.calrolix.ffb.libbaidumap.navi;

import android.app.Dialog;
import android.graphics.Bitmap;

public class NaviDialog extends Dialog {
    protected NaviDialog() {
        super(null);
    }

    public void reset() {
        throw null;
    }

    /**
     * Receives the type int and the two bitmaps that NaviInfoManager decodes from the arrow_bmp
     * and bg_bmp bytes of event 24.
     */
    public void setArrowImage(int type, Bitmap content, Bitmap background) {
        throw null;
    }

    public void setTurnIcon(Bitmap bitmap) {
        throw null;
    }

    public void setCurrentRoadName(String roadName) {
        throw null;
    }

    public void setOverviewText(String text) {
        throw null;
    }

    public void setNextRoadName(String roadName) {
        throw null;
    }

    public void setTurnDistance(String text) {
        throw null;
    }

    public void setRemainDistance(String text) {
        throw null;
    }

    public void setRemainTime(String text) {
        throw null;
    }

    public void setNightMode(boolean isNight) {
        throw null;
    }
}
