package org.solvera.components.organization.orgpost.service;

import java.util.List;

import org.solvera.components.organization.orgpost.bean.OrgPostUserBean;
import org.solvera.components.organization.orgpost.bean.OrgPostUserQuery;

/**
 * Post-user operations. The implementation forwards every call to IOrgPostUserDao with no checks
 * of its own, so null or empty input reaches the mapper as given.
 */
public interface IOrgPostUserService {
	
	/**
	 * 新增一个岗位用户信息
	 * @param orgPostUser
	 * @return
	 */
	public OrgPostUserBean addOrgPostUser(OrgPostUserBean orgPostUser);
	
	/**
	 * 根据entityID修改一个岗位用户信息
	 * @param orgPostUser
	 * @return
	 */
	public int updateOrgPostUser(OrgPostUserBean orgPostUser);
	
	/**
	 * 根据entityIDs删除一个或多个岗位用户信息
	 * @param entityIDs
	 * @return
	 */
	public int deleteOrgPostUser(String[] entityIDs);
	
	/**
	 * 根据entityID查询一个岗位用户信息
	 * @param entityID
	 * @return
	 */
	public OrgPostUserBean findOrgPostUserById(String entityID);
	
	/**
	 * 分页查询岗位用户信息
	 * @param orgPostUserQuery
	 * @return
	 */
	public List<OrgPostUserBean> findOrgPostUserList(OrgPostUserQuery orgPostUserQuery);
}
