package org.solvera.components.preferential.object.service;

import java.util.List;

import org.solvera.components.preferential.object.bean.GtPreferentialObjectBean;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectQuery;

/**
 * Works on beans rather than entities. The implementation unwraps them with toEntity, and the
 * lookup by id wraps whatever the DAO returns, including null.
 */
public interface IGtPreferentialObjectService {

	/**
	 * 添加一个
	 * @param gtPreferentialObject
	 */
	public void addGtPreferentialObject(GtPreferentialObjectBean gtPreferentialObject);
	
	/**
	 * 更新一个
	 * @param gtPreferentialObject
	 */
	public void updateGtPreferentialObject(GtPreferentialObjectBean gtPreferentialObject);

	/**
	 * 批量删除
	 * @param entityIds
	 */
	public void deleteGtPreferentialObject(String[] entityIds);
	
	/**
	 * 根据查询条件
	 * @param query
	 * @return
	 */
	public List<GtPreferentialObjectBean> findGtPreferentialObjectList(GtPreferentialObjectQuery query);
	
	/**
	 * 根据id查询实体
	 * @param entityId
	 * @return
	 */
	public GtPreferentialObjectBean findGtPreferentialObjectById(String entityId);
	
	/**
	 * 根据优惠政策id查询相对应的用户或供应商列表
	 * @param preferentialId 
	 * @return
	 */
	public List<GtPreferentialObjectBean> findListByPreferentialId(String preferentialId);
}
