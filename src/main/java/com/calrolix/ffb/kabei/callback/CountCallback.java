/*
 * Receives an integer count and a raw, untyped list separately.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface CountCallback {
    void onCount(int count);
    void onList(List items);
}
