/*
 * Spring service for workbench menus that hands each call to the injected ISwbMenuDao, turning
 * SwbMenuBean arguments into their wrapped SwbMenuEntity with toEntity where the DAO takes
 * entities. Counts and lists from the DAO are returned as they come, with no extra checks or
 * filtering here.
 */
package org.solvera.components.securityworkbench.swbmenu.service.impl;

import java.util.List;

import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuQuery;
import org.solvera.components.securityworkbench.swbmenu.dao.ISwbMenuDao;
import org.solvera.components.securityworkbench.swbmenu.entity.SwbMenuEntity;
import org.solvera.components.securityworkbench.swbmenu.service.ISwbMenuService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.swbmenu.service.impl.SwbMenuServiceImpl")
public class SwbMenuServiceImpl implements ISwbMenuService {
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.swbmenu.dao.ISwbMenuDao")
    private ISwbMenuDao swbMenuDao;

    @Override
    public SwbMenuBean addSwbMenu(SwbMenuBean swbMenuBean) {
        // The DAO receives the bean's own entity, and the returned bean wraps that same entity, so
        // whatever the insert leaves in the entity shows through both the returned bean and the
        // argument.
        SwbMenuEntity swbMenuEntity = swbMenuBean.toEntity();
        swbMenuDao.addSwbMenu(swbMenuEntity);
        return new SwbMenuBean(swbMenuEntity);
    }

    @Override
    public int updateSwbMenu(SwbMenuBean swbMenuBean) {
        return swbMenuDao.updateSwbMenu(swbMenuBean.toEntity());
    }

    @Override
    public int deleteSwbMenu(String[] swbMenuIds) {
        return swbMenuDao.deleteSwbMenu(swbMenuIds);
    }

    @Override
    public List<SwbMenuBean> findSwbMenuList(SwbMenuQuery swbMenuQuery) {
        return swbMenuDao.findSwbMenuListByPage(swbMenuQuery);
    }

    @Override
    public SwbMenuBean findSwbMenuById(String swbMenuId) {
        return swbMenuDao.findSwbMenuById(swbMenuId);
    }

    @Override
    public List<SwbMenuBean> findNoGroupSwbMenu(SwbMenuQuery swbMenuQuery) {
        return swbMenuDao.findNoGroupSwbMenu(swbMenuQuery);
    }

    /**
     * Like updateSwbMenu, this passes the bean's live entity, so the DAO sees every field the
     * caller set on the bean.
     */
    @Override
    public int modifySwbMenuNoUse(SwbMenuBean swbMenuBean) {
        return swbMenuDao.modifySwbMenuNoUse(swbMenuBean.toEntity());
    }

    @Override
    public List<String> findHideMenuIdList(String menuId) {
        return swbMenuDao.findHideMenuIdList(menuId);
    }

    /**
     * The id list and group id reach the DAO as the named parameters hideMenuIdList and
     * menuGroupId.
     */
    @Override
    public int updateSubHideSwbMenu(List<String> hideMenuIdList, String menuGroupId) {
        return swbMenuDao.updateSubHideSwbMenu(hideMenuIdList,menuGroupId);
    }

}
