/*
 * Applies user and organization changes from an external source onto the local base user, org user
 * and organization services. Users are addressed by userIdCode and organizations by orgNumber
 * instead of by internal ids. Each operation checks its key fields and looks up the stored record
 * first, throwing OrganizationException with a message when a check fails, then delegates the
 * write. Several user writes wrap delegate failures in a generic OrganizationException, while the
 * organization writes let them propagate. No state is kept between calls besides the injected
 * services.
 */
package org.solvera.components.organization.synorguser.service.impl;

import java.util.Arrays;
import java.util.List;

import org.solvera.components.organization.OrganizationConstants;
import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.synorguser.bean.SyncOrganization;
import org.solvera.components.organization.synorguser.service.ISynOrgUserService;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.auditlog.service.IAuditLogService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 组织机构与用户同步服务
 */
@Service("org.solvera.components.organization.synorguser.service.impl.SynOrgUserServiceImpl")
public class SynOrgUserServiceImpl implements ISynOrgUserService {
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;
	
	@Autowired
	@Qualifier("org.solvera.core.module.auditlog.service.impl.AuditLogServiceImpl")
	private IAuditLogService auditLogService;
	
	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;

	/**
	 * Creates a user under the organization named by orgNumber. Checks run in this order before
	 * any write: orgNumber must be non-empty, userIdCode must be non-empty, the organization must
	 * exist, and no user may already hold the userIdCode.
	 */
	@Override
	public void addSynUser(OrgUserBean orgUser) throws OrganizationException {
		if(orgUser.getOrgNumber() == null || "".equals(orgUser.getOrgNumber())){
			throw new OrganizationException("新增用户组织机构标识(orgNumber)不能为空");
		}
		if(orgUser.getUserIdCode() == null || "".equals(orgUser.getUserIdCode())){
			throw new OrganizationException("新增用户唯一标识(userIdCode)不能为空");
		}
		//查询组织机构是否存在
		OrganizationBean orgBean = organizationService.findOrganizationByorgNumber(orgUser.getOrgNumber());
		if(orgBean == null){
			throw new OrganizationException("新增用户组织机构标识(orgNumber)不存在");
		}
		//效验唯一标识
		BaseUserBean dbUser = baseUserService.findBaseUserByUserIdCode(orgUser.getUserIdCode());
		if(dbUser != null){
			throw new OrganizationException("新增用户唯一标识(userIdCode)已存在");
		}
		// Whichever of the add or the later state update fails, the caller sees only "同步用户失败",
		// with the stack trace printed.
		try {
			//给orgUser的organizationId赋值
			orgUser.setOrganizationId(orgBean.getOrganizationId());
			// addOrgUser sets the bean's state to 1, so the requested state is kept beforehand.
			Integer userState = orgUser.getUserState();
			orgUserService.addOrgUser(orgUser);
			//用户状态为2时，先添加再更新状态
			if(userState != null && userState.intValue() == UserInfoConstants.USER_STATE_INVALID){
				// Reads orgUser.getUserId() after addOrgUser returned, so this relies on the add
				// having set the id on the same bean.
				baseUserService.updateUserState(new String[] { orgUser.getUserId() }, userState);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new OrganizationException("同步用户失败");
		}
	}

	/**
	 * Overwrites only the listed profile fields and the state on the stored org user found through
	 * userIdCode. Other stored fields stay as loaded, while name, email and the like are copied
	 * even when the request leaves them null.
	 */
	@Override
	public void updateSynUser(OrgUserBean orgUser) throws OrganizationException {
		//效验唯一标识，查询用户是否存在
		String userId = "";
		if(orgUser.getUserIdCode() == null || "".equals(orgUser.getUserIdCode())){
			throw new OrganizationException("更新用户唯一标识(userIdCode)不能为空");
		}
		BaseUserBean dbUser = baseUserService.findBaseUserByUserIdCode(orgUser.getUserIdCode());
		if(dbUser == null){
			throw new OrganizationException("更新用户不存在");
		}
		userId = dbUser.getUserId();
		try {
			//根据查询到的userId获取orgUserBean
			OrgUserBean orgUserBean = orgUserService.findOrgUserByUserId(userId);
			orgUserBean.setGender(orgUser.getGender());
			orgUserBean.setProfessionalLevel(orgUser.getProfessionalLevel());
			orgUserBean.setDuty(orgUser.getDuty());
			orgUserBean.setName(orgUser.getName());
			orgUserBean.setNickName(orgUser.getNickName());
			orgUserBean.setMobilePhone(orgUser.getMobilePhone());
			orgUserBean.setEmail(orgUser.getEmail());
			orgUserBean.setIdCardNum(orgUser.getIdCardNum());
			orgUserBean.setUserState(orgUser.getUserState());
			orgUserService.updateOrgUser(orgUserBean);
			//如果需要禁用/启用
			if(orgUser.getUserState() != null){
				baseUserService.updateUserState(new String[] { orgUserBean.getUserId() }, orgUser.getUserState());
			}
			//获取机构BEAN
			if(orgUser.getOrgNumber() != null && !"".equals(orgUser.getOrgNumber())){
				OrganizationBean orgBean = organizationService.findOrganizationByorgNumber(orgUser.getOrgNumber());
				if(orgBean != null){
					orgUserService.addUserMove(Arrays.asList(orgUserBean.getUserId()),orgBean.getOrganizationId(),"admin");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new OrganizationException("更新用户失败");
		}
		
	}

	/**
	 * Resolves userIdCode to the internal user id before deleting. A missing user is an error
	 * rather than a no-op, and failures from the delete itself are not wrapped.
	 */
	@Override
	public void deleteSynUser(String userIdCode) throws OrganizationException {
		if(userIdCode == null || "".equals(userIdCode)){
			throw new OrganizationException("删除用户唯一编码不能为空");
		}
		BaseUserBean userBean = baseUserService.findBaseUserByUserIdCode(userIdCode);
		if(PropertyUtil.objectNotEmpty(userBean)){
			baseUserService.deleteBaseUser(new String[] { userBean.getUserId() });
		}else{
			throw new OrganizationException("删除用户唯一编码查询用户不存在，userIdCode="+userIdCode);
		}
	}
	
	/**
	 * Deletes by internal user ids as given, without resolving any userIdCode; any failure becomes
	 * "删除用户失败".
	 */
	@Override
	public void deleteSynUser(String[] entityIDs, String userName) throws OrganizationException {
		try {
			baseUserService.deleteBaseUser(entityIDs);
		} catch (Exception e) {
			e.printStackTrace();
			throw new OrganizationException("删除用户失败");
		}
	}

	/**
	 * Rejects the record when either orgNumber or organizationCode is already taken, reporting the
	 * orgNumber clash when both clash.
	 */
	@Override
	public void addSynOrganization(SyncOrganization organization) throws OrganizationException {
		OrganizationBean dbSynOrg = organizationService.findOrganizationByorgNumber(organization.getOrgNumber());
		OrganizationBean dbUniqueOrg = organizationService.findOrganizationByCode(organization.getOrganizationCode());
		if(dbSynOrg != null || dbUniqueOrg != null){
			if(dbSynOrg != null){
				throw new OrganizationException("同步数据唯一标识已存在，唯一标识orgNumber="+organization.getOrgNumber());
			}
			throw new OrganizationException("同步数据机构编码已存在，organizationCode="+organization.getOrganizationCode());
		}else{
			// Defaults for a record without a parent code: parent id "-1", scope "root", and level
			// 2, which becomes stored level 3 below.
			int level = 2;
			String scopeCode = "root";
			String parentId = "-1";
			if(PropertyUtil.objectNotEmpty(organization.getParentOrgCode())){
				OrganizationBean parentOrgBean = organizationService.findOrganizationByCode(organization.getParentOrgCode());
				if(parentOrgBean == null){
					throw new OrganizationException("同步数据上级机构不存在，parentOrgCode="+organization.getParentOrgCode());
				}
				// A parent whose level is null maps to 0, which later leaves the new
				// organization's level null.
				level = parentOrgBean.getOrganizationLevel() == null ? 0 : parentOrgBean.getOrganizationLevel();
				scopeCode = parentOrgBean.getScopeCode();
				parentId = parentOrgBean.getOrganizationId();
			}
			// Stored level is the base level plus one, e.g. a parent at level 4 gives 5; 0 marks
			// an unknown parent level and yields null.
			organization.setOrganizationLevel(level == 0 ? null : (level + 1));
			// A missing state defaults to ORGANIZATION_STATE_YES, and the type below is set to
			// "company" whatever the input held.
			if(organization.getOrganizationState() == null){
				organization.setOrganizationState(OrganizationConstants.ORGANIZATION_STATE_YES);
			}
			organization.setScopeCode(scopeCode);
			organization.setParentId(parentId);
			organization.setOrganizationType("company");
			organizationService.addOrganization(organization);
		}
	}

	/**
	 * Finds the stored organization by orgNumber and copies onto it the non-empty code and name, a
	 * non-null order number and a non-null state, so request fields left empty keep their stored
	 * values.
	 */
	@Override
	public void updateSynOrganization(SyncOrganization organization) throws OrganizationException {
		boolean isUpdateSuccess = true;
		OrganizationBean dbSynOrg = organizationService.findOrganizationByorgNumber(organization.getOrgNumber());
		if(dbSynOrg == null){
			throw new OrganizationException("更新机构唯一标识不存在，唯一标识orgNumber="+organization.getOrgNumber());
		}else{
			//唯一code发生变化，则需要判断是否唯一
			String orgCode = dbSynOrg.getOrganizationCode();
			// The uniqueness lookup runs only when a non-empty code differs from the stored one,
			// so resending the same code never conflicts with the record itself.
			if(PropertyUtil.objectNotEmpty(organization.getOrganizationCode())){
				if(!orgCode.equals(organization.getOrganizationCode())){
					OrganizationBean dbUniqueOrg = organizationService.findOrganizationByCode(organization.getOrganizationCode());
					isUpdateSuccess = dbUniqueOrg != null ? false : true;
				}
			}
			if(!isUpdateSuccess){
				throw new OrganizationException("更新机构用户编码变更，编码重复organizationCode="+orgCode);
			}
				
			dbSynOrg.setOrganizationCode(PropertyUtil.objectNotEmpty(organization.getOrganizationCode()) ? organization.getOrganizationCode() : dbSynOrg.getOrganizationCode());
			dbSynOrg.setOrganizationName(PropertyUtil.objectNotEmpty(organization.getOrganizationName()) ? organization.getOrganizationName() : dbSynOrg.getOrganizationName());
			dbSynOrg.setOrderNum(organization.getOrderNum() != null ? organization.getOrderNum() : dbSynOrg.getOrderNum());
			if(organization.getOrganizationState() != null){
				dbSynOrg.setOrganizationState(organization.getOrganizationState());
			}
			organizationService.updateOrganization(dbSynOrg);
		}
		
	}

	/**
	 * Deletes only a leaf: the organization is removed when a query for organizations having it as
	 * parent returns null or an empty list; otherwise an OrganizationException is thrown.
	 */
	@Override
	public void deleteSynOrganization(String orgNumber) throws OrganizationException {
		OrganizationBean dbSynOrg = organizationService.findOrganizationByorgNumber(orgNumber);
		if(!PropertyUtil.objectNotEmpty(dbSynOrg)){
			throw new OrganizationException("删除机构唯一标识不存在，唯一标识orgNumber="+orgNumber);
		}
		OrganizationQuery query = new OrganizationQuery();
		query.setQueryParentId(dbSynOrg.getOrganizationId());
		List<OrganizationBean> list = organizationService.findOrganizationList(query);	
		if(list == null || list.size() == 0){
			organizationService.deleteOrganization(new String[]{dbSynOrg.getOrganizationId()});
		}else{
			throw new OrganizationException("组织机构不存在");
		}
	}

	/**
	 * Deletes by internal organization ids directly, after rejecting an array that
	 * PropertyUtil.objectNotEmpty judges empty.
	 */
	@Override
	public void deleteSynOrganization(String[] entityIDs) throws OrganizationException {
		if(!PropertyUtil.objectNotEmpty(entityIDs)){
			throw new OrganizationException("entityIDs不能为空");
		}
		organizationService.deleteOrganization(entityIDs);
	}
	
	/**
	 * Sets the state for all given internal user ids in one call. Only AccountExistedException is
	 * converted, keeping its message, while other exceptions propagate as thrown.
	 */
	@Override
	public void updatSynUserState(String[] entityIDs,Integer toState) throws OrganizationException {
		if(!PropertyUtil.objectNotEmpty(entityIDs)){
			throw new OrganizationException("更新Id不能为空");
		}
		try {
			baseUserService.updateUserState(entityIDs, toState);
		} catch (AccountExistedException e) {
			e.printStackTrace();
			throw new OrganizationException(e.getMessage());
		}
	}

}
