/*
 * Declares the MyBatis mapper operations for instance items, registered under the interface's
 * fully qualified name. Write operations take an InstanceItemEntity. Read operations return
 * InstanceItemBean rows and take an InstanceItemQuery bound as query.
 */
package org.solvera.components.interact.instanceitem.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.entity.InstanceItemEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 实例明细  Dao接口
 */
@MybatisRepository("org.solvera.components.interact.instanceitem.dao.IInstanceItemDao")
public interface IInstanceItemDao {

	/**
	 * Returns nothing, so the caller gets no row count from an insert.
	 */
	public void addInstanceItem(InstanceItemEntity instanceItemEntity) ;

	/**
	 * MyBatis reports the affected row count as this int; zero means no row matched.
	 */
	public int updateInstanceItem(InstanceItemEntity instanceItemEntity) ;

	/**
	 * Takes an array so one call can remove several items; the array is bound under the name ids.
	 */
	public int deleteInstanceItem(@Param("ids")String[] ids) ;

	public InstanceItemBean findInstanceItemById(@Param("id")String id);

	public List<InstanceItemBean> findInstanceItemListByPage(@Param("query")InstanceItemQuery instanceitemQuery);

	/**
	 * 学习中心查询发布的活动
	 * @param instanceitemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileInstanceItemBus(@Param("query")InstanceItemQuery instanceitemQuery);
	/**
	 * 学习中心查询某一个班级活动
	 * @param instanceitemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileInstanceItemByPage(@Param("query")InstanceItemQuery instanceitemQuery);

	/**
	 * 我的班级活动（学员）
	 * @param instanceitemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileUserClassBusByPage(@Param("query")InstanceItemQuery instanceitemQuery);

	/**
	 * 我的班级活动(管理员)
	 * @param instanceitemQuery
	 * @return
	 */
	public List<InstanceItemBean> findMobileAdminClassBusByPage(@Param("query")InstanceItemQuery instanceitemQuery);

	/**
	 * Returns a single Long aggregate for the same query type instead of a list of rows.
	 */
	public Long findMyInstanceByUser(@Param("query")InstanceItemQuery instanceitemQuery);


	public List<InstanceItemBean> findInstanceItemAndGroupListByPage(@Param("query")InstanceItemQuery instanceitemQuery);
	
}
