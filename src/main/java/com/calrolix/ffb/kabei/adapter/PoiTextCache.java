/*
 * LRU string cache for TheLatestAlarmAdapter that counts each entry by its value length, so
 * maxSize limits total characters rather than the number of entries.
 */
package com.calrolix.ffb.kabei.adapter;

import android.util.LruCache;

class PoiTextCache extends LruCache<String, String> {
	final TheLatestAlarmAdapter owner;

	PoiTextCache(TheLatestAlarmAdapter owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, String value) {  // 按字符数计算缓存大小
		return value.length();
	}
}
