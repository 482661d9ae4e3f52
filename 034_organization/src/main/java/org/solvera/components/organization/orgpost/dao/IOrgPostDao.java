/*
 * Declares the MyBatis operations on posts: insert, update by ID, delete by an array of IDs,
 * lookup by one ID, and a paged list. Writes take an OrgPostEntity while reads return OrgPostBean,
 * so callers convert a bean to an entity before writing. The int results are the row counts
 * MyBatis reports for the update and delete statements.
 */
package org.solvera.components.organization.orgpost.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.orgpost.bean.OrgPostBean;
import org.solvera.components.organization.orgpost.bean.OrgPostQuery;
import org.solvera.components.organization.orgpost.entity.OrgPostEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.organization.orgpost.dao.IOrgPostDao")
public interface IOrgPostDao {
	
	/**
	 * 新增一个岗位
	 * @param orgPostEntity
	 */
	public void addOrgPost(OrgPostEntity orgPostEntity);
	
	/**
	 * 根据entityID修改一个岗位的信息
	 * @param orgPostEntity
	 * @return
	 */
	public int updateOrgPost(OrgPostEntity orgPostEntity);
	
	/**
	 * 根据entityIDs删除一条或者多条岗位信息
	 * @param entityIDs
	 * @return
	 */
	public int deleteOrgPost(@Param("ids") String[] entityIDs);
	
	/**
	 * 根据entityID查询一个岗位
	 * @param entityID
	 * @return
	 */
	public OrgPostBean findOrgPostById(@Param("id") String entityID);
	
	/**
	 * 分页查询岗位列表
	 * @param orgPostQuery
	 * @return
	 */
	public List<OrgPostBean> findOrgPostListByPage(@Param("query") OrgPostQuery orgPostQuery);
}
