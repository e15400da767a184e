// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Layout params for a view placed on the map at a geographic position. Extends
 * FrameLayout.LayoutParams so MapView / TextureMapView (FrameLayouts) keep them as given.
 */
public final class MapViewLayoutParams extends FrameLayout.LayoutParams {
    public final ELayoutMode layoutMode;
    public final LatLng position;
    public final int yOffset;

    MapViewLayoutParams(ELayoutMode layoutMode, LatLng position, int yOffset) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.layoutMode = layoutMode;
        this.position = position;
        this.yOffset = yOffset;
    }

    public enum ELayoutMode {
        mapMode
    }

    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.mapMode;
        private LatLng position;
        private int yOffset;

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(layoutMode, position, yOffset);
        }
    }
}
