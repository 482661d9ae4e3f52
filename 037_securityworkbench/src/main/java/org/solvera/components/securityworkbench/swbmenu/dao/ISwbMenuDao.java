package org.solvera.components.securityworkbench.swbmenu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuQuery;
import org.solvera.components.securityworkbench.swbmenu.entity.SwbMenuEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.swbmenu.dao.ISwbMenuDao")
public interface ISwbMenuDao {
    /**
     * 新增菜单
     * @param swbmenu
     */
    public void addSwbMenu(SwbMenuEntity swbmenu);
    /**
     * 更新菜单信息
     * @param swbmenu
     * @return
     */
    public int updateSwbMenu(SwbMenuEntity swbmenu);
    /**
     * 删除菜单
     * @param swbMenuIds
     * @return
     */
    public int deleteSwbMenu(@Param(value = "ids") String[] swbMenuIds);

    /**
     * 根据id查询菜单
     * @param menuId
     * @return
     */
    public SwbMenuBean findSwbMenuById(@Param("id")String menuId);

    /**
     * 根据条件查询菜单列表
     * @param swbmenuQuery
     * @return
     */
    public List<SwbMenuBean> findSwbMenuListByPage(@Param(value = "query")SwbMenuQuery swbmenuQuery);

    /**
     * 根据菜单组id 查询子菜单列表
     * @param menuGroupId
     * @return
     */
    public List<SwbMenuBean> findSubSwbMenuListByGroupId(@Param(value = "menuGroupId")String menuGroupId);

    /**
     * 获取菜单中不是菜单组的菜单列表
     * @param swbmenuQuery
     * @return
     */
    public List<SwbMenuBean> findNoGroupSwbMenu(@Param(value = "query")SwbMenuQuery swbmenuQuery);
    /**
     * 修改菜单为不启用的
     * @param menu
     * @return
     */
    public int modifySwbMenuNoUse(SwbMenuEntity menu);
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
    public int updateSubHideSwbMenu( @Param(value = "hideMenuIdList")List<String> hideMenuIdList,@Param(value = "menuGroupId")String menuGroupId);
}
