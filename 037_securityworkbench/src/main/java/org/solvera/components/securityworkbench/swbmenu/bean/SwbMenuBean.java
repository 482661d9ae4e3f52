/*
 * Wraps a single SwbMenuEntity and exposes its fields through getters and setters that all read
 * from and write to that entity, so the bean holds no data of its own. The service layer moves
 * between the two with toEntity and the wrapping constructor.
 */
package org.solvera.components.securityworkbench.swbmenu.bean;

import org.solvera.components.securityworkbench.swbmenu.entity.SwbMenuEntity;

public class SwbMenuBean {

    private SwbMenuEntity swbMenuEntity;

    /**
     * Returns the wrapped instance itself, not a copy, so later setter calls on the bean also
     * change the returned entity.
     */
    public SwbMenuEntity toEntity(){
        return swbMenuEntity;
    }

    public SwbMenuBean() {
        this.swbMenuEntity = new SwbMenuEntity();
    }

    /**
     * Keeps the given entity as-is; passing null makes every accessor below throw
     * NullPointerException.
     */
    public SwbMenuBean(SwbMenuEntity swbMenuEntity) {
        this.swbMenuEntity = swbMenuEntity;
    }

    public String getMenuId() {
        return swbMenuEntity.getMenuId();
    }

    public void setMenuId(String menuId) {
        this.swbMenuEntity.setMenuId(menuId);
    }

    public String getMenuCode() {
        return swbMenuEntity.getMenuCode();
    }

    public void setMenuCode(String menuCode) {
        this.swbMenuEntity.setMenuCode(menuCode);
    }

    public String getMenuName() {
        return swbMenuEntity.getMenuName();
    }

    public void setMenuName(String menuName) {
        this.swbMenuEntity.setMenuName(menuName);
    }

    public Integer getMenuOrder() {
        return swbMenuEntity.getMenuOrder();
    }

    public void setMenuOrder(Integer menuOrder) {
        this.swbMenuEntity.setMenuOrder(menuOrder);
    }

    /**
     * Passes the Integer through unchanged, so null stays null rather than becoming 0.
     */
    public Integer getIsShow() {
        return swbMenuEntity.getIsShow();
    }

    public void setIsShow(Integer isShow) {
        this.swbMenuEntity.setIsShow(isShow);
    }

    public String getMenuGroupId() {
        return swbMenuEntity.getMenuGroupId();
    }

    public void setMenuGroupId(String menuGroupId) {
        this.swbMenuEntity.setMenuGroupId(menuGroupId);
    }

    public String getLinkMenuId() {
        return swbMenuEntity.getLinkMenuId();
    }

    public void setLinkMenuId(String linkMenuId) {
        this.swbMenuEntity.setLinkMenuId(linkMenuId);
    }

    public String getMenuIcon() {
        return swbMenuEntity.getMenuIcon();
    }

    public void setMenuIcon(String menuIcon) {
        this.swbMenuEntity.setMenuIcon(menuIcon);
    }

    public String getSubMenuGroup() {
        return swbMenuEntity.getSubMenuGroup();
    }

    public void setSubMenuGroup(String subMenuGroup) {
        this.swbMenuEntity.setSubMenuGroup(subMenuGroup);
    }

}
