/*
 * Receives a clear signal and an untyped list of items separately.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ListRefreshCallback {
    void onClear();
    void onItems(List items);
}
