/*
 * Single method receiving an untyped list together with a deletion id string.
 */
package com.calrolix.ffb.kabei.callback;

import java.util.List;

public interface ListStringCallback {
    void onListText(List userList, String deleteID);
}
