/*
 * Implements the check base info service as a Spring bean, mostly by passing beans and queries
 * straight to the MyBatis DAO. Saving a check also stores its target user groups, parsed from
 * JSON. The two state updates validate their query and stamp a modify time before sharing one DAO
 * update. Publishing by check id reads the check's user groups, resolves the user ids they cover,
 * creates one user check record per user, and then writes the new publish state.
 */
package org.solvera.components.gtchecks.checks.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.dao.ICheckBaseInfoDao;
import org.solvera.components.gtchecks.checks.entity.CheckBaseInfoEntity;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Title:CheckBaseInfoServiceImpl
 * </p>
 * <p>
 * Description:评估基础信息服务实现类
 * </p>
 * 
 *
 */
@Service("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
public class CheckBaseInfoServiceImpl implements ICheckBaseInfoService {
	/**
	 * All check row access in this class goes through this DAO, picked by its bean name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.checks.dao.ICheckBaseInfoDao")
	private ICheckBaseInfoDao checkBaseInfoDao;
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
	private ICheckTargetService targetService;
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
	private ICheckUserGroupService checkUserGroupService;
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
	private IUserCheckService userCheckService;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
	private IUserTargetService userTargetService;
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;
	@Override
	public CheckBaseInfoBean addCheckBaseInfo(CheckBaseInfoBean checkBaseInfo) throws Exception {
		//保存评估基础信息
		CheckBaseInfoEntity checkBaseInfoEntity =  checkBaseInfo.toEntity();
		// The insert must leave the check id on this same entity object, because the group rows
		// below read it from there.
		checkBaseInfoDao.addCheckBaseInfo(checkBaseInfoEntity);
		//保存评估对象用户组
		if(PropertyUtil.objectNotEmpty(checkBaseInfo.getUserGroupJson())){
			List<CheckUserGroupBean> list = JSONUtils.strToObjList(checkBaseInfo.getUserGroupJson(), CheckUserGroupBean.class);
			for (CheckUserGroupBean bean:list){
				// Each parsed group is tied to the new check before it is saved, replacing any
				// check id given in the JSON.
				bean.setCheckId(checkBaseInfoEntity.getCheckId());
				checkUserGroupService.addCheckUserGroup(bean);
			}
		}
		// The result is built from the saved entity rather than the argument, so it carries
		// whatever the insert left on the entity.
		return new CheckBaseInfoBean(checkBaseInfoEntity);
	}

	@Override
	public int updateCheckBaseInfo(CheckBaseInfoBean checkBaseInfo) {
		// The publish method below calls this with a bean holding only check id, publish state and
		// editor.
		return checkBaseInfoDao.updateCheckBaseInfo(checkBaseInfo.toEntity());
	}

	@Override
	public int deleteCheckBaseInfo(String[] checkBaseInfoIds) {
		return checkBaseInfoDao.deleteCheckBaseInfo(checkBaseInfoIds);
	}

	@Override
	public List<CheckBaseInfoBean> findCheckBaseInfoList(CheckBaseInfoQuery checkBaseInfoQuery) {
		return checkBaseInfoDao.findCheckBaseInfoListByPage(checkBaseInfoQuery);
	}

	@Override
	public CheckBaseInfoBean findCheckBaseInfoById(String checkBaseInfoId) {
		return checkBaseInfoDao.findCheckBaseInfoById(checkBaseInfoId);
	}
	/**
	 * 批量更新基准状态
	 * @param checkQuery
	 * @return
	 * @throws Exception
	 */
	@Override
	public int updateActiveState(CheckBaseInfoQuery checkQuery) throws Exception {
		// Both the id list and the target active state must be non-empty; otherwise nothing is
		// written and the exception reports the values, with the modify user name added for
		// context only.
		if (PropertyUtil.objectNotEmpty(checkQuery.getCheckIds())
				&& PropertyUtil.objectNotEmpty(checkQuery.getInstructionActiveState()))
		{
			//以系统时间作为修改时间
			checkQuery.setModifyTime(Calendar.getInstance().getTime());
			// The modify time was just set to the current system time, overwriting any time the
			// caller supplied.
			return checkBaseInfoDao.updateState(checkQuery);
		}else{
			throw new Exception("CheckBaseInfoServiceImpl.updateActiveState, Parameter is not complete ! CheckIds:"
					+ checkQuery.getCheckIds() + " InstructionActiveState:" + checkQuery.getInstructionActiveState()
					+ " ModifyUserName:" + checkQuery.getModifyUserName());
		}
	}
	/**
	 * 更新发布状态
	 * @param checkQuery
	 * @return
	 * @throws Exception
	 */
	@Override
	public int updatePublishState(CheckBaseInfoQuery checkQuery) throws Exception {
		// Same checks as the active state update, but on the publish state; both methods write
		// through the one DAO updateState call.
		if (PropertyUtil.objectNotEmpty(checkQuery.getCheckIds())
				&& PropertyUtil.objectNotEmpty(checkQuery.getInstructionPublishState()))
		{
			//以系统时间作为修改时间
			checkQuery.setModifyTime(Calendar.getInstance().getTime());
			return checkBaseInfoDao.updateState(checkQuery);
		}else{
			throw new Exception("CheckBaseInfoServiceImpl.updatePublishState, Parameter is not complete ! CheckIds:"
					+ checkQuery.getCheckIds() + " InstructionPublishState:" + checkQuery.getInstructionPublishState()
					+ " ModifyUserName:" + checkQuery.getModifyUserName());
		}
	}

	/**
	 * 查询评估基准
	 * @param checkQuery
	 * @return
	 */
	@Override
	public List<CheckBaseInfoBean> findAllCheckBaseInfo(CheckBaseInfoQuery checkQuery) {
		// Calls the DAO's all-list query rather than the by-page one, with the same query type.
		return checkBaseInfoDao.findAllCheckBaseInfoList(checkQuery);
	}

	/**
	 * 发布评估，为评估对象用户组内的用户生成用户评估记录
	 * @param checkId
	 * @param publishState
	 * @param operation
	 * @return
	 */
	@Override
	public int updatePublishState(Integer checkId,Integer publishState, String operation) throws Exception {
		CheckUserGroupQuery userGroupQuery = new CheckUserGroupQuery();
		userGroupQuery.setCheckId(checkId);
		// The first group row decides the audience, so at least one group must exist for this
		// check. With code "all", every matching user is taken. With "appoint_level", the user
		// group codes of all rows become a level filter. Any other code leaves the id list empty,
		// so no user records are made but the publish state is still written.
		List<CheckUserGroupBean> userGroupList = checkUserGroupService.findCheckUserGroupList(userGroupQuery);
		List<String> idList = new ArrayList<>();
		// When SwbUtils reports auth data, user ids come from organization users limited to the
		// check's scope code; otherwise they come from base users.
		if (SwbUtils.findIsAuthData()) {
			CheckBaseInfoBean checkBase = findCheckBaseInfoById(checkId+"");
			if (userGroupList.get(0).getGroupCode().equals("all")){
				idList = orgUserService.findOrgUserList(checkBase.getScopeCode(), null);
			}
			if (userGroupList.get(0).getGroupCode().equals("appoint_level")){
				List<String> level = new ArrayList();
				for (CheckUserGroupBean bean: userGroupList){
					level.add(bean.getUserGroupCode());
				}
				// Example: rows with user group codes A and B give the level array [A, B], passed
				// with the scope code.
				idList = orgUserService.findOrgUserList(checkBase.getScopeCode(), level.toArray(new String[0]));
			}
		}else {
			BaseUserQuery userQuery = new BaseUserQuery();
			// Page size -1 and user state 1 apply to both branches, so the level filter is the
			// only difference between the two lookups.
			userQuery.setPageSize(-1);
			userQuery.setQueryUserState(1);
			List<BaseUserBean> userList = new ArrayList<>();
			if (userGroupList.get(0).getGroupCode().equals("all")){
				userList = baseUserService.findBaseUserList(userQuery);
			}
			if (userGroupList.get(0).getGroupCode().equals("appoint_level")){
				List<String> level = new ArrayList();
				for (CheckUserGroupBean bean: userGroupList){
					level.add(bean.getUserGroupCode());
				}
				userQuery.setQueryProfessionalLevel(level.toArray(new String[0]));
				userList = baseUserService.findBaseUserList(userQuery);
			}
			for (BaseUserBean bean:userList){
				idList.add(bean.getUserId());
			}
		}

		// Each resolved user gets a new user check record for this check, starting at pass state
		// 2, progress "0%" and active state 1.
		for (String userId: idList){
			UserCheckBean userCheck = new UserCheckBean();
			userCheck.setCheckId(checkId);
			userCheck.setPassState(2);
			userCheck.setUserId(userId);
			userCheck.setCheckProgress("0%");
			userCheck.setUserCheckActiveState(1);
			userCheckService.addUserCheck(userCheck);
		}
		// 更新评估
		CheckBaseInfoBean checkBean = new CheckBaseInfoBean();
		checkBean.setPublishState(publishState);
		checkBean.setCheckId(checkId);
		checkBean.setEditor(operation);
		// The publish state and editor are written only after all user records, and the update's
		// count is returned.
		return updateCheckBaseInfo(checkBean);
	}

	/**
	 * 核查机构-访问量排行
	 *
	 * @param checkQuery
	 * @return
	 */
	@Override
	public List<CheckBaseInfoBean> findCheckCountByPage(CheckBaseInfoQuery checkQuery){
		// Passed to the DAO unchanged, with no checks on the query.
		return checkBaseInfoDao.findCheckCountByPage(checkQuery);
	}

	/**
	 * 查询授权内容
	 *
	 * @param checkQuery
	 * @return
	 */
	@Override
	public List<CheckBaseInfoBean> findManageCountByPage(CheckBaseInfoQuery checkQuery){
		// Also passed straight through, like the ranking query above.
		return checkBaseInfoDao.findManageCountByPage(checkQuery);
	}
}
