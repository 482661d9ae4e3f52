/*
 * Paged query for organization-user log records with no filters beyond Query.
 */
package org.solvera.components.organization.orguser.bean;

import org.solvera.core.service.Query;

public class OrgUserLogQuery extends Query<OrgUserLogBean> {
}
