/*
 * Loads menu groups and menus through the DAO, attaches each group's menus, and publishes the list
 * in the shared cache under "security_workbench_menu_cache_key", where
 * AngularUIRouterBuildServiceImpl reads it to build routes, navigation and the menu-to-state map.
 * The other methods pass group paging, save-or-update and deletion straight to the DAO. The cached
 * list changes only when buildMenuCache runs; saving or deleting groups here does not touch it.
 */
package org.solvera.components.securityworkbench.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.Menu;
import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.MenuGroupQuery;
import org.solvera.components.securityworkbench.dao.ISecurityWorkBenchDao;
import org.solvera.components.securityworkbench.service.ISecurityWorkBenchService;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.service.impl.SecurityWorkBenchServiceImpl")
public class SecurityWorkBenchServiceImpl implements ISecurityWorkBenchService {

    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.dao.ISecurityWorkBenchDao")
    private ISecurityWorkBenchDao securityWorkbenchDao;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;

    @Autowired
    @Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
    RoleCacheService roleCacheService;
    @Override
    public void buildMenuCache() {
        List<MenuGroup> grplist = securityWorkbenchDao.listMenuGroup();
        // Menus are bucketed by their menugrpid property and then looked up per group, so each
        // menu is read once, not once per group.
        Map<String, List<Menu>> menuMap = listToMap(securityWorkbenchDao.listMenu(), "menugrpid");
        for (int i = 0; i < grplist.size(); i++) {
            MenuGroup mg = grplist.get(i);
            // Groups without menus get an empty list (SwbLoginController.getCurrentMenu iterates it unchecked).
            List<Menu> menuList = menuMap.get(mg.getMenugrpid());
            mg.setMenulist(menuList == null ? new ArrayList<Menu>() : menuList);
        }
        // Replaces the whole cached list in one put, so readers see either the old list or the
        // complete new one.
        solveRaCache.put("security_workbench_menu_cache_key", grplist);
    }

    private Map<String, List<Menu>> listToMap(List<Menu> list, String keyPropName) {
        Map<String, List<Menu>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Menu menu = list.get(i);
            // The key is read by property name through BeanWrapper, so keyPropName must name a
            // String property of Menu. Menus with ids "g1","g1","g2" give {g1:[m1,m2], g2:[m3]},
            // keeping list order within each bucket.
            BeanWrapper bw = new BeanWrapperImpl(menu);
            String key = (String) bw.getPropertyValue(keyPropName);
            List<Menu> keyMenus = map.get(key);
            if (keyMenus == null) {
                keyMenus = new ArrayList<>();
                map.put(key, keyMenus);
            }
            keyMenus.add(menu);
        }
        return map;
    }

    @Override
    public List<MenuGroup> listMenuGroup(MenuGroupQuery menugroupquery) {
        return securityWorkbenchDao.listMenuGroupByPage(menugroupquery);
    }



    @Override
    public void saveOrUpdateMenuGroup(MenuGroup menugroup) {
        // A null id means a new group, which is inserted; any other id updates the existing row.
        if(menugroup.getMenugrpid() == null){
            securityWorkbenchDao.addMenuGroup(menugroup);
        }else{
            securityWorkbenchDao.updateMenuGroup(menugroup);
        }
    }

    @Override
    public int delMenuGroup(String[] delids) {
        // Returns whatever count the DAO reports for the given ids.
        return securityWorkbenchDao.delMenuGroup(delids);
    }
}
