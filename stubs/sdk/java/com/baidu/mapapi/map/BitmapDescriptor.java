// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Marker icon. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
