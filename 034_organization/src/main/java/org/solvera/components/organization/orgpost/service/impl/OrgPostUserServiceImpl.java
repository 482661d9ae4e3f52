/*
 * Post-user service that turns beans into entities for writes and hands reads straight through
 * from IOrgPostUserDao, adding no validation. It mirrors OrgPostServiceImpl method for method: add
 * returns a bean wrapped around the same entity the insert received, while update and delete
 * return the DAO's row count.
 */
package org.solvera.components.organization.orgpost.service.impl;

import java.util.List;

import org.solvera.components.organization.orgpost.bean.OrgPostUserBean;
import org.solvera.components.organization.orgpost.bean.OrgPostUserQuery;
import org.solvera.components.organization.orgpost.dao.IOrgPostUserDao;
import org.solvera.components.organization.orgpost.entity.OrgPostUserEntity;
import org.solvera.components.organization.orgpost.service.IOrgPostUserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.orgpost.service.impl.OrgPostUserServiceImpl")
public class OrgPostUserServiceImpl implements IOrgPostUserService {
	
	@Autowired
	@Qualifier("org.solvera.components.organization.orgpost.dao.IOrgPostUserDao")
	private IOrgPostUserDao orgPostUserDao;

	@Override
	public OrgPostUserBean addOrgPostUser(OrgPostUserBean orgPostUser) {
		OrgPostUserEntity orgPostUserEntity = orgPostUser.toEntity();
		// The insert receives the entity, and the returned bean wraps that same object, so any
		// value the insert sets on it is visible to the caller.
		orgPostUserDao.addOrgPostUser(orgPostUserEntity);
		return new OrgPostUserBean(orgPostUserEntity);
	}

	@Override
	public int updateOrgPostUser(OrgPostUserBean orgPostUser) {
		// A result of 0 means no row matched the bean's ID.
		return orgPostUserDao.updateOrgPostUser(orgPostUser.toEntity());
	}

	@Override
	public int deleteOrgPostUser(String[] entityIDs) {
		// The IDs array is forwarded untouched; null or empty input is not screened here.
		return orgPostUserDao.deleteOrgPostUser(entityIDs);
	}

	@Override
	public List<OrgPostUserBean> findOrgPostUserList(
			OrgPostUserQuery orgPostUserQuery) {
		// The query object carries both the filters and the paging state into the DAO.
		return orgPostUserDao.findOrgPostUserListByPage(orgPostUserQuery);
	}

	@Override
	public OrgPostUserBean findOrgPostUserById(String entityID) {
		return orgPostUserDao.findOrgPostUserById(entityID);
	}

}
