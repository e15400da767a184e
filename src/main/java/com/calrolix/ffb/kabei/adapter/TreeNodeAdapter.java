/*
 * Draws each row of a unit tree list. Tree structure, expansion and the inflater come from
 * TreeAdapter; this subclass only builds and binds one node's row.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.tree.TreeAdapter;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;

import java.util.List;

/**
 * 单位树节点适配器
 */
public class TreeNodeAdapter<T> extends TreeAdapter<T> {

	/**
	 * Passes everything, including defaultExpandLevel, to TreeAdapter and lets its
	 * IllegalAccessException propagate.
	 */
	public TreeNodeAdapter(ListView listView, Context context, List<T> datas,
						   int defaultExpandLevel) throws IllegalAccessException {
		super(listView, context, datas, defaultExpandLevel);
	}

	@Override
	public View getNodeView(TreeNode node, int position, View convertView,
							ViewGroup parent) {
		TreeNodeHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_unit_tree, parent, false);
			holder = new TreeNodeHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
			holder.labelText = (TextView) convertView.findViewById(R.id.id_treenode_label);
			convertView.setTag(holder);
		} else {
			holder = (TreeNodeHolder) convertView.getTag();
		}

		// A level of -1 makes the icon INVISIBLE, which keeps its space so labels stay aligned.
		// Any other level value is passed straight to setImageResource as a resource id.
		if (node.getLevel() == -1){
			holder.iconView.setVisibility(View.INVISIBLE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(node.getLevel());
		}
		holder.labelText.setText(node.getName());
		return convertView;
	}
	private final class TreeNodeHolder {
		ImageView iconView;
		TextView labelText;
	}

}
