/*
 * Filter holder for menu list queries, extending the generic Query typed on SwbMenuBean; its three
 * fields carry the menu id, menu group id and show flag as nullable values, so a filter that was
 * never set is null rather than a default.
 */
package org.solvera.components.securityworkbench.swbmenu.bean;

import org.solvera.core.service.Query;

public class SwbMenuQuery extends Query<SwbMenuBean> {

    /**
     * 菜单id
     */
    private String menuId;
    /**
     * 菜单组id
     */
    private String queryMenuGroupId;
    /**
     * 是否显示
     */
    private Integer queryIsShow;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getQueryMenuGroupId() {
        return queryMenuGroupId;
    }

    public void setQueryMenuGroupId(String queryMenuGroupId) {
        this.queryMenuGroupId = queryMenuGroupId;
    }

    public Integer getQueryIsShow() {
        return queryIsShow;
    }

    public void setQueryIsShow(Integer queryIsShow) {
        this.queryIsShow = queryIsShow;
    }

}
