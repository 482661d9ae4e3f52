package org.solvera.components.login.authentication;

/**
 * 用户资源赋权接口，用户业务系统中用户资源授权逻辑的实现
 */
public interface IAuthenticateDetails {

	/**赋权方法
	 * @param authenticatedUser 已经认证的用户
	 * @return 返回授权信息
	 */
	public AuthorizedDetails doDetails(IAuthenticatedUser authenticatedUser);

}
