package org.solvera.components.preferential.condition.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.condition.bean.GtPreferentialConditionBean;
import org.solvera.components.preferential.condition.bean.GtPreferentialConditionQuery;
import org.solvera.components.preferential.condition.entity.GtPreferentialConditionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 
 * @Description:dao
 *
 */
@MybatisRepository("org.solvera.components.preferential.condition.dao.IGtPreferentialConditionDao")
public interface IGtPreferentialConditionDao {
	/**
	 * 
	 * @Description:添加
	 * @param gtPreferentialCondition
	 */
	public void addGtPreferentialCondition(GtPreferentialConditionEntity gtPreferentialCondition);
	/**
	 * 
	 * @Description:修改
	 * @param gtPreferentialCondition
	 */
	public void updateGtPreferentialCondition(GtPreferentialConditionEntity gtPreferentialCondition);
	/**
	 * 
	 * @Description:删除
	 * @param entityIDs
	 */
	public void deleteGtPreferentialCondition(@Param("ids") String[] entityIDs);
	/**
	 * 
	 * @Description:主键查询
	 * @param entityId
	 * @return
	 */
	public GtPreferentialConditionEntity findGtPreferentialConditionById(@Param("id") String entityId);
	/**
	 * 
	 * @Description:分页查询
	 * @param query
	 * @return
	 */
	public List<GtPreferentialConditionBean>  findGtPreferentialConditionListByPage(@Param("query") GtPreferentialConditionQuery query);
	
	
}
