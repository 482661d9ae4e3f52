/*
 * Creates an account and a user the first time a third-party platform user logs in; the other
 * login methods only throw UnsupportedOperationException. The one-argument save3rdPlatformUser
 * passes the DIC_LOGIN_WAY_WX constant to the two-argument form. That form builds an AccountBean
 * whose registration way and single login entry both use the platform code, attaches it to a new
 * BaseUserBean and hands the pair to the base user service for saving. The user name comes from a
 * generator bean whose name is read from configuration.
 */
package org.solvera.components.userinfo.login.service.impl;

import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.handler.IUserNameGenerator;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.solvera.components.userinfo.login.bean.LoginAuthResult;
import org.solvera.components.userinfo.login.service.IUserLoginService;
import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 用户登录服务：第三方平台用户首次登录时建立账户与用户
 */
@Service("org.solvera.components.userinfo.login.service.impl.UserLoginServiceImpl")
public class UserLoginServiceImpl implements IUserLoginService {

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	/**
	 * 没有调用方，LoginAuthResult也没有已知内容
	 */
	@Override
	public LoginAuthResult loginAuth(String userName, String passWord) {
		throw new UnsupportedOperationException("loginAuth is not implemented");
	}

	/**
	 * 没有调用方，LoginAuthBean也没有已知内容
	 */
	@Override
	public LoginAuthBean getLoginInfo(String userId) {
		throw new UnsupportedOperationException("getLoginInfo is not implemented");
	}

	/**
	 * 没有调用方，LoginAuthBean也没有已知内容
	 */
	@Override
	public LoginAuthBean getLoginInfo(String retCertificateId, String retCertificateCatgId) {
		throw new UnsupportedOperationException("getLoginInfo is not implemented");
	}

	@Override
	public void save3rdPlatformUser(OuterPlatformUserInfo platformUserInfo) throws Exception {
		save3rdPlatformUser(UserInfoConstants.DIC_LOGIN_WAY_WX, platformUserInfo);
	}

	/**
	 * 新建账户（用户名由配置的用户名生成器生成，登录方式platformCode=第三方uid）及用户（昵称、头像）
	 */
	@Override
	public void save3rdPlatformUser(String platformCode, OuterPlatformUserInfo platformUserInfo) throws Exception {
		AccountBean account = new AccountBean();
		account.setRegistWay(platformCode);
		// The third-party uid becomes the login credential under platformCode. Nothing in this
		// method looks up whether that uid already has an account.
		account.addAccountLoginList(new AccountLoginBean(platformCode, platformUserInfo.getUid()));
		BaseUserBean baseUser = new BaseUserBean();
		baseUser.setUserAccount(account);
		// The bean name is read from configuration on each call. The named bean must implement
		// IUserNameGenerator, or the cast on the next line throws ClassCastException.
		String service = ConfigHolder.getConfigValue(UserInfoConstants.CONFIG_CODE, "pulgin_username_generator");
		baseUser.setUserName(((IUserNameGenerator) SpringBeanUtils.getBean(service)).generateUserName());
		baseUser.setNickName(platformUserInfo.getNickName());
		baseUser.setHeadPhoto(platformUserInfo.getHeadImgUrl());
		// Saving is left entirely to addBaseUser, which receives the account through the user
		// bean.
		baseUserService.addBaseUser(baseUser);
	}
}
