/*
 * Query type parameterised with OrgScopeBean, adding no members of its own.
 */
package org.solvera.components.organization.scope.bean;

import org.solvera.core.service.Query;

public class OrgUserQuery extends Query<OrgScopeBean> {
	
}
