package org.solvera.components.securityworkbench.swbmenugroup.service;

import java.util.List;

import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupQuery;
import org.solvera.components.securityworkbench.swbmenugroup.bean.UpdateSwbMenuBean;

/**
 * Menu group operations. updateMenuData saves a whole layout at once: it orders, creates or
 * updates groups, reassigns their menus, marks unused menus and deletes groups missing from the
 * used list.
 */
public interface ISwbMenuGroupService {
	/**
	 * 新增菜单组
	 * @param swbMenuGroup	菜单组实体接口
	 * @return	菜单组接口
	 */
	public SwbMenuGroupBean addSwbMenuGroup(SwbMenuGroupBean swbMenuGroup);

	/**
	 * 编辑菜单组
	 * @param swbMenuGroup	菜单组实体接口
	 * @return	影响的记录数
	 */
	public int updateSwbMenuGroup(SwbMenuGroupBean swbMenuGroup);

	/**
	 * 删除菜单组
	 * @param swbMenuGroupIds	主键id数组
	 * @return	影响的记录数 
	 */
	public int deleteSwbMenuGroup(String[] swbMenuGroupIds);

	/**
	 * 根据条件查询菜单组列表
	 * @param swbMenuGroupQuery	查询条件
	 * @return	菜单组集合
	 */
	public List<SwbMenuGroupBean> findSwbMenuGroupList(SwbMenuGroupQuery swbMenuGroupQuery);

	/**
	 * 根据主键查询菜单组对象
	 * @param id	主键ID
	 * @return	菜单组接口
	 */
	public SwbMenuGroupBean findSwbMenuGroupById(String id);
	
	/**
	 * 对菜单组和菜单做相应的更新
	 * @param updateSwbMenu 	交互对象
	 * @return	返回整形值
	 */
	public int updateMenuData(UpdateSwbMenuBean updateSwbMenu) throws Exception;

}
