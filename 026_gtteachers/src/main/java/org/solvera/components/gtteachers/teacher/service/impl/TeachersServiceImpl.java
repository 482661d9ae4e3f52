/*
 * Implements teacher operations by delegating storage to ITeachersDao. When a teacher's login
 * settings change, it keeps the user-info account, security-workbench admin user and role
 * assignments in step. updateTeachers first runs dealTeacherLogin, which may create or reactivate
 * an account, create an admin user with roles, or disable the admin user. It writes the resulting
 * ids and flags onto the bean before it is saved. updateTeacherImg stores an upload as an
 * attachment and saves it through updateTeachers.
 */
package org.solvera.components.gtteachers.teacher.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.gtteachers.base.CustomTeacherException;
import org.solvera.components.gtteachers.base.TeacherConstant;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacher.dao.ITeachersDao;
import org.solvera.components.gtteachers.teacher.entity.TeachersEntity;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.securityworkbench.bean.CustomSwbUserException;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.handler.IPasswordGenerator;
import org.solvera.components.userinfo.regist.service.IUserRegistService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("org.solvera.components.gtteachers.teacher.service.impl.TeachersServiceImpl")
public class TeachersServiceImpl implements ITeachersService {
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl")
    private IAccountLoginService accountLoginService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
    private IAccountService accountService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.regist.service.impl.UserRegistServiceImpl")
    private IUserRegistService userRegistService;

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacher.dao.ITeachersDao")
	private ITeachersDao teachersDao;

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;

	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	IRoleService roleService;

	@Resource
	@Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
	RoleCacheService  roleCacheService;

    /**
     * Inserts the converted entity and returns a bean built from that same entity, so the caller
     * sees whatever the insert left on it. No account or admin user is created here.
     */
    @Override
	public TeachersBean addTeachers(TeachersBean teachers) {
		TeachersEntity teachersEntity = teachers.toEntity();
		teachersDao.addTeachers(teachersEntity);
		return new TeachersBean(teachersEntity);
	}

	@Override
	public int updateTeachers(TeachersBean teachers) throws CustomTeacherException, Exception {
		// Must run before toEntity, because dealTeacherLogin sets loginFlag, userAdminFlag,
		// accountId and adminId on the bean; converting first would save the old values.
		dealTeacherLogin(teachers);
		return teachersDao.updateTeachers(teachers.toEntity());
	}

	/**
	 * With no login flag after the state check, nothing outside the teacher row changes. Flag
	 * LOGIN_OK with an idCode containing "1" gives an active account; without "1", any existing
	 * account is invalidated. In both LOGIN_OK cases an admin user with roles is created. Any
	 * other flag disables the admin user. Example: state TEACHER_STATE_NO forces LOGIN_REFUSE, so
	 * the admin user is disabled.
	 */
	private void dealTeacherLogin(TeachersBean teachers) throws CustomTeacherException, Exception{
		//如果讲师状态停用，则同时禁止登录
		if(PropertyUtil.objectNotEmpty(teachers.getTeacherState()) && TeacherConstant.TEACHER_STATE_NO == teachers.getTeacherState()){
			teachers.setLoginFlag(TeacherConstant.LOGIN_REFUSE);
		}
		if(!PropertyUtil.objectNotEmpty(teachers.getLoginFlag())){
			return;
		}
		// The stored row supplies the existing account id and admin id. It is null for an unknown
		// teacher id, and each use below checks for that.
		TeachersBean dbTeacher = findTeachersById(teachers.getTeacherId());
		//讲师登陆
		if(TeacherConstant.LOGIN_OK == teachers.getLoginFlag()){
			teachers.setUserAdminFlag(TeacherConstant.USER_ADMIN_YES);
			BaseUserBean baseUser = null;
			// idCode is matched by substring: "1,2" contains "1", so it gets an account, and its
			// "2" later adds the CLASS_MANAGER role in addOrUpdateRole.
			if(teachers.getIdCode() != null && teachers.getIdCode().contains("1")){
				if(PropertyUtil.objectNotEmpty(dbTeacher) && PropertyUtil.objectNotEmpty(dbTeacher.getAccountId())){
					updateCurrentAccount(dbTeacher.getAccountId(),UserInfoConstants.ACCOUNT_STATE_ACTIVED);
					teachers.setAccountId(dbTeacher.getAccountId());
				}else {
					// addNewAccount records the new account id on teachers. The baseUser it loads
					// stays local to that method, since Java passes the reference by value.
					addNewAccount(teachers,baseUser);
				}
				// baseUser is still null here, so it is loaded by the account id that either
				// branch has set on teachers.
				if(!PropertyUtil.objectNotEmpty(baseUser)){
					baseUser = baseUserService.findBaseUserByAccountId(teachers.getAccountId());
				}
			}else {
				if(PropertyUtil.objectNotEmpty(dbTeacher) && PropertyUtil.objectNotEmpty(dbTeacher.getAccountId())){
					updateCurrentAccount(dbTeacher.getAccountId(),UserInfoConstants.ACCOUNT_STATE_INVALID);
				}
			}
			addNewUserSwb(teachers,baseUser);
		}else{
			// Any flag other than 1 disables the teacher's admin user (its adminId, else the teacher id).
			updateCurrentSwbUserUnavailable(dbTeacher != null && PropertyUtil.objectNotEmpty(dbTeacher.getAdminId()) ? dbTeacher.getAdminId() : teachers.getTeacherId());
		}
	}

