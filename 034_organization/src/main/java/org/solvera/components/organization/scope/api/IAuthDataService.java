/*
 * Supplies the AuthDataBean entries that AuthDataProcessor collects when the implementing bean is
 * initialized.
 */
package org.solvera.components.organization.scope.api;

import java.util.List;

public interface IAuthDataService {

	public List<AuthDataBean> getAuthDataBean();

}
