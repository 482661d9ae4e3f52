package org.solvera.components.organization.orguser.service;

import java.util.List;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.userinfo.account.exception.AccountExistedException;

/**
 * findOrgUserList has three overloads. One returns relation beans. One returns user ids that
 * include sub-organizations, filtered by level. One tells whether userId is in that same id set.
 * Each checked exception is declared only on the method that throws it.
 */
public interface IOrgUserService {

	/**
	 * 添加组织机构与用户对应关系
	 * @param orgUser
	 */
	public OrgUserBean addOrgUser(OrgUserBean orgUser)throws OrganizationException;
	
	/**
	 * 更新组织机构与用户的对应关系
	 * @param orgUser
	 * @return
	 */
	public int updateOrgUser(OrgUserBean orgUser)throws AccountExistedException;
	
	/**
	 * 删除组织机构与用户对应关系
	 * @param orgUserIds
	 * @return
	 */
	public int deleteOrgUser(String[] orgUserIds);
	
	/**
	 * 根据ID查找指定的组织机构与用户的对应关系
	 * @param id
	 * @return
	 */
	public OrgUserBean findOrgUserById(String id);
	
	/**
	 * 根据userId查找指定的组织机构与用户的对应关系
	 * @param userId
	 * @return
	 */
	public OrgUserBean findOrgUserByUserId(String userId);
	
	/**
	 * 按条件查询组织机构与用户的对应关系
	 * @param query
	 * @return
	 */
	public List<OrgUserBean> findOrgUserList(OrgUserQuery query);
	
	/**
	 * 查询当前组织机构下所有用户ID （包含子级组织机构的用户）
	 * @param scopeCode
	 * @param professionalLevel
	 * @return
	 */
	public List<String> findOrgUserList(String scopeCode,String[] professionalLevel);

	/**
	 * 查询当前组织机构下是否存在该用户 （包含子级组织机构的用户）
	 * @param scopeCode
	 * @param professionalLevel
	 * @param userId 需要查找的数据ID
	 * @return
	 */
	public boolean findOrgUserList(String scopeCode,String[] professionalLevel,String userId);
	
	 /**
     * 按条件查询组织机构与用户的对应关系(公共方法，可以根据权限来控制返回值)
     * @param query
     * @return
     */
    public List<OrgUserBean> findOrgUserListPublic(OrgUserQuery query);

	/**
	 * 添加或者移除用户与管理组的关系
	 * @param userId
	 */
    public void addOrRemoveAdminSetting(String userId);

	/**
	 * 给用户的移动部门的方法
	 * @param userIds  用户ID集合
	 * @param organizationId 目标组织机构ID
	 * @param operator 操作人
	 */
	public void addUserMove(List<String> userIds, String organizationId, String operator) throws Exception;
}
