/*
 * Authenticates a single administrator account whose login ID and password are read from the
 * "config" resource bundle; any other login ID fails with UsernameNotFoundException.
 */
package org.solvera.components.login.authentication.impl;

import java.util.ResourceBundle;

import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * 从配置文件中读取管理员信息方式登录认证实现组件
 */
public class PropertiesAuthenticateAction implements IAuthenticateAction {

    /**
     * The bundle is loaded once per instance; getString throws MissingResourceException when
     * admin.user or admin.password is absent.
     */
    private ResourceBundle config = ResourceBundle.getBundle("config");

    /**
     * 若输入的账号与配置文件中的账号一致，返回带有配置密码的用户信息；
     * 否则登录失败
     * @param inputLoginID String 用户输入的登陆ID
     * @return {@link IAuthenticatedUser}
     * @throws AuthenticationException 
     */
	@Override
	public IAuthenticatedUser doAuthenticate(String inputLoginID) throws AuthenticationException {
		
		String adminUser = config.getString("admin.user");
		String adminPassword = config.getString("admin.password");
		
		if(adminUser.equals(inputLoginID)){
			// The login ID is passed twice together with the configured password; no password is
			// compared here, because this method receives only the login ID.
			return new AuthenticatedUserImpl(inputLoginID, inputLoginID, adminPassword);
		}
		
		throw new UsernameNotFoundException("登录失败，账户或密码错误：" + inputLoginID);
	}
}
