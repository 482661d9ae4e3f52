/*
 * Declares the MyBatis operations on post-user links: insert, update by ID, delete by an array of
 * IDs, lookup by one ID, and a paged list. Writes take an OrgPostUserEntity while reads return
 * OrgPostUserBean, so a bean is converted to an entity before it is written. The int results are
 * the row counts MyBatis reports.
 */
package org.solvera.components.organization.orgpost.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.orgpost.bean.OrgPostUserBean;
import org.solvera.components.organization.orgpost.bean.OrgPostUserQuery;
import org.solvera.components.organization.orgpost.entity.OrgPostUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.organization.orgpost.dao.IOrgPostUserDao")
public interface IOrgPostUserDao {
	
	/**
	 * 新增岗位用户信息
	 * @param orgPostUserEntity
	 */
	public void addOrgPostUser(OrgPostUserEntity orgPostUserEntity);
	
	/**
	 * 根据entityID修改单个岗位用户信息
	 * @param orgPostUserEntity
	 * @return
	 */
	public int updateOrgPostUser(OrgPostUserEntity orgPostUserEntity);
	
	/**
	 * 根据entityIDs删除单条或多条岗位用户信息
	 * @param entityIDs
	 * @return
	 */
	public int deleteOrgPostUser(@Param("ids") String[] entityIDs);
	
	/**
	 * 根据entityID查询单个岗位用户信息
	 * @param entityID
	 * @return
	 */
	public OrgPostUserBean findOrgPostUserById(@Param("id") String entityID);
	
	/**
	 * 分页查询岗位用户列表
	 * @param orgPostUserQuery
	 * @return
	 */
	public List<OrgPostUserBean> findOrgPostUserListByPage(@Param("query") OrgPostUserQuery orgPostUserQuery);
}