	/**
	 * Creates the admin user under the account name. It takes the base user's id and name when one
	 * is given, else the teacher's id and name. That id becomes the teacher's adminId and then
	 * receives the roles. Example: with no base user and teacherId "T1", both the admin user id
	 * and adminId are "T1".
	 */
	private void addNewUserSwb(TeachersBean teachers, BaseUserBean baseUser) throws CustomSwbUserException {
		String displayName = "";
		String swbUserId = "";
		if(baseUser !=null ){
			displayName = baseUser.getName();
			swbUserId = baseUser.getUserId();
		}else {
			displayName = teachers.getTeacherName();
			swbUserId = teachers.getTeacherId();
		}
		SwbUserEntity swbUser = new SwbUserEntity();
		swbUser.setUserName(teachers.getAccountName());
		swbUser.setDisplayName(displayName);
		//生成密码保存：用户选了一个密码生成器，生成密码填入字段
		IPasswordGenerator pwdGenerator = getPwdGenerator();
		String password = null;
		// password starts null, so a password is generated and stored encrypted exactly when a
		// generator bean is configured. Without one, the admin user is saved with no password set
		// here.
		if(pwdGenerator != null && (password==null || "".equals(password))){
			password = pwdGenerator.generatePassword();
			swbUser.setPassword(pwdGenerator.encrypt(password));
		}
		teachers.setAdminId(swbUserId);
		swbUser.setSwbUserId(swbUserId);
		swbUserService.addUserAdmin(swbUser);
		addOrUpdateRole(teachers,swbUser.getSwbUserId());
	}

	/**
	 * Rejects an account name that already has a login by throwing CustomTeacherException.
	 * Otherwise it registers an active account, names its base user after the teacher, and stores
	 * the new account id on teachers. The base-user lookup relies on saveRegist having set the id
	 * on accountBean.
	 */
	private void addNewAccount(TeachersBean teachers,BaseUserBean baseUser) throws CustomTeacherException, Exception{
		//新建用户账号
		AccountLoginBean loginAccount = accountLoginService.findAccountByLoginAccount(teachers.getAccountName());
		if(PropertyUtil.objectNotEmpty(loginAccount)){
			throw new CustomTeacherException("该用户已被使用");
		}
		AccountBean accountBean = new AccountBean();
		accountBean.setUserName(teachers.getAccountName());
		accountBean.setAccountState(UserInfoConstants.ACCOUNT_STATE_ACTIVED);
		userRegistService.saveRegist(accountBean);

		//将账号信息赋值给用户信息
		baseUser = baseUserService.findBaseUserByAccountId(accountBean.getAccountId());
		baseUser.setName(teachers.getTeacherName());
		accountBean.setPassword(null);
		baseUser.setUserAccount(accountBean);
		baseUserService.updateBaseUser(baseUser);
		teachers.setAccountId(accountBean.getAccountId());
	}

