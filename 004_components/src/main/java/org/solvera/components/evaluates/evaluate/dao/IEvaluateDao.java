package org.solvera.components.evaluates.evaluate.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.entity.EvaluateEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 评价表
 *
 */
@MybatisRepository("org.solvera.components.evaluates.evaluate.dao.IEvaluateDao")
public interface IEvaluateDao
{

	/**
	 * 添加评价表
	 * @param evaluate 要添加的评价表对象
	 */
	public void addEvaluate(EvaluateEntity evaluate);
	
	/**
	 * 更新制定ID评价表
	 * @param evaluate 需要更新的评价表对象
	 * @return 返回更新的记录数
	 */
	public int updateEvaluate(EvaluateEntity evaluate);
	
	/**
	 * 删除指定ID评价表
	 * @param ids 需要删除的评价表ID
	 */
	public int deleteEvaluate(@Param("ids")String[] ids);
	
	/**
	 * 获取指定ID的评价表对象
	 * @param id 评价表ID
	 * @return 返回评价对象的评价表对象
	 */
	public EvaluateBean findEvaluateById(@Param(value="id")String id);
	
	/**
	 * 根据条件查询列表评价列表，用于提供给前台的查询
	 * @param query 查询条件
	 * @return 返回查询到的评价列表
	 */
	public List<EvaluateBean> findEvaluateListByPage(@Param("query")EvaluateQuery query);
	
	/**
	 * 根据评价目标查询评价目标所在组织机构中的评价
	 * @param query
	 * @return
	 */
	public List<EvaluateBean> findEvaluateOrgByPage(@Param("query")EvaluateQuery query);
	/**
	 * 根据评价配置ID查询评价记录表
	 * @param configId
	 * @return
	 */
	public List<EvaluateBean> findEvaluateByConfigId(@Param("configId")String configId);
	
	/**
	 * 根据评价配置ID,组织机构ID查询评价记录表
	 * @param configId
	 * @param orgId
	 * @return
	 */
	public List<EvaluateBean> findEvaluateByConfigAndOrg(@Param("configId")String configId,@Param("orgId")String orgId);
	
	/**
	 * 查询用户的评价信息
	 * @param query包含编号，配置项id，用户id
	 * @return
	 */
	public List<EvaluateBean> findUserEvaluateInfoByPage(@Param("query")EvaluateQuery query);
	
	/**
	 * 根据条件查询评价数量
	 */
	public double findEvaluateCount(@Param("query")EvaluateQuery query);
	
}
