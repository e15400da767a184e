/*
 * Wraps a Baidu MapView and its BaiduMap, creating the map overlay controller in the constructor
 * so initMap can use it to attach the view and set the initial zoom. An init method must run
 * before the visibility setters, which use the stored view. initMapWithZoom also resets the shared
 * MapConfig current key to the primary key.
 */
package com.calrolix.ffb.libbaidumap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

public class MapViewController {
	public Context context;
	private com.calrolix.ffb.libbaidumap.map.MapOverlayApi controller;
	private BaiduMap map;
	private MapView mapView = null;

	private MapViewController(Context context) {
		this.context = context;
		getController();
	}

	public static MapViewController create(Context context) {
		return new MapViewController(context);
	}

	public void setScaleControlVisible(boolean isVisible) {
		mapView.showScaleControl(isVisible);
	}

	public com.calrolix.ffb.libbaidumap.map.MapOverlayApi getController() {
        if (controller == null) {
            controller = com.calrolix.ffb.libbaidumap.map.MapController.create(context);
        }
        return controller;
    }

	public BaiduMap initMap(MapView map, float zoom) {
		// Only initMap registers the view as the controller's container; calling initMapWithZoom
		// directly skips that step.
		controller.setContainer(map);
		return initMapWithZoom(map, zoom, true);
	}

	public BaiduMap initMapWithZoom(MapView map, float zoom, boolean isShowZoomControls){
		this.mapView = map;
    	this.map = map.getMap();
    	this.mapView.showZoomControls(isShowZoomControls);
    	controller.setMapZoom(this.map, zoom);
		com.calrolix.ffb.libbasemap.config.MapConfig.currentKey = com.calrolix.ffb.libbasemap.config.MapConfig.primaryKey;
		return this.map;
    }

	public void setZoomControlsVisible(boolean isVisible){
		// Child index 1 is treated as the zoom control, and nothing changes unless it is an
		// ImageView or ZoomControls.
		View childAt = mapView.getChildAt(1);
		if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
			if(isVisible){
				childAt.setVisibility(View.VISIBLE);
			}else {
				childAt.setVisibility(View.INVISIBLE);
			}

		}
	}

}
