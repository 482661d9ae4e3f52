/*
 * Declares the service contract for linking users to enterprises. It covers creating a user
 * together with its link, adding or updating a link while guarding against a second enterprise,
 * and validating edits to a user. It also covers batch import that reports problems as messages,
 * and lookups and deletes by id arrays or query.
 */
package org.solvera.components.enterprise.enterpriseuser.service;

import java.util.List;

import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserQuery;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserResult;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public interface IEnterpriseUserService {

    /**
     * 添加或更新用户和企业的关联
     * 根据用户ID判断关联是否存在
     *      不存在: 插入用户和企业的关联
     *      存在  : 关联的是其他企业时抛出异常,否则更新关联
     * @param enterpriseUser
     * @throws UserInfoException
     */
	public EnterpriseUserResult addEnterpriseUser(EnterpriseUserResult enterpriseUser) throws UserInfoException;

    /**
     * 保存关联关系,同时插入用户信息
     * @param enterpriseUser
     */
    public void saveEnterpriseUser(EnterpriseUserResult enterpriseUser) throws Exception;

    public int updateEnterpriseUser(EnterpriseUserResult enterpriseUser);

    /**修改用户
     * @param baseUser
     */
    public void updateBaseUser(BaseUserBean baseUser)  throws Exception;

    public int deleteEnterpriseUser(String[] enterpriseUserIds);

    /**删除关联关系
     * @param userIds
     */
    public int deleteEnterpriseUserRelation(String[] userIds);

	public EnterpriseUserResult findEnterpriseUserById(String enterpriseUserId);
	
    /**
     * In the implementation this goes to the DAO's paged lookup, the same call addEnterpriseUser
     * uses to find a user's existing link.
     */
    public List<EnterpriseUserResult> findEnterpriseUserList(EnterpriseUserQuery enterpriseUserQuery);

    /**批量添加用户
     * @param impUsers
     */
    public List<String> addBatchEnterpriseUser(EnterpriseUserResult impUsers);

    /**查询组织下所有用户的id
     * @param enterpriseId
     */
    public List<String> findEnterpriseUserIdList(String enterpriseId);
}
