package org.solvera.components.utils.dropdowntree;

/**
 * buildTree calls equals on getId(), so implementations must not return a null id.
 */
public interface IDropDownTree {
    public String getId();
    public String getTitle();
    public String getParentId();
}
