/*
 * Post service that turns beans into entities for writes and hands reads straight through from
 * IOrgPostDao, with no checks or logic of its own. The controller finds it by the bean name in
 * @Service, and it finds the DAO by the repository name in @Qualifier.
 */
package org.solvera.components.organization.orgpost.service.impl;

import java.util.List;

import org.solvera.components.organization.orgpost.bean.OrgPostBean;
import org.solvera.components.organization.orgpost.bean.OrgPostQuery;
import org.solvera.components.organization.orgpost.dao.IOrgPostDao;
import org.solvera.components.organization.orgpost.entity.OrgPostEntity;
import org.solvera.components.organization.orgpost.service.IOrgPostService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.orgpost.service.impl.OrgPostServiceImpl")
public class OrgPostServiceImpl implements IOrgPostService {
	
	@Autowired
	@Qualifier("org.solvera.components.organization.orgpost.dao.IOrgPostDao")
	private IOrgPostDao orgPostDao;

	@Override
	public OrgPostBean addOrgPost(OrgPostBean orgPost) {
		OrgPostEntity orgPostEntity = orgPost.toEntity();
		// The returned bean is built from the same entity object the insert received, so any value
		// the insert sets on that entity shows up in the result.
		orgPostDao.addOrgPost(orgPostEntity);
		return new OrgPostBean(orgPostEntity);
	}

	@Override
	public int updateOrgPost(OrgPostBean orgPost) {
		// The returned count lets a caller tell a missing ID (0) from a successful update.
		return orgPostDao.updateOrgPost(orgPost.toEntity());
	}

	@Override
	public int deleteOrgPost(String[] entityIDs) {
		// The array goes to the DAO unchanged; the controller only calls this with a non-empty
		// array.
		return orgPostDao.deleteOrgPost(entityIDs);
	}

	@Override
	public List<OrgPostBean> findOrgPostList(OrgPostQuery orgPostQuery) {
		// The paged result from the DAO is returned as is, with no conversion.
		return orgPostDao.findOrgPostListByPage(orgPostQuery);
	}

	@Override
	public OrgPostBean findOrgPostById(String entityID) {
		return orgPostDao.findOrgPostById(entityID);
	}

}
