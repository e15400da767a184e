/*
 * Receives an untyped list and a separate ready signal without arguments.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ListCallback {
    void onList(List list);
    void onReady();
}
