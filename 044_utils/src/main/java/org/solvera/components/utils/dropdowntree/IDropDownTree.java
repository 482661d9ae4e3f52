package org.solvera.components.utils.dropdowntree;

/**
 * buildTree calls equals on getId(), so implementations must not return a null id.
 * The setters and sort are overridden by some tree beans (ForumBean, ComClassifyBean); buildTree
 * reads only the three getters, so the others default to doing nothing.
 */
public interface IDropDownTree {
    public String getId();
    public String getTitle();
    public String getParentId();
    public void setParentId(String parentId);

    default void setId(String id) {
    }

    default void setTitle(String title) {
    }

    default Integer getSort() {
        return null;
    }

    default void setSort(Integer sort) {
    }
}
