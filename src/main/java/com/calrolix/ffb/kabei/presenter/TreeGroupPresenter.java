/*
 * Requests a custom tree by id and the device list for a group. The static fields hold state
 * shared by every instance and outlive any one view, and clearCache resets all four together.
 * Replies return through TreeGroupCallback and GroupClearCallback, which reach this presenter's
 * view and context fields.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.ObjectListCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;
import com.calrolix.ffb.libhttpserverapi.entity.AllTreeGroup;
import com.calrolix.ffb.libhttpserverapi.request.CustomTreeRequest;
import com.calrolix.ffb.libhttpserverapi.request.DeviceListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TreeGroupPresenter extends BasePresenter {
    public static List<AllTreeGroup.TreeGroup> treeGroups = new ArrayList<>();
    public static HashMap<String, String> cache = new HashMap<>();
    public static int pageIndex = 0;
    public static TreeNode session = null;

    final Context context;
    final ObjectListCallback view;

    public static void clearCache() {
        treeGroups.clear();
        session = null;
        cache.clear();
        pageIndex = 0;
    }

    public TreeGroupPresenter(Context context, ObjectListCallback objectListCallback) {
        this.context = context;
        this.view = objectListCallback;
    }

    public void loadTreeGroups(String id) {
        CustomTreeRequest.getCustomTreeById(context, id, true, new TreeGroupCallback(this));
    }

    public void loadGroupsByMap(String id, boolean iff) {
        String mapType = MapConfig.mapType;
        // The device list request uses the current MapConfig map type, and its reply only triggers
        // onExtraItems(null).
        DeviceListRequest.getDeviceListByCustomId(context, iff, id, mapType, new GroupClearCallback(this));
    }
}
