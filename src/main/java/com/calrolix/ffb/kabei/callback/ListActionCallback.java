/*
 * Receives an untyped list of items, plus a separate completion signal.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ListActionCallback {
    void onItems(List items);
    void onDone();
}
