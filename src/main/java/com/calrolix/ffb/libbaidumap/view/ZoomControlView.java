/*
 * Pair of zoom buttons that notifies a ZoomOperationListener on each click. Once bound to a
 * MapView or TextureMapView, it also zooms that map by one step and enables or disables the
 * buttons at the map's zoom limits. Binding through setMapView caches the map, its status and its
 * minimum and maximum zoom. Without binding, the view only forwards clicks to the listener.
 */
package com.calrolix.ffb.libbaidumap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.libbaidumap.R;

public class ZoomControlView extends LinearLayout implements View.OnClickListener{

    /**
     * Typed as View so it can hold either map view class; onClick picks getMap according to its
     * runtime type.
     */
    private View mapView;
    private View zoomOutButton;
    private View zoomInButton;
    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    /**
     * Cached once in setMapView, so later changes to the map's zoom limits are not picked up.
     */
    private float maxZoom;
    private float minZoom;
    private ZoomOperationListener listener;

    public ZoomControlView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.zoom_control_layout,this);
        this.zoomInButton = root.findViewById(R.id.zoomin);
        this.zoomOutButton = root.findViewById(R.id.zoomout);
        this.zoomInButton.setOnClickListener(this);
        this.zoomOutButton.setOnClickListener(this);
    }

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // baiduMap is set only by setMapView, so this branch runs only after the view has been
        // bound.
        if(baiduMap != null) {
            if (id == R.id.zoomin) {
                // The listener hears about each click before the zoom change is applied to the
                // map.
                if (listener != null) {
                    listener.onZoomIn();
                }
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            } else if (id == R.id.zoomout) {
                if (listener != null) {
                    listener.onZoomOut();
                }
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            }

            // The status is read again right after the zoom request so that the button state
            // follows the new zoom level.
            if(mapView instanceof TextureMapView) {
                mapStatus = ((TextureMapView)mapView).getMap().getMapStatus();
            } else if(mapView instanceof MapView) {
                mapStatus = ((MapView)mapView).getMap().getMapStatus();
            }

            updateZoomButtons();
        } else {
            //只留去监听
            if (id == R.id.zoomin) {
                if (listener != null) {
                    listener.onZoomIn();
                }
            } else if (id == R.id.zoomout) {
                if (listener != null) {
                    listener.onZoomOut();
                }
            }
        }
    }

    public void setMapView(MapView mapView) {
        // Both overloads reject null with a NullPointerException, then read the map from the given
        // view.
        if(mapView == null) {
            throw new NullPointerException("you should call setMapView(MapView mapView) at first");
        }
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        mapStatus = baiduMap.getMapStatus();
        maxZoom = baiduMap.getMaxZoomLevel();
        minZoom = baiduMap.getMinZoomLevel();
    }

    public void setMapView(TextureMapView mapView) {
        if(mapView == null) {
            throw new NullPointerException("you should call setMapView(MapView mapView) at first");
        }
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        mapStatus = baiduMap.getMapStatus();
        maxZoom = baiduMap.getMaxZoomLevel();
        minZoom = baiduMap.getMinZoomLevel();
    }

    public void setOnZoomOperation(ZoomOperationListener listener) {
        this.listener = listener;
    }

    private void updateZoomButtons() {
        // Example with a minimum of 4 and a maximum of 21: zoom 12 enables both buttons. Zoom 4
        // disables zoom out and enables zoom in, and zoom 21 disables zoom in and enables zoom
        // out.
        float zoom = mapStatus.zoom;
        if(!(zoom > minZoom && zoom < maxZoom)) {
            if (zoom == minZoom) {
                zoomOutButton.setEnabled(false);
                zoomInButton.setEnabled(true);
            } else {
                zoomInButton.setEnabled(false);
                zoomOutButton.setEnabled(true);
            }
        } else {
            // Each button is re-enabled only when it is currently disabled, which avoids redundant
            // setEnabled calls.
            if(!zoomInButton.isEnabled()) {
                zoomInButton.setEnabled(true);
            }
            if(!zoomOutButton.isEnabled()) {
                zoomOutButton.setEnabled(true);
            }
        }
    }

    /**
     * These callbacks run on each button click, whether or not a map is bound.
     */
    public interface ZoomOperationListener {
        void onZoomIn();
        void onZoomOut();
    }
}
