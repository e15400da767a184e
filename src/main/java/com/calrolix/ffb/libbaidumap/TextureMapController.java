/*
 * Wraps a Baidu TextureMapView and its BaiduMap, creating the map overlay controller in the
 * constructor so initMap can use it to attach the view and set the initial zoom. An init method
 * must run before the visibility setters, which use the stored view. Unlike MapViewController,
 * initialization leaves the MapConfig current key alone.
 */
package com.calrolix.ffb.libbaidumap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;

public class TextureMapController {
	public Context context;
	private com.calrolix.ffb.libbaidumap.map.MapOverlayApi controller;
	private BaiduMap map;
	private TextureMapView textureMapView = null;

	private TextureMapController(Context context) {
		this.context = context;
		getController();
	}

	public static TextureMapController create(Context context) {
		return new TextureMapController(context);
	}

	public void setScaleControlVisible(boolean isVisible) {
		textureMapView.showScaleControl(isVisible);
	}

	public com.calrolix.ffb.libbaidumap.map.MapOverlayApi getController() {
        if (controller == null) {
            controller = com.calrolix.ffb.libbaidumap.map.MapController.create(context);
        }
        return controller;
    }

	public BaiduMap initMap(TextureMapView map, float zoom) {
		// Only initMap registers the view as the controller's container.
		controller.setContainer(map);
		return initMapWithZoom(map, zoom, true);
	}

	public BaiduMap initMapWithZoom(TextureMapView map, float zoom, boolean isShowZoomControls){
		this.textureMapView = map;
    	this.map = map.getMap();
    	this.textureMapView.showZoomControls(isShowZoomControls);
    	controller.setMapZoom(this.map, zoom);
		return this.map;
    }

    //隐藏缩放
	public void setZoomControlsVisible(boolean isVisible){
		// Child index 1 is taken as the zoom control and is changed only if it is an ImageView or
		// ZoomControls.
		View childAt = textureMapView.getChildAt(1);
		if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
			if(isVisible){
				childAt.setVisibility(View.VISIBLE);
			}else {
				childAt.setVisibility(View.INVISIBLE);
			}
		}
	}

}
