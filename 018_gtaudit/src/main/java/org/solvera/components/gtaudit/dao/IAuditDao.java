package org.solvera.components.gtaudit.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtaudit.bean.CycleBean;
import org.solvera.components.gtaudit.bean.OpinionsBean;
import org.solvera.components.gtaudit.bean.OpinionsBeanQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 审核周期DAO
 */
@MybatisRepository("org.solvera.components.gtaudit.dao.IAuditDao")
public interface IAuditDao {

	/**
	 * 根据审核周期id获取审核周期
	 */
	public CycleBean findAuditCycle(String auditCycleId);

	/**
	 * 根据审核意见id获取审核意见
	 */
	public OpinionsBean findOpinionsBean(@Param("opinion_id")String opinion_id);

	/**
	 * 根据审核周期id获取审核意见列表
	 */
	public List<OpinionsBean> findoOpinionsList(String auditCycleId);

	/**
	 * 添加审核周期
	 * @param cycle
	 */
	public void  AddAuditCycle(CycleBean cycle);

	/**
	 * 添加审核意见
	 */
	public void AddAuditOpinions(OpinionsBean opinions);

	/**
	 * 根据审核主体id和审核类型获取审核周期id列表
	 */
	public List<String> getCycleIdsBySubject(@Param("audit_subject_id")String audit_subject_id,@Param("audit_type")String audit_type);

	/**
	 * 获得审核意见列表（分页）
	 */
	public List<OpinionsBean> getListByPage(@Param("query")OpinionsBeanQuery query);

}
