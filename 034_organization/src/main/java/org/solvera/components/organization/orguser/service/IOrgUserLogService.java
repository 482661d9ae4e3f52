package org.solvera.components.organization.orguser.service;

import java.util.List;

import org.solvera.components.organization.orguser.bean.OrgUserLogBean;
import org.solvera.components.organization.orguser.bean.OrgUserLogQuery;

/**
 * Keeps the history of organization-user relations. The implementation passes every call straight
 * to IOrgUserLogDao without checking its input.
 */
public interface IOrgUserLogService {
	/**
	 * 添加组织机构与用户对应关系历史记录
	 * @param orgUserLog
	 */
	public OrgUserLogBean addOrgUserLog(OrgUserLogBean orgUserLog);
	/**
	 * 更新组织机构与用户的对应关系历史记录
	 * @param orgUserLog
	 * @return
	 */
	public int updateOrgUserLog(OrgUserLogBean orgUserLog);
	
	/**
	 * 删除部门与用户对应关系历史记录
	 * @param orgUserLogIds
	 * @return
	 */
	public int deleteOrgUserLog(String[] orgUserLogIds);
	
	/**
	 * 按条件查询组织机构与用户关系历史记录
	 * @param orgUserLogQuery
	 * @return
	 */
	public List<OrgUserLogBean> findOrgUserLogList(OrgUserLogQuery orgUserLogQuery);
	
	/**
	 * 按Id查询组织机构与用户关系历史记录
	 * @param orgUserLogId
	 * @return
	 */
	public OrgUserLogBean findOrgUserLogById(String orgUserLogId);

}
