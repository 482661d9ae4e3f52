/*
 * Manages organization members by combining several collaborating services. Adding a member
 * creates the base user first, to obtain its user id, then inserts the org user row, then
 * optionally links a post. Updating a member follows the same order but chooses between updating,
 * deleting or adding the post link. Moving users rewrites or creates their org user rows, writes
 * one log entry per user and then notifies move listeners. The remaining methods toggle workbench
 * admin entries or pass queries to the DAO.
 */
package org.solvera.components.organization.orguser.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orgpost.bean.OrgPostUserBean;
import org.solvera.components.organization.orgpost.service.IOrgPostUserService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserLogBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.dao.IOrgUserDao;
import org.solvera.components.organization.orguser.entity.OrgUserEntity;
import org.solvera.components.organization.orguser.service.IOrgUserLogService;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.subject.OrgUserMoveSubject;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 实现人员业务接口类
 */
@Service("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
public class OrgUserServiceImpl implements IOrgUserService {

    /**
     * DAO holding the org user rows; every read and write of those rows in this class goes through
     * it.
     */
    @Autowired
    @Qualifier("org.solvera.components.organization.orguser.dao.IOrgUserDao")
    private IOrgUserDao orgUserDao;

    /**
     * Autowired user service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService userService;

    /**
     * Autowired orgpost user service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.organization.orgpost.service.impl.OrgPostUserServiceImpl")
    private IOrgPostUserService orgPostUserService;

    /**
     * Autowired security workbench user service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;

    /**
     * Autowired organization service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;

    /**
     * Autowired orgUserLog service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserLogServiceImpl")
    private IOrgUserLogService orgUserLogService;

    /**
     * Autowired baseUser service interface
     */
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * Autowired org user move subject
     */
    @Autowired
    @Qualifier("org.solvera.components.organization.subject.OrgUserMoveSubject")
    private OrgUserMoveSubject orgUserMoveSubject;

    /**
     * Returns the same bean that was passed in. The base user insert must succeed before the org
     * user row is written, because the row needs the generated user id.
     */
    @Override
    public OrgUserBean addOrgUser(OrgUserBean orgUser) throws OrganizationException{
        //根据组织架构id得到所属范围编码,再将范围编码赋值给人员orgUser中的scopeCode
        OrganizationBean organization = organizationService.findOrganizationById(orgUser.getOrganizationId());
        // The scope code has to be on the bean before the entity is built on the next line, or the
        // entity would be saved without it.
        orgUser.setScopeCode(organization.getScopeCode());

        // The entity is built before the base user exists, so its user id is filled in separately
        // after addBaseUser returns.
        OrgUserEntity orgUserEntity = orgUser.toOrgUserEntity();

        orgUser.setUserExtList(orgUser.getUserExtList());
        orgUser.setUserName(orgUser.getUserName());
        orgUser.setUserIdCode(orgUser.getUserIdCode());
        // A password is copied into the account only when one was given; the account bean is
        // expected to be present in that case.
        if (PropertyUtil.objectNotEmpty(orgUser.getPassword())) {
            AccountBean accountBean = orgUser.getUserAccount();
            accountBean.setPassword(orgUser.getPassword());
            orgUser.setUserAccount(accountBean);
        }
        // New members always start with their phone marked as not bound.
        orgUser.setPhoneIsBind(UserInfoConstants.PHONE_IS_BIND_NO);
        BaseUserBean baseUser = new BaseUserBean();
        // Any failure from the base user service is rethrown as OrganizationException, and the org
        // user row is then never inserted.
        try {
            baseUser = userService.addBaseUser(orgUser);
            //将生成的用户id赋值
            orgUserEntity.setUserId(baseUser.getUserId());
        } catch (Exception e) {
            throw new OrganizationException(e);
        }

        // The post link below reads the org user id back from this entity after the insert.
        orgUserDao.addOrgUser(orgUserEntity);

        //岗位人员中间表是否需要关联
        if (PropertyUtil.objectNotEmpty(orgUser.getPostId())) {
            OrgPostUserBean orgPostUser = new OrgPostUserBean();
            orgPostUser.setPostId(orgUser.getPostId());
            orgPostUser.setOrgUserId(orgUserEntity.getOrgUserId());
            orgPostUserService.addOrgPostUser(orgPostUser);
        }
        return orgUser;
    }

    /**
     * Updates the base user first, then adjusts the post link, and returns the DAO's count for the
     * org user row update, which runs last.
     */
    @Override
    public int updateOrgUser(OrgUserBean orgUser) throws AccountExistedException {
        //更新基础用户表
        orgUser.setUserName(orgUser.getUserName());
        orgUser.setUserId(orgUser.getUserId());
        orgUser.setUserExtList(orgUser.getUserExtList());
        // As in addOrgUser, an empty password leaves the stored account password untouched.
        if (PropertyUtil.objectNotEmpty(orgUser.getPassword())){
            AccountBean accountBean = orgUser.getUserAccount();
            accountBean.setPassword(orgUser.getPassword());
            orgUser.setUserAccount(accountBean);
        }
        userService.updateBaseUser(orgUser);

        // Three cases. If postId is "P1" and orgPostUserId is "L1", link L1 is updated to P1. If
        // postId is empty, the link named by orgPostUserId is deleted. If postId is "P1" and
        // orgPostUserId is empty, a new link is added.
        if (PropertyUtil.objectNotEmpty(orgUser.getPostId()) && PropertyUtil.objectNotEmpty(orgUser.getOrgPostUserId())) {
            //从人员里面获得岗位操作岗位人员中间表是否需要关联
            OrgPostUserBean orgPostUser = new OrgPostUserBean();
            orgPostUser.setPostUserId(orgUser.getOrgPostUserId());
            orgPostUser.setPostId(orgUser.getPostId());
            orgPostUser.setOrgUserId(orgUser.getOrgUserId());
            orgPostUserService.updateOrgPostUser(orgPostUser);
        } else if (!PropertyUtil.objectNotEmpty(orgUser.getPostId())) {
            orgPostUserService.deleteOrgPostUser(new String[]{orgUser.getOrgPostUserId()});
        }else{  //如果人员原没岗位，后加岗位
            OrgPostUserBean orgPostUser = new OrgPostUserBean();
            orgPostUser.setPostId(orgUser.getPostId());
            orgPostUser.setOrgUserId(orgUser.getOrgUserId());
            orgPostUserService.addOrgPostUser(orgPostUser);
        }
        return orgUserDao.updateOrgUser(orgUser.toOrgUserEntity());
    }

    @Override
    public int deleteOrgUser(String[] entityIDs) {
        // Only org user rows are removed here; no base user or post link calls are made.
        return orgUserDao.deleteOrgUser(entityIDs);
    }

    @Override
    public List<OrgUserBean> findOrgUserList(OrgUserQuery query) {
        // Paging is applied by the DAO query.
        return orgUserDao.findOrgUserListByPage(query);
    }

    @Override
    public OrgUserBean findOrgUserById(String entityID) {
        return orgUserDao.findOrgUserById(entityID);
    }

    @Override
    public OrgUserBean findOrgUserByUserId(String userId) {
        return orgUserDao.findOrgUserByUserId(userId);
    }

    /**
     * A blank userId does nothing. Otherwise the user's workbench entry is created if missing, or
     * its active state is flipped between 1 and 2. Any other state is left as it is.
     */
    @Override
    public void addOrRemoveAdminSetting(String userId) {
        if (PropertyUtil.objectNotEmpty(userId)) {
            // A null result means the user has no workbench entry yet, so one is built from the
            // base user's user name, account password and display name.
            SwbUserEntity admin = swbUserService.findSwbUserById(userId);
            if (admin == null) {
                BaseUserBean baseUser = userService.findBaseUserById(userId);
                SwbUserEntity swbUser = new SwbUserEntity();
                swbUser.setUserName(baseUser.getUserName());
                swbUser.setSwbUserId(userId);
                swbUser.setPassword(baseUser.getUserAccount().getPassword());
                swbUser.setDisplayName(baseUser.getName());
                swbUserService.saveSwbUser(swbUser);
            } else if (2 == admin.getActiveState()) {
                swbUserService.updateActiveState(new String[]{userId}, 1);
            } else if (1 == admin.getActiveState()) {
                swbUserService.updateActiveState(new String[]{userId}, 2);
            }
        }
    }

    @Override
    public void addUserMove(List<String> userIds, String organizationId,String operator) throws Exception {
        // The target organization is loaded once. Its name goes into every log entry and its scope
        // code into the event.
        OrganizationBean organization = organizationService.findOrganizationById(organizationId);
        OrgUserBean orgUser;
        // A single timestamp is shared, so all log entries from one move carry the same change
        // time.
        Date thisDate = new Date();
        for(String id:userIds){
            orgUser = orgUserDao.findOrgUserByUserId(id);
            OrgUserLogBean orgUserLog = new OrgUserLogBean();
            // Users who already have a row keep it and get a new organization id, and the log
            // records their previous organization name. Users without a row get a new one and no
            // previous name is logged.
            if(PropertyUtil.objectNotEmpty(orgUser)){
                orgUserLog.setBeforeOrgName(orgUser.getOrganizationName());
                orgUser.setOrganizationId(organizationId);
                orgUserDao.updateOrgUser(orgUser.toOrgUserEntity());
            }else{
                // The new row carries only the user id and the target organization id.
                orgUser = new OrgUserBean();
                orgUser.setUserId(id);
                orgUser.setOrganizationId(organizationId);
                orgUserDao.addOrgUser(orgUser.toOrgUserEntity());
            }
            orgUserLog.setInOrgName(organization.getOrganizationName());
            orgUserLog.setChangeTime(thisDate);
            orgUserLog.setUserId(id);
            orgUserLog.setOperator(operator);
            orgUserLogService.addOrgUserLog(orgUserLog);
        }

        //如果移入公共组织，更新这些人员的用户状态
        if("organization_public".equals(organizationId)){
            // Only a move into the organization with the literal id "organization_public" marks
            // all moved users as invalid.
            baseUserService.updateUserState(userIds.toArray(new String[0]), UserInfoConstants.USER_STATE_INVALID);
        }

        //分发人员事件
        Map<String, Object> map = new HashMap<String, Object>();
        // Listeners receive the full list of user ids, the target organization id and its scope
        // code.
        map.put("userIds",userIds);
        map.put("inOrganizationId",organizationId);
        map.put("scopeCode",organization.getScopeCode());
        // Listeners are notified only after all rows, log entries and state updates have been
        // written.
        orgUserMoveSubject.notifyListeners(map);
    }

    @Override
    public List<OrgUserBean> findOrgUserListPublic(OrgUserQuery orgUserQuery) {
        // Same pattern as findOrgUserList, but through the DAO's separate query for the public
        // organization list.
        return orgUserDao.findOrgUserListPublic(orgUserQuery);
    }

    @Override
    public List<String> findOrgUserList(String scopeCode, String[] professionalLevel) {
        // Returns only user ids that match the scope code and professional levels, not full beans.
        OrgUserQuery query = new OrgUserQuery();
        query.setQueryScopeCode(scopeCode);
        query.setQueryProfessionalLevel(professionalLevel);
        return orgUserDao.findOrgUserId(query);
    }

    @Override
    public boolean findOrgUserList(String scopeCode, String[] professionalLevel, String userId) {
        OrgUserQuery query = new OrgUserQuery();
        query.setQueryScopeCode(scopeCode);
        query.setQueryProfessionalLevel(professionalLevel);
        query.setQueryUserId(userId);
        // Adds userId to the same query. The result is true when the DAO returns a non-empty id
        // list, meaning the user matches the scope and levels.
        return PropertyUtil.objectNotEmpty(orgUserDao.findOrgUserId(query));
    }
}
