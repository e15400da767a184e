/*
 * Forwards the native zoom control's zoom-in and zoom-out presses to the map page as ScaleZoom
 * messages, with "+" and "-" as the arithmeticOperator value.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.libbaidumap.view.ZoomControlView;

class ZoomControlAdapter implements ZoomControlView.ZoomOperationListener {
    final GoogleJsIndexFrag frag;

    ZoomControlAdapter(GoogleJsIndexFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onZoomIn() {
        frag.sendScaleZoom("+");
    }

    @Override
    public void onZoomOut() {
        frag.sendScaleZoom("-");
    }
}
