/*
 * Receives a page number and a wildcard-typed item list separately.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface PageCallback {
    void onPage(int page);
    void onItems(List<?> items);
}
