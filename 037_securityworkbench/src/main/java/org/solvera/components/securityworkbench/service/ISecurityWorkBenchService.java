/*
 * Declares the menu contract for the workbench: build the menu cache, list groups matching a
 * MenuGroupQuery, save or update one group, and delete groups by an array of ids, returning an
 * int.
 */
package org.solvera.components.securityworkbench.service;

import java.util.List;

import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.MenuGroupQuery;

public interface ISecurityWorkBenchService {
    /**
     * 创建菜单缓存
     */
    public void buildMenuCache();

    /**
     * 获取菜单分组列表
     * @param menuGroupQuery
     * @return
     */
    public List<MenuGroup> listMenuGroup(MenuGroupQuery menuGroupQuery);

    /**
     * 保存或更新分组信息，此接口为工具类接口
     * @param menuGroup
     */
    public void saveOrUpdateMenuGroup(MenuGroup menuGroup);

    /**
     * 删除菜单分组
     * @param ids
     * @return
     */
    public int delMenuGroup(String[] ids);
}
