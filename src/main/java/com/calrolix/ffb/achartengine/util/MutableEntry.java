/*
 * Holds a fixed key and a replaceable value as a Map.Entry; setValue overwrites the value and
 * returns the value it just stored.
 */
package com.calrolix.ffb.achartengine.util;

import java.util.Map;

public class MutableEntry<K, V> implements Map.Entry<K, V>{
    private final K key;
    private V value;

    public MutableEntry(K k, V v){
        key = k;
        value = v;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V v) {
        value = v;
        return value;
    }
}
