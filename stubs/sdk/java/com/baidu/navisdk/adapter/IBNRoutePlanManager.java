// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    /** Reports progress to handler: 1000 start, then 8000 planned or 1003 failed. */
    void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
