/*
 * Receives one page of untyped items, or a separate empty signal.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ListLoadCallback {
    void onPageItems(List items);
    void onEmpty();
}
