// Stand-in for the Baidu panorama SDK (outside SDK, not served by a registry).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain view that keeps the requested panorama position and view angles; nothing is shown. */
public class PanoramaView extends FrameLayout {
    private double longitude = Double.NaN;
    private double latitude = Double.NaN;
    private float heading;
    private float pitch;
    private int zoomLevel;
    private boolean showTopoLink = true;
    private Bitmap arrowTexture;
    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the position; no panorama loads, so the listener is not called. */
    public enum ImageDefinition {
        ImageDefinitionLow, ImageDefinitionMiddle, ImageDefinitionHigh
    }

    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    public ImageDefinition getPanoramaImageLevel() {
        return imageLevel;
    }

    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getPanoramaLongitude() {
        return longitude;
    }

    public double getPanoramaLatitude() {
        return latitude;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public PanoramaViewListener getPanoramaViewListener() {
        return listener;
    }

    public void setPanoramaHeading(float heading) {
        this.heading = heading;
    }

    public float getPanoramaHeading() {
        return heading;
    }

    public void setPanoramaPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getPanoramaPitch() {
        return pitch;
    }

    public void setPanoramaZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public int getPanoramaZoomLevel() {
        return zoomLevel;
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    public boolean isShowTopoLink() {
        return showTopoLink;
    }

    public void setArrowTextureByBitmap(Bitmap bitmap) {
        arrowTexture = bitmap;
    }

    public Bitmap getArrowTexture() {
        return arrowTexture;
    }
}
