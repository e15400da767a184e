/*
 * Node of the display tree. It holds the values read from an annotated item, links to its parent
 * and children, an expanded flag, and an icon id stored in level. Depth, root status and leaf
 * status are derived from the links rather than stored, so they are correct only after TreeBuilder
 * has wired the nodes together.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode
{
    private String id;
    /**
     * The "0" default survives only with the no-argument constructor; the other constructor
     * overwrites it, even with null.
     */
    private String parentId = "0";
    private String name;
    private int type;
    private int level;
    private boolean expanded = false;
    private List<TreeNode> children = new ArrayList<TreeNode>();
    private TreeNode parent;
    private String extra;

    public TreeNode()
    {
    }

    // 树节点 id、父节点、显示名、类型、额外信息
    public TreeNode( String id , String pId , String name , int type , String extra )
    {
        this.id = id;
        this.parentId = pId;
        this.name = name;
        this.type = type;
        this.extra = extra;
    }

    public void setLevel(int level){
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDepth() {
        // Walks up the parent links on every call: a root is 0 and its child is 1.
        return parent == null ? 0 : parent.getDepth() + 1;
    }

    public String getName() {
        return name;
    }



    public String getParentId() {
        return parentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isParentExpanded() {
        if (this.parent == null) {
            return false;
        }
        return this.parent.isExpanded();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Collapsing cascades to all descendants, so reopening a node shows its children
        // collapsed. Expanding changes only this node.
        if (!expanded) {
            for (TreeNode child : children) {
                child.setExpanded(expanded);
            }
        }
    }
}
