/*
 * Service contract for audit cycles and their opinions: reading a cycle with its opinions, saving
 * a cycle along with its snapshot, attachments and opinions, adding single opinions, and paging
 * opinions by subject.
 */
package org.solvera.components.gtaudit.service;

import org.solvera.components.gtaudit.bean.CycleBean;
import org.solvera.components.gtaudit.bean.OpinionsBean;
import org.solvera.components.gtaudit.bean.OpinionsBeanQuery;

public interface IAuditService {

	/**
	 * 根据审核周期id获取审核周期及其审核意见
	 */
	public CycleBean findAuditCycle(String auditCycleId);

	/**
	 * 添加审核周期
	 * @param cycle
	 */
	public String AddAuditCycle(CycleBean cycle,String attachmentgroupid) throws Exception;

	/**
	 * 添加审核意见
	 */
	public String AddAuditOpinions(OpinionsBean opinions);

	/**
	 * 根据审核主体id和审核类型获取审核意见列表（分页）
	 */
	public OpinionsBeanQuery getListBySubject(String audit_subject_id,String audit_type,OpinionsBeanQuery query);

	/**
	 * 根据审核意见id获取所属审核周期及该意见
	 */
	public CycleBean getCycleOptionByOpinionId(String opinion_id);

	/**
	 * 根据审核意见id获取审核意见
	 */
	public OpinionsBean findOpinionsBean(String opinion_id);

}
