// Stand-in for the Baidu panorama SDK (outside SDK, not served by a registry).
package com.baidu.lbsapi.model;

/** Panorama metadata; no panorama data exists offline, so the description is empty. */
public class BaiduPanoData {
    private final String description = "";

    public String getDescription() {
        return description;
    }
}
