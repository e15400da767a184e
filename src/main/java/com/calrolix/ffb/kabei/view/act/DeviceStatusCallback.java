/*
 * Handles a tap on a device tree node. It records the node in TreeGroupPresenter's static session
 * and pageIndex, reloads that node's groups, and fetches child tree groups when needed.
 * RefreshDeviceListTask later reads the session set here.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;
import com.calrolix.ffb.libhttpserverapi.tree.TreeAdapter;

class DeviceStatusCallback implements TreeAdapter.OnNodeClickListener {
    final DevicesListAct owner;

    DeviceStatusCallback(DevicesListAct act) {
        owner = act;
    }

    @Override
    public void onNodeClick(TreeNode node, int index) {
        TreeGroupPresenter.session = node;
        TreeGroupPresenter.pageIndex = index;
        owner.dataManager.loadGroupsByMap(node.getId(), true);
        // Only leaf nodes of type 0 skip the tree fetch. The cached test looks for the node id
        // among the keys and the parent id among any values, not the value for that key. Children
        // are fetched only when the node is expanded and that test fails.
        if (!node.isLeaf() || node.getType() != 0) {
            boolean expanded = node.isExpanded();
            boolean cached;
            if (TreeGroupPresenter.cache.containsKey(node.getId()) && TreeGroupPresenter.cache.containsValue(node.getParentId())) {
                cached = true;
            } else {
                cached = false;
            }

            if (expanded) {
                if (!cached) {
                    TreeGroupPresenter presenter = owner.dataManager;
                    String nodeId = node.getId();
                    presenter.loadTreeGroups(nodeId);
                } else {
                    return;
                }
            } else {
                return;
            }
        }

    }
}
