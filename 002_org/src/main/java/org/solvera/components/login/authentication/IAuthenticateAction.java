/*
 * Looks up an account by login ID for the user details service; null means not found.
 */
package org.solvera.components.login.authentication;

import org.springframework.security.core.AuthenticationException;

/**
 * 权限帐号验证实现接口
 *
 */
public interface IAuthenticateAction {

	public IAuthenticatedUser doAuthenticate(String loginId)throws AuthenticationException ;

}