	/**
	 * Reads the generator bean name from module configuration. A null or empty value means no
	 * generator is used.
	 */
	private IPasswordGenerator getPwdGenerator() {
			String service = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl",
					"pulgin_password_generator");
			if (service == null || "".equals(service)) {
				return null;
			}
		return (IPasswordGenerator) SpringBeanUtils.getBean(service);
	}

	/**
	 * Role codes come from idCode: TEACHER always, plus CLASS_MANAGER when idCode contains "2". If
	 * no matching role is found, nothing is assigned and the role cache is not rebuilt.
	 */
	private void addOrUpdateRole(TeachersBean teachers, String swbUserId) {
		//添加讲师角色
		AuthRoleQuery authRoleQuery = new AuthRoleQuery();
		authRoleQuery.setQueryRoleCodes(new String[]{"TEACHER"});
		if(teachers.getIdCode() != null && teachers.getIdCode().contains("2")){
			authRoleQuery.setQueryRoleCodes(new String[]{"TEACHER","CLASS_MANAGER"});
		}
		List<AuthRoleDto> roles = roleService.findRoleListByPage(authRoleQuery);
		if(roles==null || roles.size()==0) return;

		List<AuthRoleUserPo> roleUserList = new ArrayList<>();
		for (AuthRoleDto role : roles){
			AuthRoleUserPo bean = new AuthRoleUserPo();
			bean.setUserId(swbUserId);
			bean.setRoleId(role.getRoleId());
			bean.setOperator(teachers.getModifyUser());
			bean.setUpdateTime(teachers.getModifyTime());
			roleUserList.add(bean);
		}
		roleService.addRoleUserByUser(swbUserId, roleUserList);
		roleCacheService.buildCache();
	}

	private void updateCurrentSwbUserUnavailable(String userId) throws Exception{
		SwbUserEntity swbUser = new SwbUserEntity();
		swbUser.setSwbUserId(userId);
		swbUserService.updateUserAdminUnavailable(swbUser);
	}

	/**
	 * Sends an AccountBean that holds only the id and the new state, e.g. ACCOUNT_STATE_INVALID
	 * when login is allowed but idCode lacks "1".
	 */
	private void updateCurrentAccount(String accountId,int accountState) throws AccountExistedException{
		AccountBean newAccountBean = new AccountBean();
		newAccountBean.setAccountId(accountId);
		newAccountBean.setAccountState(accountState);
		accountService.updateAccount(newAccountBean);
	}

	@Override
	public int deleteTeachers(String[] teachersIds) {
		return teachersDao.deleteTeachers(teachersIds);
	}

	@Override
	public List<TeachersBean> findTeachersList(TeachersQuery teachersQuery) {
		return teachersDao.findTeachersListByPage(teachersQuery);
	}

	@Override
	public TeachersBean findTeachersById(String teachersId) {
		return teachersDao.findTeachersById(teachersId);
	}

	@Override
	public TeachersBean findTeacherByAccount(TeachersQuery teacherQuery) {

		return teachersDao.findTeacherByAccount(teacherQuery);
	}

    /**
     * Writes the upload to a temp file whose suffix is the content type's subtype ("image/png"
     * gives ".png") and saves it as an attachment in the default bucket. It then deletes the
     * teacher's previous head photo, if any, and saves the new attachment id through
     * updateTeachers. Any state or login flag on teacherImg is processed there too, and the temp
     * file is deleted in the finally block.
     */
    @Override
    public void updateTeacherImg(TeachersBean teacherImg, MultipartFile file) throws Exception {
		File target = null;
		try {
			target = File.createTempFile("courseDefaultImage", "." + file.getContentType().split("/")[1]);
			file.transferTo(target);
			AttachmentBean attachmentBean = new AttachmentBean();
			attachmentBean.setUpload_time(new Date().getTime());
			attachmentService.saveAttachment(attachmentBean, target.getAbsolutePath(), AttachmentBucketStorageConfig.getDefaultBucket());
			TeachersBean teacherBasicInfo = this.findTeachersById(teacherImg.getTeacherId());
			if(PropertyUtil.objectNotEmpty(teacherBasicInfo.getTeacherHeadPhoto())){
				attachmentService.deleteAttachment(new String[]{teacherBasicInfo.getTeacherHeadPhoto()});
			}
			teacherImg.setTeacherHeadPhoto(attachmentBean.getAttachid());
			this.updateTeachers(teacherImg);
		} finally {
			if (target != null) {
				target.delete();
			}
		}
    }

	@Override
	public List<TeachersBean> findTeacherListNotThose(TeachersQuery query) {
		return teachersDao.findTeacherListNotThoseByPage(query);
	}

	@Override
	public List<TeachersBean> findThoseTeacherList(TeachersQuery query) {
		return teachersDao.findThoseTeacherList(query);
	}

	@Override
	public TeachersBean findCurrentTeacher(String swbUserId) {
		// A null or empty id returns null without a query. Otherwise it returns the first
		// login-enabled teacher whose adminId matches, or null when none does.
		if(swbUserId==null || "".equals(swbUserId)) return null;
		TeachersQuery teacherQuery = new TeachersQuery();
		teacherQuery.setQueryAdminId(swbUserId);
		teacherQuery.setQueryLoginFlag(TeacherConstant.LOGIN_OK);
		List<TeachersBean> list = findTeachersList(teacherQuery);
		if(list == null || list.size()==0 ) return null;
		return list.get(0);
	}

	@Override
	public TeachersBean findTeacherByAdminId(String adminId) {
			return teachersDao.findTeacherByAdminId(adminId);
	}

}
