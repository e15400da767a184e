/*
 * An LruCache from coordinate key to address text that evicts entries once the summed value
 * lengths exceed maxSize.
 */
package com.calrolix.ffb.kabei.adapter;

import android.util.LruCache;

class VideoUrlCache extends LruCache<String, String> {

    final VideoListAdapter owner;

    VideoUrlCache(final VideoListAdapter owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    //按字符串长度计算缓存占用
    protected int sizeOf(String key, String value) {
        return value.length();
    }
}
