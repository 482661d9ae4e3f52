/*
 * Organization-user query that binds the shared filters to OrgUserBean results.
 */
package org.solvera.components.organization.orguser.bean;

public class OrgUserQuery extends OrgUserAbstractQuery<OrgUserBean> {
}
