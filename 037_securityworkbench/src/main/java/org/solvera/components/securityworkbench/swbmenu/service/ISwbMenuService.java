package org.solvera.components.securityworkbench.swbmenu.service;

import java.util.List;

import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuQuery;

/**
 * Menu operations that work with SwbMenuBean rather than the entity. The int results are whatever
 * the DAO returns for the matching statement. deleteSwbMenu takes several ids in one call.
 */
public interface ISwbMenuService {

    /**
     * 新增菜单
     * @param swbMenuBean
     */
    public SwbMenuBean addSwbMenu(SwbMenuBean swbMenuBean);

    /**
     * 更新菜单信息
     * @param swbMenuBean
     * @return
     */
    public int updateSwbMenu(SwbMenuBean swbMenuBean);

    /**
     * 删除菜单
     * @param swbMenuIds
     * @return
     */
    public int deleteSwbMenu(String[] swbMenuIds);

    /**
     * 根据id查询菜单
     * @param swbMenuId
     * @return
     */
    public SwbMenuBean findSwbMenuById(String swbMenuId);

    /**
     * 查询菜单列表
     * @param swbMenuQuery
     * @return
     */
    public List<SwbMenuBean> findSwbMenuList(SwbMenuQuery swbMenuQuery);

    /**
     * 获取菜单中不是菜单组的菜单列表
     * @param swbMenuQuery
     * @return
     */
    public List<SwbMenuBean> findNoGroupSwbMenu(SwbMenuQuery swbMenuQuery);
    /**
     * 修改菜单为不启用的
     * @param swbMenuBean
     * @return
     */
    public int modifySwbMenuNoUse(SwbMenuBean swbMenuBean);
    /**
     * 查找不显示的子菜单的id
     * @param menuId
     * @return
     */
    public List<String> findHideMenuIdList(String menuId);
    /**
     * 同步修改不显示的子菜单列表（更新不显示的子菜单为不显示）
     * @param hideMenuIdList
     * @param menuGroupId
     * @return
     */
    public int updateSubHideSwbMenu(List<String> hideMenuIdList,String menuGroupId);

}
