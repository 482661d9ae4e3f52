/*
 * Declares the MyBatis mapper operations for preferential-object rows: insert and update take an
 * entity, delete takes an array of ids, the by-id lookup returns an entity, and the two list
 * queries return beans directly. The @Param names (ids, id, query, preferentialId) are the names
 * the mapped SQL refers to, so renaming one breaks the binding.
 */
package org.solvera.components.preferential.object.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectBean;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectQuery;
import org.solvera.components.preferential.object.entity.GtPreferentialObjectEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.preferential.object.dao.IGtPreferentialObjectDao")
public interface IGtPreferentialObjectDao {

	/**
	 * 添加一个
	 * @param gtPreferentialObject
	 */
	public void addGtPreferentialObject(GtPreferentialObjectEntity gtPreferentialObject);
	
	/**
	 * 更新一个
	 * @param gtPreferentialObject
	 */
	public void updateGtPreferentialObject(GtPreferentialObjectEntity gtPreferentialObject);

	/**
	 * 批量删除
	 * @param entityIds
	 */
	public void deleteGtPreferentialObject(@Param("ids") String[] entityIds);
	
	/**
	 * 根据id查询实体
	 * @param entityId
	 * @return
	 */
	public GtPreferentialObjectEntity findGtPreferentialObjectById(@Param("id") String entityId);
	
	/**
	 * 分页查询
	 * @param query
	 * @return
	 */
	public List<GtPreferentialObjectBean> findGtPreferentialObjectListByPage(@Param("query") GtPreferentialObjectQuery query);
	
	/**
	 * 根据优惠政策id查询相对应的用户或供应商列表
	 * @param preferentialId 
	 * @return
	 */
	public List<GtPreferentialObjectBean> findListByPreferentialId(@Param("preferentialId")String preferentialId);
}
