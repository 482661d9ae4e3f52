package org.solvera.components.organization.orguser.service;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

/**
 * Finds and updates users by mobile phone or ID card number rather than by user id. Except for
 * addOrgUser, the implementation hands every call to the base user service.
 */
public interface IOrgUserExtService {
    /**
     * 新增用户
     *
     * @param orgUserBean 用户信息Bean
     *                            组织机构Id不能为空
     *                            手机号或身份证号必填一个
     * @throws OrganizationException
     */
    public void addOrgUser(OrgUserBean orgUserBean) throws OrganizationException;

    /**
     * 根据手机号更新用户信息
     *
     * @param baseUser
     * @return
     * @throws UserInfoException
     */
    public int updateBaseUserByPhone(BaseUserBean baseUser) throws UserInfoException;

    /**
     * 根据身份证号更新用户信息
     *
     * @param baseUser
     * @return
     * @throws UserInfoException
     */
    public int updateBaseUserByIdCardNum(BaseUserBean baseUser) throws UserInfoException;

    /**
     * 根据身份证号更新用户的状态
     *
     * @param idCardNum 身份证号
     * @param userState 用户状态
     * @throws UserInfoException
     */
    public void updateOrgUserStateByIdCardNum(String idCardNum, Integer userState) throws UserInfoException;

    /**
     * 根据手机号更新用户的状态
     *
     * @param mobilePhone 手机号
     * @param userState   用户状态
     * @throws UserInfoException
     */
    public void updateOrgUserStateByMobilePhone(String mobilePhone, Integer userState) throws UserInfoException;

    /**
     * Returns the base user record, not the organization-user relation, despite the method name.
     * The result is null when nothing matches.
     */
    public BaseUserBean findOrgUserByIdCardNum(String idCardNum);

    public BaseUserBean findOrgUserByMobilePhone(String mobilePhone);
}
