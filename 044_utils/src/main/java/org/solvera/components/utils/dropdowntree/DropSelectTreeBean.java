/*
 * Plain data holder for one drop-down tree node, linked to its parent only through parentId. The
 * parent flag marks a node that has children. Nothing here computes that flag, so whoever builds
 * the tree must set it.
 */
package org.solvera.components.utils.dropdowntree;

/**
 * 下拉树节点; parent = 该节点有子节点
 */
public class DropSelectTreeBean {

    private String id;

    private String title;

    private String parentId;

    private boolean parent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }
}
