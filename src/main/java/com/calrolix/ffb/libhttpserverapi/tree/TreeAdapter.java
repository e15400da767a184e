/*
 * ListView adapter that shows a hierarchy built from annotated data items. TreeBuilder flattens
 * the items into depth-first order in allNodes, and visibleNodes keeps only roots and nodes whose
 * parent is expanded. A click marks the row selected and toggles the node; the visible list is
 * then rebuilt from allNodes and the view refreshed. Subclasses supply each row view, and this
 * class adds the selection highlight and the depth indentation.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.calrolix.ffb.libhttpserverapi.R;

import java.util.List;

public abstract class TreeAdapter<T> extends BaseAdapter
{
    //选中项位置
    private int selectedPosition = -1;
    // 应用上下文
    protected Context context;
    // 所有节点列表
    protected List<TreeNode> allNodes;
    // 当前可见节点列表
    protected List<TreeNode> visibleNodes;
    protected LayoutInflater inflater;
    // 监听树节点点击事件
    OnNodeClickListener listener;

    /**
     * The constructor replaces any click listener already set on the ListView. Reflection errors
     * from reading the annotated fields propagate to the caller.
     */
    public TreeAdapter( ListView listView, Context context , List<T> data , int expandDepth )
            throws IllegalAccessException
    {
        this.context = context;
        allNodes = TreeBuilder.flatten(data, expandDepth);
        visibleNodes = TreeBuilder.collectVisible(allNodes);
        inflater = LayoutInflater.from( context );
        listView.setOnItemClickListener( new TreeItemClickListener( this ) );
    }

    public void setSelectedPosition( int selectedPosition )
    {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount()
    {
        return visibleNodes.size();
    }

    @Override
    public Object getItem( int position )
    {
        return visibleNodes.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position , View convertView , ViewGroup parent )
    {
        TreeNode node = visibleNodes.get( position );
        View nodeView = getNodeView( node , position , convertView , parent );
        // The highlight follows the stored index, not the node. After an expand or collapse above
        // it, a different node sits at that index.
        if( position == selectedPosition )
        {
            nodeView.setBackgroundColor( ContextCompat.getColor( nodeView.getContext() ,
                    R.color.cl_drag_up_and_down ) );
        }
        else
        {
            // Colour 0 is transparent. It clears a highlight that a recycled convertView may still
            // carry.
            nodeView.setBackgroundColor( 0 );
        }
        // Indentation is 35 px per level, so a grandchild of a root (depth 2) gets 70 px of left
        // padding.
        nodeView.setPadding( node.getDepth() * 35 , 5 , 5 , 5 );
        return nodeView;
    }

    public abstract View getNodeView( TreeNode node , int position , View convertView , ViewGroup parent );
    public void setListener( OnNodeClickListener listener )
    {
        this.listener = listener;
    }

    /**
     * On a reflection failure, allNodes keeps the previous tree, and that tree is shown again.
     */
    public void setData( List<T> data , int expandDepth )
    {
        try
        {
            allNodes = TreeBuilder.flatten( data , expandDepth );
        }
        catch ( IllegalAccessException e )
        {
            e.printStackTrace();
        }
        visibleNodes = TreeBuilder.collectVisible( allNodes );
        notifyDataSetChanged();
    }

    /**
     * A branch flips between expanded and collapsed. A type-1 leaf is only ever set expanded,
     * which adds no rows because it has no children. Other leaves are ignored.
     */
    public void toggle( int position )
    {
        TreeNode treeNode = visibleNodes.get( position );
        if( treeNode != null )
        {
            if( !treeNode.isLeaf() )
            {
                treeNode.setExpanded( !treeNode.isExpanded() );
                visibleNodes = TreeBuilder.collectVisible( allNodes );
                notifyDataSetChanged();
            }
            else if( treeNode.getType() == 1 )
            {
                treeNode.setExpanded( true );
                visibleNodes = TreeBuilder.collectVisible( allNodes );
                notifyDataSetChanged();
            }
        }
    }

    public interface OnNodeClickListener{
        void onNodeClick(TreeNode node, int position);
    }
}
