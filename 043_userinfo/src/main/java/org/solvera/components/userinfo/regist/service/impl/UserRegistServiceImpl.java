/*
 * Registers an account by wrapping it in a new BaseUserBean and saving it through the base user
 * service. Registration therefore follows the same rules as adding a user there.
 */
package org.solvera.components.userinfo.regist.service.impl;

import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.regist.service.IUserRegistService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 用户注册：以账户建立一个用户（账户+用户+登录方式），规则同后台新增用户
 */
@Service("org.solvera.components.userinfo.regist.service.impl.UserRegistServiceImpl")
public class UserRegistServiceImpl implements IUserRegistService {

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	@Override
	public void saveRegist(AccountBean account) throws Exception {
		BaseUserBean baseUser = new BaseUserBean();
		baseUser.setUserAccount(account);
		// The user name is copied from the account onto the user bean. A null or empty name is
		// passed on unchanged for addBaseUser to handle.
		baseUser.setUserName(account.getUserName());
		baseUserService.addBaseUser(baseUser);
	}
}
