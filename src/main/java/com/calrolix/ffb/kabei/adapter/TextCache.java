/*
 * LruCache from key to address text whose size budget is counted in characters, through the sizeOf
 * override.
 */
package com.calrolix.ffb.kabei.adapter;

import android.util.LruCache;

class TextCache extends LruCache<String, String> {
    final OfflineStatisticsAdapter owner;

    TextCache(OfflineStatisticsAdapter offlineStatisticsAdapter, int size) {
        super(size);
        owner = offlineStatisticsAdapter;
    }

    // 以字符数计算缓存占用
    @Override
    protected int sizeOf(String key, String value) {
        return value.length();
    }
}
