/*
 * LRU map from string keys to address text that counts each entry by its length, so the limit
 * passed to the constructor caps total characters stored rather than the number of entries.
 */
package com.calrolix.ffb.kabei.adapter;

import android.util.LruCache;

class AddressCache extends LruCache<String, String> {
	final StayForATimeAdapter owner;

	AddressCache(StayForATimeAdapter owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, String value) {  // 按字符数计算缓存大小
		return value.length();
	}
}
