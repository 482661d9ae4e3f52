package org.solvera.components.gtchecks.targetrange.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;
import org.solvera.components.gtchecks.targetrange.entity.CheckTargetRangeEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
 * @Description:考核规则配置项表dao
 */
@MybatisRepository("org.solvera.components.gtchecks.targetrange.dao.ICheckTargetRangeDao")
public interface ICheckTargetRangeDao {

	/**
	 *
	 * @Description:新增考核指标配置项
	 * @param checkTargetRangeEntity 考核指标配置项entity
	 */
	public void addCheckTargetRange(CheckTargetRangeEntity checkTargetRangeEntity);

	/**
	 *
	 * @Description:更新考核指标配置项
	 * @param checkTargetRangeEntity 考核指标配置项entity
	 */
	public int updateCheckTargetRange(CheckTargetRangeEntity checkTargetRangeEntity);

	/**
	 *
	 * @Description:删除考核指标配置项
	 * @param checkTargetRangeIds 考核指标配置项ids
	 */
	public int deleteCheckTargetRange(@Param("ids") String[] checkTargetRangeIds);

	/**
	 *
	 * @Description:查询考核指标配置项
	 * @param id  考核指标配置项id
	 * @return 考核指标配置项bean
	 */
	public CheckTargetRangeBean findCheckTargetRangeById(@Param("id") String id);

}
