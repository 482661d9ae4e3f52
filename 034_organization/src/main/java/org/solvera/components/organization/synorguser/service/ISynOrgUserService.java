package org.solvera.components.organization.synorguser.service;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.synorguser.bean.SyncOrganization;

/**
 * 组织机构与用户同步服务接口
 */
public interface ISynOrgUserService {

	/**
	 * 同步新增用户
	 * @param user
	 * @throws OrganizationException
	 */
	public void addSynUser(OrgUserBean user) throws OrganizationException;
	
	/**
	 * 同步编辑用户
	 * @param user	按用户唯一编码userIdCode定位用户
	 * @throws OrganizationException
	 */
	public void updateSynUser(OrgUserBean user) throws OrganizationException;
	
	/**
	 * 根据用户唯一标识删除用户
	 * @param userIdCode
	 * @throws OrganizationException
	 */
	public void deleteSynUser(String userIdCode) throws OrganizationException;
	
	/**
	 * 批量删除用户
	 * @param entityIDs
	 * @param userName	管理员名称
	 * @throws OrganizationException
	 */
	public void deleteSynUser(String[] entityIDs,String userName) throws OrganizationException;
	
	/**
	 * 批量（禁用/启用）用户
	 * @param entityIDs
	 * @param toState
	 * @throws OrganizationException
	 */
	void updatSynUserState(String[] entityIDs,Integer toState) throws OrganizationException;
	
	/**
	 * 新增组织机构信息
	 * @param organization
	 * @throws OrganizationException
	 */
	void addSynOrganization(SyncOrganization organization) throws OrganizationException;

	/**
	 * 更新组织机构信息
	 * @param organization
	 * @throws OrganizationException
	 */
	void updateSynOrganization(SyncOrganization organization) throws OrganizationException;

	/**
	 * 根据组织机构唯一标识删除组织机构
	 * @param orgNumber
	 * @throws OrganizationException
	 */
	void deleteSynOrganization(String orgNumber) throws OrganizationException;

	/**
	 * 批量删除组织机构
	 * @param entityIDs
	 * @throws OrganizationException
	 */
	void deleteSynOrganization(String[] entityIDs) throws OrganizationException;
	
}
