package org.solvera.components.securityworkbench.swbmenugroup.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupQuery;
import org.solvera.components.securityworkbench.swbmenugroup.entity.SwbMenuGroupEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.swbmenugroup.dao.ISwbMenuGroupDao")
public interface ISwbMenuGroupDao {

	/**
	 * 新增菜单组
	 * @param swbMenuGroup	菜单组实体
	 */
	public void addSwbMenuGroup(SwbMenuGroupEntity swbMenuGroup);
	/**
	 * 编辑菜单组
	 * @param swbMenuGroup		菜单组实体
	 * @return	影响的记录数
	 */
	public int updateSwbMenuGroup(SwbMenuGroupEntity swbMenuGroup);

	/**
	 * 删除菜单组
	 * @param ids	主键id数组
	 * @return	影响的记录数
	 */
	public int deleteSwbMenuGroup(@Param("ids") String[] ids);

	/**
	 * 取得菜单组
	 * @param menuGroupId	主键id
	 * @return	菜单组接口
	 */
	public SwbMenuGroupBean findSwbMenuGroupById(@Param("id")  String menuGroupId);

	/**
	 * 获取菜单组列表（分页）
	 * @param query	查询条件
	 * @return	菜单组集合
	 */
	public List<SwbMenuGroupBean> findSwbMenuGroupListByPage(@Param("query") SwbMenuGroupQuery query);
		
}
