/*
 * Describes a verified account: its roles, its password and an extra account object, on top of the
 * base user contract.
 */
package org.solvera.components.login.authentication;

import org.solvera.api.IUser;

public interface IAuthenticatedUser extends IUser {

	public String[] getUserRoles();

	public void setPassword(String password);

	public String getPassword();
	
	public Object getExtendAccountInfo();

	public void setExtendAccountInfo(Object extendAccountInfo);

}
