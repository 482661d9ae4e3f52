package org.solvera.components.organization.orguser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.entity.OrgUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.organization.orguser.dao.IOrgUserDao")
public interface IOrgUserDao {

	/**
	 * 添加组织机构与用户的对应关系
	 * @param orgUser
	 */
	public void addOrgUser(OrgUserEntity orgUser);
	
	/**
	 * 更新组织机构与用户对应关系
	 * @param orgUser
	 * @return
	 */
	public int updateOrgUser(OrgUserEntity orgUser);
	
	/**
	 * 删除组织机构与用户对应关系
	 * @param orguserIds
	 * @return
	 */
	public int deleteOrgUser(@Param("ids")String[] orguserIds);
	
	/**
	 * 查找指定的组织机构与用户的对应关系
	 * @param id
	 * @return
	 */
	public OrgUserBean findOrgUserById(@Param("id")String id);

	/**
	 * 根据用户Id查找组织用户对象
	 * @param userId
	 * @return
	 */
	public OrgUserBean findOrgUserByUserId(@Param("userId")String userId);
	
	/**
	 * 满足查询条件的组织机构与用户的对应关系列表
	 * @param query
	 * @return
	 */
	public List<OrgUserBean> findOrgUserListByPage(@Param("query")OrgUserQuery query);
	
	/**
	 * 当前部门下所有用户Id（包括本组织机构下的用户，也包括下级组织机构下的用户）
	 * @param query
	 * @return
	 */
	public List<String> findOrgUserId(@Param("query")OrgUserQuery query);
	
	 /**
     * 满足查询条件的组织机构与用户的对应关系列表
     * @param query
     * @return
     */
    public List<OrgUserBean> findOrgUserListPublic(@Param("query")OrgUserQuery query);
    
    /**
     * 查询所有用户信息
     * @return
     */
    public List<OrgUserBean> findNotOrgUser();
}
