/*
 * Declares the persistence operations for organization-user relation history records: insert,
 * update, delete by an id array, lookup by id and a filtered list query. Writes take entity
 * objects and reads return beans, and the @Param names ids, id and query are how MyBatis mapping
 * statements refer to each argument.
 */
package org.solvera.components.organization.orguser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.orguser.bean.OrgUserLogBean;
import org.solvera.components.organization.orguser.bean.OrgUserLogQuery;
import org.solvera.components.organization.orguser.entity.OrgUserLogEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The repository name is the interface's fully qualified name, the same string
 * OrgUserLogServiceImpl uses as its injection qualifier.
 */
@MybatisRepository("org.solvera.components.organization.orguser.dao.IOrgUserLogDao")
public interface IOrgUserLogDao {

	/**
	 * 添加组织机构与用户的对应关系历史记录
	 * @param orgUserLog
	 */
	public void addOrgUserLog(OrgUserLogEntity orgUserLog);
	
	/**
	 * 更新组织机构与用户的对应关系历史记录
	 * @param orgUserLog
	 * @return
	 */
	public int updateOrgUserLog(OrgUserLogEntity orgUserLog);
	
	/**
	 * 删除组织机构与用户对应关系历史记录
	 * @param orgUserLogIds
	 * @return
	 */
	public int deleteOrgUserLog(@Param("ids")String[] orgUserLogIds);
	
	/**
	 * 查找指定的组织机构与用户的对应关系历史记录
	 * @param id
	 * @return
	 */
	public OrgUserLogBean findOrgUserLogById(@Param("id")String id);
	
	/**
	 * 满足查询条件的组织机构与用户的对应关系历史记录列表
	 * @param query
	 * @return
	 */
	public List<OrgUserLogBean> findOrgUserLogListByPage(@Param("query")OrgUserLogQuery query);

}
