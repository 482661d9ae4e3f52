/*
 * Thin service over the history-record DAO. Add and update convert the bean to an entity first,
 * while delete and both queries pass their arguments straight to the DAO and return its result
 * unchanged. The injected DAO is the only state.
 */
package org.solvera.components.organization.orguser.service.impl;

import java.util.List;

import org.solvera.components.organization.orguser.bean.OrgUserLogBean;
import org.solvera.components.organization.orguser.bean.OrgUserLogQuery;
import org.solvera.components.organization.orguser.dao.IOrgUserLogDao;
import org.solvera.components.organization.orguser.entity.OrgUserLogEntity;
import org.solvera.components.organization.orguser.service.IOrgUserLogService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.orguser.service.impl.OrgUserLogServiceImpl")
public class OrgUserLogServiceImpl implements IOrgUserLogService {

	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.dao.IOrgUserLogDao")
	private IOrgUserLogDao orgUserLogDao;
	
	@Override
	public OrgUserLogBean addOrgUserLog(OrgUserLogBean orgUserLog) {
		OrgUserLogEntity orgUserLogEntity = orgUserLog.toEntity();
		orgUserLogDao.addOrgUserLog(orgUserLogEntity);
		// The bean is rebuilt from the same entity object after the insert, so any value the DAO
		// sets on that entity during the insert shows up in the returned bean.
		return new OrgUserLogBean(orgUserLogEntity);
	}

	@Override
	public int updateOrgUserLog(OrgUserLogBean orgUserLog) {
		return orgUserLogDao.updateOrgUserLog(orgUserLog.toEntity());
	}

	@Override
	public int deleteOrgUserLog(String[] orgUserLogIds) {
		// Returns the DAO's row count; the id array is passed on without any check for null or
		// empty.
		return orgUserLogDao.deleteOrgUserLog(orgUserLogIds);
	}

	@Override
	public List<OrgUserLogBean> findOrgUserLogList(OrgUserLogQuery orgUserLogQuery) {
		// The service adds no filtering of its own; the query object and the paging statement
		// decide which records come back.
		return orgUserLogDao.findOrgUserLogListByPage(orgUserLogQuery);
	}

	@Override
	public OrgUserLogBean findOrgUserLogById(String orgUserLogId) {
		return orgUserLogDao.findOrgUserLogById(orgUserLogId);
	}

}
