/*
 * Validates and delegates user operations. Adding a user passes two input checks and then goes to
 * the org-user service. Each update and lookup by phone number or ID card number is forwarded
 * unchanged to the base-user service. The class keeps no state beyond its two injected services.
 */
package org.solvera.components.organization.orguser.service.impl;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.service.IOrgUserExtService;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.orguser.service.impl.OrgUserExtServiceImpl")
public class OrgUserExtServiceImpl implements IOrgUserExtService {

    /**
     * Used only by addOrgUser; every other method goes through baseUserService.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
    private IOrgUserService orgUserService;
    @Autowired
    @Qualifier(value = "org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * The bean must be non-null, since the first check calls a getter on it. The organization id
     * is checked first, so a bean missing both the organization id and the contact fields reports
     * the organization error.
     */
    @Override
    public void addOrgUser(OrgUserBean orgUserBean) throws OrganizationException {
        //组织机构ID必填，手机号和身份证号至少存在一个
        if (!PropertyUtil.objectNotEmpty(orgUserBean.getOrganizationId()))
            throw new OrganizationException("组织机构ID不能为空，用户必须所属某个组织机构");
        // The call is rejected only when both fields are empty. For example, a phone number with
        // an empty ID card number passes, and so does the reverse.
        if (!PropertyUtil.objectNotEmpty(orgUserBean.getIdCardNum()) && !PropertyUtil.objectNotEmpty(orgUserBean.getMobilePhone()))
            throw new OrganizationException("手机号码或身份证必填一个");
        // Runs only after both checks pass, so the org-user service never receives a bean from
        // here that has no organization id.
        this.orgUserService.addOrgUser(orgUserBean);
    }

    /**
     * 根据手机号更新用户信息
     *
     * @param baseUser
     * @return
     * @throws UserInfoException
     */
    @Override
    public int updateBaseUserByPhone(BaseUserBean baseUser) throws UserInfoException {
        // The returned count is whatever the base-user service reports; it is not checked here.
        return this.baseUserService.updateBaseUserByPhone(baseUser);
    }

    /**
     * 根据身份证号更新用户信息
     *
     * @param baseUser
     * @return
     * @throws UserInfoException
     */
    @Override
    public int updateBaseUserByIdCardNum(BaseUserBean baseUser) throws UserInfoException {
        return this.baseUserService.updateBaseUserByIdCardNum(baseUser);
    }

    /**
     * 根据身份证号更新用户的状态
     *
     * @param idCardNum 身份证号
     * @param userState 用户状态
     * @throws UserInfoException
     */
    @Override
    public void updateOrgUserStateByIdCardNum(String idCardNum, Integer userState) throws UserInfoException {
        // Any UserInfoException from the base-user service reaches the caller unchanged.
        this.baseUserService.updateUserStateByIdCardNum(idCardNum, userState);
    }

    /**
     * 根据手机号更新用户的状态
     *
     * @param mobilePhone 手机号
     * @param userState   用户状态
     * @throws UserInfoException
     */
    @Override
    public void updateOrgUserStateByMobilePhone(String mobilePhone, Integer userState) throws UserInfoException {
        this.baseUserService.updateUserStateByMobilePhone(mobilePhone, userState);
    }

    /**
     * Returns a base-user record from the base-user service, not an organization-user relation
     * bean.
     */
    @Override
    public BaseUserBean findOrgUserByIdCardNum(String idCardNum) {
        return this.baseUserService.findUserByIdCardNum(idCardNum);
    }

    @Override
    public BaseUserBean findOrgUserByMobilePhone(String mobilePhone) {
        return this.baseUserService.findUserByMobilePhone(mobilePhone);
    }
}
