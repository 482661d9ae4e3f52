/*
 * MyBatis mapper for menu groups and menus: full ordered lists for the menu cache, a paged group
 * query, and group insert, update and delete.
 */
package org.solvera.components.securityworkbench.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.bean.Menu;
import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.MenuGroupQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.dao.ISecurityWorkBenchDao")
public interface ISecurityWorkBenchDao {

	/**
	 * 全部菜单组（按排序）
	 */
	public List<MenuGroup> listMenuGroup();

	/**
	 * 全部菜单（含所属菜单组id，按排序）
	 */
	public List<Menu> listMenu();

	public List<MenuGroup> listMenuGroupByPage(MenuGroupQuery menuGroupQuery);

	public void addMenuGroup(MenuGroup menuGroup);

	/**
	 * As a MyBatis update, returns the number of changed rows; 0 means no group matched.
	 */
	public int updateMenuGroup(MenuGroup menuGroup);

	/**
	 * The id array binds under the name "ids"; the result is the count of deleted rows.
	 */
	public int delMenuGroup(@Param("ids") String[] ids);
}
