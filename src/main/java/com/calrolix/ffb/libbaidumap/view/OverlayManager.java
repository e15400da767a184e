/*
 * Base class that keeps a set of map overlays in step with what a subclass supplies. redraw
 * removes everything added last time, asks getOverlayOptions for fresh options, adds each one to
 * the BaiduMap and records the returned Overlay. zoomToFit and subclass click handlers then
 * consult that record. Every operation does nothing when the manager was built with a null map.
 */
package com.calrolix.ffb.libbaidumap.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    BaiduMap baiduMap = null;
    private List<OverlayOptions> overlayOptions = null;
    /**
     * Package-visible so subclasses such as PoiOverlay can check whether a clicked marker belongs
     * to this manager.
     */
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        if (this.overlayOptions == null) {
            this.overlayOptions = new ArrayList<OverlayOptions>();
        }

        if (this.overlays == null) {
            this.overlays = new ArrayList<Overlay>();
        }
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void redraw() {
        if (this.baiduMap == null) {
            return;
        }

        this.clearOverlays();
        // getOverlayOptions is called twice here, once for the null test and once for the copy. A
        // null result leaves the map empty after the clear.
        if (this.getOverlayOptions() != null) {
            this.overlayOptions.addAll(this.getOverlayOptions());
        }

        for (OverlayOptions option : this.overlayOptions) {
            this.overlays.add(baiduMap.addOverlay(option));
        }
    }

    public final void clearOverlays() {
        if (this.baiduMap == null) {
            return;
        }

        for (Overlay overlay : this.overlays) {
            overlay.remove();
        }
        this.overlayOptions.clear();
        this.overlays.clear();
    }

    public void zoomToFit() {
        if (this.baiduMap == null) {
            return;
        }
        // The zoom is set to 19 first, which stays the final state when nothing has been drawn.
        // Otherwise the bounds of all Marker overlays replace it, and overlays that are not
        // markers are ignored.
        setZoom(19.0F);
        if (this.overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng pos = null;
            for (Overlay overlay : this.overlays) {
                if (overlay instanceof Marker) {
                    pos = ((Marker) overlay).getPosition();
                    builder.include(pos);
                }
            }
            this.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    public void setZoom(float zoom) {
        if (this.baiduMap == null) {
            return;
        }
        MapStatusUpdate update = null;
        // Out-of-range values fall back to 17: setZoom(25) and setZoom(-1) both zoom to 17, while
        // 0 and 20 are used as given.
        if (zoom < 0.0F || zoom > 20.0F) {
            update = MapStatusUpdateFactory.zoomTo(17.0F);
        } else
            update = MapStatusUpdateFactory.zoomTo(zoom);

        this.baiduMap.setMapStatus(update);
    }
}
