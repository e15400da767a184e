/*
 * Receives two wildcard-typed lists through separate methods: items and extra items.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ObjectListCallback {
    void onItems(List<?> items);
    void onExtraItems(List<?> items);
}
