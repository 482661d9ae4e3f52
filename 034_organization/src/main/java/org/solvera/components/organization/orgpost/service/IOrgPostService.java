package org.solvera.components.organization.orgpost.service;

import java.util.List;

import org.solvera.components.organization.orgpost.bean.OrgPostBean;
import org.solvera.components.organization.orgpost.bean.OrgPostQuery;

/**
 * Post operations. The implementation hands each call straight to IOrgPostDao, so null or empty
 * arguments reach the mapper unchanged.
 */
public interface IOrgPostService {
	
	/**
	 * 新增一个岗位
	 * @param orgPost
	 * @return
	 */
	public OrgPostBean addOrgPost(OrgPostBean orgPost);
	
	/**
	 * 根据entityID修改一个岗位的信息
	 * @param orgPost
	 * @return
	 */
	public int updateOrgPost(OrgPostBean orgPost);
	
	/**
	 * 根据entityIDs删除岗位信息
	 * @param entityIDs
	 * @return
	 */
	public int deleteOrgPost(String[] entityIDs);	
	
	/**
	 * 根据entityID查询一个岗位信息
	 * @param entityID
	 * @return
	 */
	public OrgPostBean findOrgPostById(String entityID);
	
	/**
	 * 分页查询岗位列表
	 * @param orgPostQuery
	 * @return
	 */
	public List<OrgPostBean> findOrgPostList(OrgPostQuery orgPostQuery);
}
