/*
 * Click handler that TreeAdapter attaches to its list. It records the clicked row as selected,
 * toggles that node, and then notifies the adapter's listener.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import android.view.View;
import android.widget.AdapterView;

class TreeItemClickListener implements AdapterView.OnItemClickListener {

    final TreeAdapter adapter;

    TreeItemClickListener(TreeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 记录选中项并刷新界面
        adapter.setSelectedPosition( position );
        adapter.notifyDataSetInvalidated();
        // 展开收缩树节点
        adapter.toggle( position );
        //通知监听者
        if( adapter.listener != null ) {
            // The lookup runs after toggle rebuilt visibleNodes. The clicked node keeps its index
            // because only rows below it change.
            adapter.listener.onNodeClick( ( TreeNode ) adapter.visibleNodes.get(position), position );
        }
    }
}
