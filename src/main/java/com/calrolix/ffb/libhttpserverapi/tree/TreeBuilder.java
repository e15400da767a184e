/*
 * Turns a list of objects with annotated fields into TreeNode trees, then into flat lists for
 * display. createNodes reads each item's values by reflection, links parents and children by
 * matching ids, and sets icons. flatten walks each root depth-first and expands the upper levels.
 * collectVisible keeps input order, so it relies on receiving that depth-first list.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import com.calrolix.ffb.libhttpserverapi.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TreeBuilder
{

    public static <T> List<TreeNode> flatten(List<T> data, int expandDepth) throws IllegalAccessException {
        List<TreeNode> allNodes = new ArrayList<>();
        List<TreeNode> roots = findRoots(TreeBuilder.createNodes(data));
        for (TreeNode root : roots) {
            // Roots count as depth 1. With expandDepth 2, roots and their children are expanded,
            // so grandchildren are visible. With expandDepth 0, only roots show.
            appendNode(allNodes, root, expandDepth, 1);
        }
        return allNodes;
    }

    private static <T> List<TreeNode> createNodes(List<T> data) throws IllegalAccessException {
        List<TreeNode> nodes = new ArrayList<TreeNode>();
        for (T item : data) {
            String id = null;
            String pid = null;
            String name = null;
            int type = -1;
            String extra = null;

            // Only fields declared on the item's own class are searched, not inherited ones.
            Field[] fields = item.getClass().getDeclaredFields();

            for (Field field : fields) {
                if (field.getAnnotation(IdField.class) != null) {
                    field.setAccessible(true);
                    id = (String) field.get(item);
                }
                if (field.getAnnotation(ParentIdField.class) != null) {
                    field.setAccessible(true);
                    pid = (String) field.get(item);
                }
                if (field.getAnnotation(NameField.class) != null) {
                    field.setAccessible(true);
                    name = (String) field.get(item);
                }
                if (field.getAnnotation(TypeField.class) != null) {
                    field.setAccessible(true);
                    type = field.getInt(item);
                }
                if (field.getAnnotation(ExtraField.class) != null) {
                    field.setAccessible(true);
                    extra = (String) field.get(item);
                }
                //fast quit if all fields has be found
                if (id != null && pid != null && name != null && type != -1 && extra != null) {
                    // The early exit is taken only when every value was found non-null and type is
                    // not -1; otherwise every field is scanned.
                    break;
                }
            }
            nodes.add(new TreeNode(id, pid, name, type, extra));
        }
        // Every pair of nodes is compared once, so a parent and child are linked whichever comes
        // first in the input. Children end up in input order.
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode n = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                TreeNode m = nodes.get(j);
                if (m.getParentId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (m.getId().equals(n.getParentId())) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }
        }
        // update icons
        for (TreeNode n : nodes) {
            // Icons set here reflect the collapsed state at creation. flatten expands nodes
            // afterwards without refreshing icons, so collectVisible sets them again.
            updateIcon(n);
        }
        return nodes;
    }

    public static List<TreeNode> collectVisible(List<TreeNode> nodes) {
        List<TreeNode> result = new ArrayList<TreeNode>();
        for (TreeNode treeNode : nodes) {
            // Checking only the direct parent is enough, because collapsing a node collapses its
            // whole subtree.
            if (treeNode.isRoot() || treeNode.isParentExpanded()) {
                updateIcon(treeNode);
                result.add(treeNode);
            }
        }
        return result;
    }

    // append treeNode to nodes recursive
    private static void appendNode(List<TreeNode> nodes, TreeNode treeNode, int expandDepth, int currentDepth) {
        nodes.add(treeNode);
        if (expandDepth >= currentDepth) {
            treeNode.setExpanded(true);
        }
        if (treeNode.isLeaf()) {
            return;
        }
        for (int i = 0; i < treeNode.getChildren().size(); i++) {
            appendNode(nodes, treeNode.getChildren().get(i), expandDepth, currentDepth + 1);
        }
    }

    private static void updateIcon(TreeNode treeNode) {
        // level holds a drawable id: tree_ex for an expanded branch, tree_ec for a collapsed
        // branch or a childless type-1 node, and -1 otherwise.
        if (treeNode.getChildren().size() > 0 && treeNode.isExpanded()) {
            treeNode.setLevel(R.drawable.tree_ex);
        } else if (treeNode.getChildren().size() > 0 && !treeNode.isExpanded()) {
            treeNode.setLevel(R.drawable.tree_ec);
        } else if (treeNode.getType() == 1) {
            treeNode.setLevel(R.drawable.tree_ec);
        } else {
            treeNode.setLevel(-1);
        }
    }

    private static List<TreeNode> findRoots(List<TreeNode> nodes) {
        List<TreeNode> roots = new ArrayList<TreeNode>();
        for (TreeNode node : nodes) {
            // Any node whose parent id matched no other node's id becomes a root.
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }

}
