/*
 * Records the clicked tree node and its position in TreeGroupPresenter's static fields, then loads
 * the node's groups.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.libhttpserverapi.tree.TreeAdapter;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;

/**
 * 在设备树中点击节点后的回调.
 */
class DeviceSelectCallback implements TreeAdapter.OnNodeClickListener {
  final DevicesListFrag frag;

  DeviceSelectCallback(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onNodeClick(TreeNode treeNode, int paramInt) {
    TreeGroupPresenter.session = treeNode;
    TreeGroupPresenter.pageIndex = paramInt;
    frag.groupManager.loadGroupsByMap(treeNode.getId(), true);
    // Tree groups are loaded only for a non-leaf node, or a node whose type is not 0. The node
    // must also be expanded, and the load is skipped when the cache already holds its id with the
    // parent id among the cache values.
    if (!treeNode.isLeaf() || treeNode.getType() != 0) {
      boolean b=treeNode.isExpanded();
      boolean exists = TreeGroupPresenter.cache.containsKey(treeNode.getId()) && TreeGroupPresenter.cache.containsValue(treeNode.getParentId());
      if (!b)
        return;
      if (exists){
        return;
      }
      frag.groupManager.loadTreeGroups(treeNode.getId());
    }
  }
}
